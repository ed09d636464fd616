/*
 * Shows a single font preview. On creation it sets a layout that holds a content frame, and on
 * each start it puts a new FontPreview fragment in that frame. The fragment reads the launching
 * intent's extras on its own.
 */
package com.dorvivio.android.font.oppo.hand;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import com.dorvivio.android.font.oppo.hand.fragment.FontPreview;

import java.io.InputStream;

public class PreviewActivity extends AppCompatActivity {
	TextView micro, small, medium, large;
	Button setFontBtn;

    InputStream inStream = null;
	Dialog dialog;
    /**
	 * Menu objects
	 */
	private Menu mainMenu;

	private Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain main_activity_content_frame, which loadObjects replaces into.
		super.setContentView(R.layout.list_viewpager);
		 
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, so returning to the screen builds a new preview with new
		// random sentences.
		loadObjects();
	}

	private void loadObjects() {

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.main_activity_content_frame, new FontPreview(),
						"fragment")
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();

	}

}
