/*
 * Shows one font at several text sizes and may show an interstitial ad. onCreateView reads the
 * font name and TTF file from the hosting activity's intent extras, titles the action bar with the
 * name, loads the typeface from assets under fonts/, and gives each of the six TextViews its own
 * random sentence in that face. It then reads a preview counter kept on the application object and
 * decides whether to show the ad held by MyAdManager.
 */
package com.dorvivio.android.font.oppo.romance.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.dorvivio.android.font.oppo.romance.MyApplication;
import com.dorvivio.android.font.oppo.romance.R;
import com.dorvivio.android.font.oppo.romance.utils.MyAdManager;

import java.util.Random;

public class FontPreview extends Fragment {

	TextView micro, small, medium, large, mini_nano, nano;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_preview, container, false);

		mini_nano = (TextView) rootView.findViewById(R.id.textView010);
		nano = (TextView) rootView.findViewById(R.id.textView01);
		micro = (TextView) rootView.findViewById(R.id.textView1);
		small = (TextView) rootView.findViewById(R.id.textView2);
		medium = (TextView) rootView.findViewById(R.id.textView3);
		large = (TextView) rootView.findViewById(R.id.textView4);

		// The hosting activity must be started with extras, which FontListFragment supplies as
		// "fontName" and "ttf"; with no extras, getExtras returns null.
		Bundle b = getActivity().getIntent().getExtras();
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayShowHomeEnabled(true);
		String fontName = b.getString("fontName");
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(fontName);

		String ttf = b.getString("ttf");
		final Typeface tface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/"
				+ ttf);

		// select a random sentence
		mini_nano.setText(generateSentence());
		// Each view calls generateSentence separately, so the six sizes usually show different
		// sentences.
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


		// The returned instance is not kept; the ad itself is reached through the static getAd.
		MyAdManager.getInstance();
        /*
         * The interstitial is shown when the preview counter is 0, or an even
         * number from 2 to 8, and the ad has loaded. In those cases the counter
         * only advances when the ad was shown; in all other cases it always advances.
         */
        int count = ((MyApplication) getActivity().getApplication()).getadCountShown();
        // Traced: count 0 with a loaded ad shows it and stores 1; count 1 is odd, so it becomes 2
        // with no ad; count 2 with the ad not yet loaded stays 2 and is tried again on the next
        // preview; from 10 upward the count only grows and no ad is shown.
        if(count==0)//first preview
        {
            InterstitialAd ad = MyAdManager.getAd();
            if(ad.isLoaded()==true){
                ad.show();
                ((MyApplication) getActivity().getApplication()).setadCountShown(count+1);

            }

        }
        else {
            if (count>=2 && isEven(count) && count<10){ //even counts from 2 to 8
                InterstitialAd ad = MyAdManager.getAd();
                if (ad.isLoaded()==true){
                    ad.show();
                    ((MyApplication) getActivity().getApplication()).setadCountShown(count+1);

                }
            }
            else{
                ((MyApplication) getActivity().getApplication()).setadCountShown(count + 1);

            }
        }


		rootView.setFocusableInTouchMode(true);

		return rootView;
	}

	/**
	 * Returns true for any multiple of two, including zero.
	 */
	private boolean isEven(int count) {
		if(count%2==0) {
			return true;
		}
		else{
			return false;
		}

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	public String generateSentence() {
		/**
		 * picks a random sentence from the sentences array resource
		 */

		Random myRandom = new Random();
		/** load the data into an array */
		final String[] loremipsemarray = getResources().getStringArray(R.array.sentences);
		final int arraylength = loremipsemarray.length;

		// nextInt needs a positive bound, so the sentences array must hold at least one entry.
		final int myNewRandomPosition = myRandom.nextInt(arraylength);

		return loremipsemarray[myNewRandomPosition] + "  ";
	}
}
