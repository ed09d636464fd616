/*
 * Stand-in for the support library's AppCompatActivity: the platform's Activity, with the
 * support calls passed to its own fragment manager and action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public ActionBar getSupportActionBar() {
        // Platform ActionBar here; AppCompat returns its own ActionBar class.
        return getActionBar();
    }
}
