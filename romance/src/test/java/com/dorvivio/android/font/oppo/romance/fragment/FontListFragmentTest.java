/*
 * Checks FontListFragment in two ways: its inner FontParser fed XML streams directly, and the
 * fragment hosted in a plain Activity with AsyncTask work held on a paused executor.
 */
package com.dorvivio.android.font.oppo.romance.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.dorvivio.android.font.oppo.romance.R;
import com.dorvivio.android.font.oppo.romance.model.Fonts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontListFragmentTest {

    // a descriptor that fails to parse is skipped, and the next one still lists
    @Test
    public void descriptorThatFailsToParseIsSkipped() {
        // FontParser is an inner class, so it needs an enclosing fragment instance, which is never
        // attached to an activity here.
        FontListFragment.FontParser parser = new FontListFragment().new FontParser();
        // The descriptor stops after an open file tag, so parsing fails; the same parser then
        // takes the next stream, showing that the failure adds nothing and blocks nothing.
        parser.parse(new ByteArrayInputStream("<font displayname=\"Broken\"><file>".getBytes()));
        parser.parse(new ByteArrayInputStream(
                "<font displayname=\"Kristi\"><file><filename>Kristi.ttf</filename></file></font>".getBytes()));
        List<Fonts> fonts = parser.getList();
        assertEquals(1, fonts.size());
        assertEquals("Kristi", fonts.get(0).getName());
        assertEquals("Kristi.ttf", fonts.get(0).getTTF());
    }

    // a list recreated with saved state, as on rotation, loads its fonts again
    @Test
    public void recreatedListLoadsAgain() {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.get().getFragmentManager().beginTransaction()
                .add(android.R.id.content, new FontListFragment()).commitNow();
        // Destroys the activity and builds a new one from saved state, which restores the fragment
        // and starts its load again.
        controller.recreate();
        // Runs at least once, since loads queued by the recreation wait in the executor until
        // runAll.
        do {
            executor.runAll();
            shadowOf(getMainLooper()).idle();
        } while (executor.hasQueuedTasks());
        assertEquals(2, ((ListView) controller.get().findViewById(R.id.lvFonts)).getCount());
    }
}
