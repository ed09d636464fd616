/*
 * Drives MainActivity tab by tab with AsyncTask work held on a paused executor, so background
 * loads run only when the loop drains them. Each tab's list is then read back through its adapter.
 * The HTTPS server must be up before the activity is built, and it is stopped in finally even when
 * a step throws.
 */
package com.dorvivio.android.font.oppo.romance;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import stubs.CatalogServer;

/**
 * The app's start: its launcher MainActivity run in Robolectric, with the catalog stand-in
 * serving stubs/catalog. Prints each tab and the rows it lists. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        // Set before the activity is built, so that any load the activity starts waits in this
        // queue until runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // The path is relative to the JVM's working directory, so running from another folder
        // gives 404 for every file.
        HttpsServer server = CatalogServer.start(new File("../stubs/catalog"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ActionBar actionBar = activity.getActionBar();
            for (int t = 0; t < actionBar.getTabCount(); t++) {
                actionBar.selectTab(actionBar.getTabAt(t));
                shadowOf(getMainLooper()).idle();
                // A finished task can post work that queues another task, so the executor and the
                // main looper alternate until nothing is left.
                while (executor.hasQueuedTasks()) {
                    executor.runAll();
                    shadowOf(getMainLooper()).idle();
                }
                System.out.println("[" + actionBar.getTabAt(t).getText() + "]");
                AbsListView list = (AbsListView) activity.findViewById(t == 0 ? R.id.lvFonts : R.id.gridView);
                for (int i = 0; i < list.getCount(); i++) {
                    // Asks the adapter for a fresh row with no convert view, so rows off screen
                    // are listed too; only direct TextView children are printed.
                    ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
                    StringBuilder line = new StringBuilder("  ");
                    for (int c = 0; c < row.getChildCount(); c++) {
                        View child = row.getChildAt(c);
                        if (child instanceof TextView) {
                            line.append(((TextView) child).getText()).append("  ");
                        }
                    }
                    System.out.println(line);
                }
            }
        } finally {
            server.stop(0);
        }
    }
}
