/*
 * Robolectric tests for the two tabs and the preview screen. Every AsyncTask goes to a paused
 * executor, so loading runs only when finishLoading drains it, and a test can see the progress
 * dialog first. Catalog tests start an HTTPS server from CatalogServer, and tearDown stops it. Ad
 * tests read and set the application's shown-ad count.
 */
package com.dorvivio.android.font.oppo.romance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorvivio.android.font.oppo.romance.utils.MyAdManager;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubs.CatalogServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, cast so the tests can read and set its shown-ad count.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final PausedExecutorService executor = new PausedExecutorService();
    private MainActivity activity;
    private HttpsServer server;

    @Before
    public void setUp() {
        // Set before any activity is built, so the loading task started in onCreate already queues
        // here.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Running tasks posts their results to the main looper, and handling those can queue new
     * tasks, so this repeats until none are left; the do-while idles the looper at least once.
     */
    private void finishLoading() {
        do {
            executor.runAll();
            shadowOf(getMainLooper()).idle();
        } while (executor.hasQueuedTasks());
    }

    /**
     * The font tab is drained first, so any task queued after the selection belongs to the
     * selected tab; callers that need its results drain again.
     */
    private void start(int tab) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishLoading();
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(tab));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Maps the display name of each font the tests expect to its file; any other name gives null,
     * which the list test treats as a failure.
     */
    private static String fileOf(String fontName) {
        return fontName.equals("Kristi") ? "Kristi.ttf" : fontName.equals("Dancing Script") ? "DancingScript-Regular.otf" : null;
    }

    // a sentence from R.array.sentences, in the font of that file
    private void assertInFont(TextView view, String file) {
        String[] sentences = app.getResources().getStringArray(R.array.sentences);
        assertTrue(Arrays.asList(sentences).contains(view.getText().toString().trim()));
        // The shadow typeface records the asset path it was built from, for example
        // "fonts/Kristi.ttf".
        assertEquals("fonts/" + file, shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
    }

    /**
     * Opens a preview with the same two extras a tapped row sends, without going through the list.
     */
    private void openPreview() {
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("fontName", "Kristi").putExtra("ttf", "Kristi.ttf");
        // setup runs create, start and resume, so whatever the preview does with ads on opening
        // happens here.
        Robolectric.buildActivity(PreviewActivity.class, intent).setup();
    }

    // jobs 1 and 2: two tabs, a progress dialog, then every descriptor in assets/xml listed in its font
    @Test
    public void startShowsTabsAndListsEveryFont() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar actionBar = activity.getActionBar();
        assertEquals(2, actionBar.getTabCount());
        assertEquals("Fonts", actionBar.getTabAt(0).getText());
        assertEquals("Other apps", actionBar.getTabAt(1).getText());
        // Still showing before the executor runs, because the fonts load in the background.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        finishLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView lv = (ListView) activity.findViewById(R.id.lvFonts);
        assertEquals(2, lv.getCount());
        for (int i = 0; i < lv.getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            TextView name = (TextView) row.findViewById(R.id.tvtitle);
            String file = fileOf(name.getText().toString());
            assertNotNull(name.getText().toString(), file);
            assertEquals("fonts/" + file, shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
            assertInFont((TextView) row.findViewById(R.id.tvdesc), file);
        }
    }

    // job 3: a tapped row opens its preview: title, Up to MainActivity, six growing lines in the font
    @Test
    public void tappedFontOpensItsPreview() {
        start(0);
        ListView lv = (ListView) activity.findViewById(R.id.lvFonts);
        // Clicks position 1 with id 1; the freshly built row is needed only as the clicked View.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        // Robolectric records the started intent without launching it, so the test builds the
        // preview from that intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        String fontName = intent.getStringExtra("fontName");
        assertEquals(fileOf(fontName), intent.getStringExtra("ttf"));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertEquals(fontName, preview.getActionBar().getTitle());
        assertTrue((preview.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // getParentActivityIntent is built from the parent that the manifest declares for
        // PreviewActivity.
        assertEquals(MainActivity.class.getName(), preview.getParentActivityIntent().getComponent().getClassName());
        // Starting from 0, each line must be strictly larger than the one before it, so the ids
        // run from smallest to largest.
        float size = 0;
        for (int id : new int[] {R.id.textView010, R.id.textView01, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4}) {
            TextView line = (TextView) preview.findViewById(id);
            assertInFont(line, fileOf(fontName));
            assertTrue(line.getTextSize() > size);
            size = line.getTextSize();
        }
    }

    // job 4: the ad loaded at start shows on the first preview, and the count advances
    @Test
    public void previewShowsTheLoadedAd() {
        // Expects the ad created in MyApplication.onCreate to be loaded already.
        assertTrue(MyAdManager.getAd().isLoaded());
        openPreview();
        // Showing the ad uses it up, and the count goes from 0 to 1.
        assertFalse(MyAdManager.getAd().isLoaded());
        assertEquals(1, app.getadCountShown());
    }

    // the ad rule: an odd count advances without an ad; an even count from 2 to 8 shows a loaded one
    @Test
    public void previewAdvancesOddCountsAndShowsAdsOnEvenOnes() {
        // Count 1 is odd, so the preview leaves the ad loaded and moves the count to 2.
        app.setadCountShown(1);
        openPreview();
        assertTrue(MyAdManager.getAd().isLoaded());
        assertEquals(2, app.getadCountShown());

        // Count 2 is even and an ad is loaded, so the ad is shown and the count moves to 3.
        openPreview();
        assertFalse(MyAdManager.getAd().isLoaded());
        assertEquals(3, app.getadCountShown());
    }

    // job 5 online: the catalog's apps with their thumbnails; a tap opens the app's store URL
    @Test
    public void otherAppsListsTheCatalog() throws Exception {
        server = CatalogServer.start(new File("../stubs/catalog"));
        start(1);
        // start only idles after selecting the tab, so the catalog fetch is drained here.
        finishLoading();
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout_no_data).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.other_apps_title).getVisibility());
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Handwriting Fonts", ((TextView) item.findViewById(R.id.grid_item_moviepost_textview)).getText());
        NetworkImageView thumb = (NetworkImageView) item.findViewById(R.id.grid_item_moviepost_imageview);
        BitmapDrawable thumbnail = null;
        // Volley fetches on its own threads, outside the paused executor, so the test polls: 50 ms
        // of real time for the fetch, then 200 ms of looper time to deliver it, for up to 100
        // tries.
        for (int i = 0; i < 100 && (thumbnail == null || thumbnail.getBitmap() == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            thumbnail = (BitmapDrawable) thumb.getDrawable();
        }
        // 48 is the width the test expects for the first app's thumbnail.
        assertEquals(48, thumbnail.getBitmap().getWidth());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dorvivio.android.font.oppo.romance", intent.getDataString());
    }

    // job 5, catalog can't be fetched (404): the no-data layout stays and the title is hidden
    @Test
    public void otherAppsWithoutCatalogShowsNoData() throws Exception {
        // Serves an empty directory, so the catalog request fails.
        server = CatalogServer.start(Files.createTempDirectory("empty").toFile());
        start(1);
        finishLoading();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_layout_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.other_apps_title).getVisibility());
    }

    // job 5 offline: the warning and its text, and nothing is fetched
    @Test
    public void otherAppsOfflineShowsTheWarning() {
        // Removes the active network so the device reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(1);
        // start drained the font tab before it selected tab 1, so an empty queue means the offline
        // tab started no task.
        assertFalse(executor.hasQueuedTasks());
        ImageView warning = (ImageView) activity.findViewById(R.id.main_warning_image);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertNotNull(warning.getDrawable());
        TextView info = (TextView) activity.findViewById(R.id.main_warning_textview);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("No internet connection!", info.getText());
        assertEquals(View.GONE, activity.findViewById(R.id.other_apps_title).getVisibility());
    }

    // leaving a tab while it loads closes its dialog and drops its result; the tab shown still loads
    @Test
    public void leavingATabWhileItLoadsClosesItsDialog() throws Exception {
        server = CatalogServer.start(new File("../stubs/catalog"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar actionBar = activity.getActionBar();
        // At this point the latest dialog is the font tab's, opened during setup.
        Dialog fontsLoading = ShadowDialog.getLatestDialog();
        // Both tab switches happen before any task runs, so the font load and the catalog load are
        // both still queued.
        actionBar.selectTab(actionBar.getTabAt(1));
        shadowOf(getMainLooper()).idle();
        Dialog appsLoading = ShadowDialog.getLatestDialog();
        actionBar.selectTab(actionBar.getTabAt(0));
        shadowOf(getMainLooper()).idle();
        finishLoading();
        // Both dialogs are closed, and the font list, which is the tab left showing, holds its two
        // rows.
        assertFalse(fontsLoading.isShowing());
        assertFalse(appsLoading.isShowing());
        assertEquals(2, ((ListView) activity.findViewById(R.id.lvFonts)).getCount());
    }
}
