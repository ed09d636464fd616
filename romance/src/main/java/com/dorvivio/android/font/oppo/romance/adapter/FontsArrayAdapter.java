/*
 * Renders each font as a card whose title and body are both drawn in that font. getView loads the
 * typeface from assets at "fonts/" plus the font's TTF name and fills the body from
 * generateSentence, so the same row can show a different sentence each time it is bound. Count and
 * items come from the list passed to the constructor rather than from the base class.
 */
package com.dorvivio.android.font.oppo.romance.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvivio.android.font.oppo.romance.R;
import com.dorvivio.android.font.oppo.romance.model.Fonts;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FontsArrayAdapter extends ArrayAdapter<Fonts> {
	private Context context;
	private LayoutInflater mInflater;
	private List<Fonts> fonts = new ArrayList<>();
	public FontsArrayAdapter(final Context context, final int textViewResourceId, final List<Fonts> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		// Only the reference is stored, so later changes to the caller's list show up in getCount
		// and getItem.
		fonts = objects;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return fonts.size();
	}

	@Override
	public Fonts getItem(final int index) {
			return fonts.get(index);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// a fresh row is inflated every time, recycled views are not reused
		Holder holder = new Holder();
		convertView = mInflater.inflate(R.layout.cardview_fonts, null);
		final Fonts font = fonts.get(position);

		holder.fontName = (TextView) convertView.findViewById(R.id.tvtitle);
		holder.fontText = (TextView) convertView.findViewById(R.id.tvdesc);

		// select a random sentence
		String sentence = generateSentence();

		holder.fontName.setText(font.name);
		final Typeface tface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + font.fontTTF);
		holder.fontName.setTypeface(tface);
		holder.fontText.setText(sentence);
		holder.fontText.setTypeface(tface);

		convertView.setTag(holder);
		return convertView;
	}



	/**
	 * Holds the two text views of one row; getView stores it as the row's tag.
	 */
	class Holder {
		TextView fontName;
		TextView fontText;
	}

	public String generateSentence() {
		/**
		 * picks a random sentence from the sentences array resource
		 */

		Random myRandom = new Random();
		/** load the data into an array */
		final String[] loremipsemarray = context.getResources().getStringArray(R.array.sentences);
		// The sentences array must not be empty, because nextInt(0) throws
		// IllegalArgumentException; with five sentences, nextInt(5) yields an index from 0 to 4.
		final int arraylength = loremipsemarray.length;

		final int myNewRandomPosition = myRandom.nextInt(arraylength);

		return loremipsemarray[myNewRandomPosition] + "  ";
	}


}
