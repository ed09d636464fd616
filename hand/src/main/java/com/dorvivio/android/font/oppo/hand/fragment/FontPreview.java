/*
 * Previews one font in six text views. Each view gets its own random sentence, drawn in the
 * typeface named by the activity intent's "ttf" extra, and the "fontName" extra becomes the action
 * bar title. It needs an AppCompatActivity with a support action bar, launched with both extras.
 * After building the view, it may show an interstitial ad from MyAdManager and keeps the shown-ad
 * count on MyApplication.
 */
package com.dorvivio.android.font.oppo.hand.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.dorvivio.android.font.oppo.hand.MyApplication;
import com.dorvivio.android.font.oppo.hand.R;
import com.dorvivio.android.font.oppo.hand.utils.MyAdManager;

import java.util.Random;

public class FontPreview extends Fragment {
	TextView mini_nano,nano, micro, small, medium, large;
	
	


	public FontPreview() {
		super();
	}	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_preview, container,
				false);
		
		mini_nano = (TextView) rootView.findViewById(R.id.textView010);
		nano = (TextView) rootView.findViewById(R.id.textView01);
		micro = (TextView) rootView.findViewById(R.id.textView1);
		small = (TextView) rootView.findViewById(R.id.textView2);
		medium = (TextView) rootView.findViewById(R.id.textView3);
		large = (TextView) rootView.findViewById(R.id.textView4);
		
		
		
        // These extras are the ones FontListFragment's click handler puts on the PreviewActivity
        // intent.
        Bundle b=getActivity().getIntent().getExtras();

		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(
				true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(
				true);
		String fontName=b.getString("fontName");
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(fontName);
		    
        
        String ttf=b.getString("ttf");
        
        
        // The asset path is fonts/ plus the ttf extra, the same folder FontsArrayAdapter loads
        // from.
        Typeface tface = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/"+ttf);
        
		// Each call draws on its own, so two views may show the same sentence.
		mini_nano.setText(generateSentence());
		nano.setText(generateSentence());
		micro.setText(generateSentence());
		small.setText(generateSentence());
		medium.setText(generateSentence());
		large.setText(generateSentence());
		
		mini_nano.setTypeface(tface);
		nano.setTypeface(tface);
		micro.setTypeface(tface);
		small.setTypeface(tface);
		medium.setTypeface(tface);
		large.setTypeface(tface);		
		
		//fetch ad for the fragment
		MyAdManager.getInstance();
		// The count lives on the application object, so it carries over from one preview screen to
		// the next.
		int count = ((MyApplication) getActivity().getApplication()).getadCountShown();
		InterstitialAd ad = MyAdManager.getAd();
		//if less than max ads, & has loaded ad, show ad
		if ( count <= 6) {
			//if ads are ready, show, update intcount
			if (ad.isLoaded()) {
				ad.show();
				((MyApplication)getActivity().getApplication()).setadCountShown(++count);
			}
		}

		rootView.setFocusableInTouchMode(true);

		return rootView;
	}
	
	private boolean isEven(int count){
		return (count % 2 ) == 0;
	}

	@Override
	public void onStart() {
		super.onStart();
        
	}

	/**
	 * Uses the same random pick as FontsArrayAdapter.generateSentence: one entry from the
	 * sentences array plus two spaces.
	 */
	public String generateSentence(){
    	Random myRandom=new Random();
    	 String[] loremipsemarray = getResources().getStringArray(R.array.sentences);
         int arraylength=loremipsemarray.length;
        int myNewRandomPosition=myRandom.nextInt(arraylength);
    	return loremipsemarray[myNewRandomPosition]+"  ";
    }
	
	

}
