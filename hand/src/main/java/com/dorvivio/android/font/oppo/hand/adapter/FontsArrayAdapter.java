/*
 * Adapter for the font list. Each row shows a font's name and a random sample sentence, both drawn
 * in that font's typeface, loaded from the assets fonts folder. getCount and getItem read the list
 * passed to the constructor directly.
 */
package com.dorvivio.android.font.oppo.hand.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvivio.android.font.oppo.hand.R;
import com.dorvivio.android.font.oppo.hand.model.Fonts;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FontsArrayAdapter extends ArrayAdapter<Fonts> {

	private Context context;
	private LayoutInflater mInflater;
	private List<Fonts> fonts = new ArrayList<Fonts>();


	public FontsArrayAdapter(Context context, int textViewResourceId,
			List<Fonts> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		
		// Kept by reference, so positions here always match the caller's list.
		this.fonts = objects;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return fonts.size();
	}

	@Override
	public Fonts getItem(int index) {
		return fonts.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// a fresh row is inflated every time, so each row gets its own sentence
		Holder holder = new Holder();
		View v = mInflater.inflate(R.layout.cardview_fonts, null);
		// **** You need to lookup each view like this (in this example
		// image and textview) ***********
		Fonts font = fonts.get(position);
		holder.fontName = (TextView) v.findViewById(R.id.tvtitle);
		holder.fontText = (TextView) v.findViewById(R.id.tvdesc);
		
		String sentence = generateSentence();

		holder.fontName.setText(font.name);
		
		// A typeface is created for every row that is bound. fontTTF must name a file under
		// assets/fonts, or createFromAsset throws.
		Typeface tface = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/"+font.fontTTF);
		
		holder.fontName.setTypeface(tface);
		
		holder.fontText.setText(sentence);
		holder.fontText.setTypeface(tface);

		v.setTag(holder);
		
		return v;
	}
	/**
	 * Picks one entry at random from the sentences array and appends two spaces. For example, with
	 * 5 entries nextInt(5) returns 0 to 4, so any entry can be chosen. The array must not be
	 * empty, because nextInt(0) throws.
	 */
	public String generateSentence(){
    	Random myRandom=new Random();
    	 String[] loremipsemarray = context.getResources().getStringArray(R.array.sentences);
         int arraylength=loremipsemarray.length;
        int myNewRandomPosition=myRandom.nextInt(arraylength);
    	return loremipsemarray[myNewRandomPosition]+"  ";
    }

	/**
	 * Groups the two text views of one row.
	 */
	class Holder {
		TextView fontName;
		TextView fontText;
	}
}
