/*
 * Shows a two-tab action bar and swaps a fragment into the content frame for the selected tab:
 * position 0 gets a new font list, any other position a new other-apps list. Because each
 * selection builds a fresh fragment, going back to a tab loads it again.
 */
package com.dorvivio.android.font.oppo.romance;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorvivio.android.font.oppo.romance.fragment.FontListFragment;
import com.dorvivio.android.font.oppo.romance.fragment.OtherAppsFragment;

public class MainActivity extends AppCompatActivity implements ActionBar.TabListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_viewpager);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // The first addTab also selects that tab, so the font list is placed while the activity is
        // being created.
        actionBar.addTab(actionBar.newTab().setText(R.string.fonts).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(R.string.other_apps).setTabListener(this));
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        if (tab.getPosition() == 0) {
            ft.replace(R.id.main_activity_content_frame, new FontListFragment());
        } else {
            ft.replace(R.id.main_activity_content_frame, new OtherAppsFragment());
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
