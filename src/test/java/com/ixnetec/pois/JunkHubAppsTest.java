/*
 * Covers three screens: the junk scanner, the cleaning hub and the app manager. The tests write
 * real files and fake installed packages, then read sizes and counts back from the views. Helpers
 * start, text, click, installApp, playAnimations and app come from ScreenTestBase, and
 * TestSupport.file writes a file of the given byte size. Scans run off the main thread, so tests
 * wait with TestSupport.await. Some tests replace the AsyncTask executor to hold back or drop scan
 * work, which lets them test lifecycle races.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkHubAppsTest extends ScreenTestBase {

    @Test
    public void junkScanFillsTheGroupsAndCleansExactlyTheSelection() throws Exception {
        // Only com.example.a is installed. Its data folder is found as app cache, while the folder
        // for com.example.gone, which has no package, ends up in the residual group.
        installApp("com.example.a");
        File cache = TestSupport.file("Android/data/com.example.a/cache/c.tmp", 400);
        File residual = TestSupport.file("Android/data/com.example.gone/files/f.log", 300);
        File temp = TestSupport.file("Download/a.tmp", 100);
        File log = TestSupport.file("logs/x.log", 200);
        // The scan's total is 400 + 300 + 100 + 200 = 1000B. The 50-byte photo.jpg is never
        // counted.
        File kept = TestSupport.file("Download/photo.jpg", 50);

        TinyJunkActivity junk = start(TinyJunkActivity.class, new Intent()).get();
        ExpandableListView list = junk.findViewById(R.id.dy);
        JunkExpandableAdapter groups = (JunkExpandableAdapter) list.getExpandableListAdapter();
        // The test waits only on group 0's loading flag before reading every group's counts.
        TestSupport.await(() -> !groups.getGroupAt(0).isLoading());
        assertEquals(1, groups.getChildrenCount(0));
        // Group 1 holds the 100-byte temp file and the 200-byte log, which makes its 300B. Group 2
        // holds the single residual file, and group 3 is empty.
        assertEquals(2, groups.getChildrenCount(1));
        assertEquals(1, groups.getChildrenCount(2));
        assertEquals(0, groups.getChildrenCount(3));
        assertEquals("300B", groups.getGroupAt(1).getSizeText());
        assertEquals("1000B", text(junk, R.id.kt));
        assertEquals("1000B", text(junk, R.id.oh));
        assertEquals(View.VISIBLE, junk.findViewById(R.id.o7).getVisibility());

        // deselect the system junk group, then the cache item
        groups.getGroupView(1, false, null, list).findViewById(R.id.kk).performClick();
        assertEquals("700B", text(junk, R.id.oh));
        groups.getChildView(0, 0, true, null, list).findViewById(R.id.kj).performClick();
        assertEquals("300B", text(junk, R.id.oh));

        click(junk, R.id.o7);
        // Waits for the residual file itself to disappear. The other four files still existing
        // shows that only the selection was deleted.
        TestSupport.await(() -> !residual.exists());
        playAnimations();
        assertTrue(cache.exists() && temp.exists() && log.exists() && kept.exists());
        // Cleaning sets the junkFilesIntercal flag, which HomeTest relies on to route the junk
        // entry to the result view.
        assertTrue(PreferenceManager.getInstance().getBoolean("junkFilesIntercal", false));
        assertEquals("Cleaned 300B", text(junk, R.id.ns));
        assertEquals(View.VISIBLE, junk.findViewById(R.id.gn).getVisibility());
    }

    @Test
    public void leavingDuringTheScanEndsQuietly() throws Exception {
        // Scan work is added to this list instead of running, so the activity can be backed out
        // and destroyed before any of it runs.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<TinyJunkActivity> controller = start(TinyJunkActivity.class, new Intent());
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Running the held work only now makes the scan finish against a destroyed activity;
        // nothing may throw.
        held.forEach(Runnable::run);
        TestSupport.settle();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void aCancelledScanShowsAnEmptyResultAndEndsQuietlyWithNoListener() throws Exception {
        // The executor adds work to a list that is never run, so the scan never does anything.
        ShadowPausedAsyncTask.overrideExecutor(new ArrayList<Runnable>()::add);
        TinyJunkActivity junk = start(TinyJunkActivity.class, new Intent()).get();
        JunkCleaner.getInstance().cancelScan();
        TestSupport.settle();
        // A cancel with nothing found shows 0B.
        assertEquals("0B", text(junk, R.id.kt));

        // With no listener set, starting and cancelling a scan must still not throw.
        JunkCleaner.getInstance().setListener(null);
        JunkCleaner.getInstance().startScan();
        JunkCleaner.getInstance().cancelScan();
        TestSupport.settle();
    }

    @Test
    public void junkResultShowsAtOnceAndLinksOn() {
        // With junkFilesResult set, the activity skips scanning and shows result section gf at
        // once. View ns, which shows the cleaned amount after a real clean, stays gone.
        TinyJunkActivity junk = start(TinyJunkActivity.class, new Intent().putExtra("junkFilesResult", true)).get();
        playAnimations();
        assertEquals(View.VISIBLE, junk.findViewById(R.id.gf).getVisibility());
        assertEquals(View.GONE, junk.findViewById(R.id.ns).getVisibility());
        assertEquals("", text(junk, R.id.of));
        assertEquals(TinyVideo.class.getName(), click(junk, R.id.oo).getComponent().getClassName());
        assertEquals(TinyAudio.class.getName(), click(junk, R.id.nm).getComponent().getClassName());
        assertEquals(TinyPicture.class.getName(), click(junk, R.id.o9).getComponent().getClassName());
        Intent boost = click(junk, R.id.nr);
        assertEquals(TinyBoost.class.getName(), boost.getComponent().getClassName());
        assertTrue(boost.hasExtra("memoryRatio"));
        // Opening boost from the result also finishes the junk screen.
        assertTrue(junk.isFinishing());
    }

    /**
     * Points both source directories at a real file of the given size, so the size shown for the
     * app equals size bytes; for example, 2048 bytes shows as 2.0KB.
     */
    private void installAppWithApk(String packageName, int size) throws Exception {
        installApp(packageName);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
        info.applicationInfo.publicSourceDir = TestSupport.file("apks/" + packageName + ".apk", size).getPath();
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir;
    }

    @Test
    public void cleaningHubShowsAppUsageAndMediaSizesAndOpensEachCleaner() throws Exception {
        installAppWithApk("com.example.a", 2048);
        // The hub shows audioSize exactly as stored in preferences.
        PreferenceManager.getInstance().putString("audioSize", "3.0MB");
        ActivityController<TinyAdvClean> controller = start(TinyAdvClean.class, new Intent());
        TinyAdvClean hub = controller.get();
        // The usage label is filled in asynchronously, so the test waits for the count prefix
        // before reading it.
        TestSupport.await(() -> text(hub, R.id.nk).startsWith("1 "));
        assertEquals("1 apps are using ", text(hub, R.id.nk));
        assertEquals("2.0KB", text(hub, R.id.nl));
        assertEquals("3.0MB", text(hub, R.id.nn));

        // Adding a second app of 1024 bytes and then pausing and resuming makes the hub count
        // again: 2048 + 1024 = 3072 bytes, shown as 3.0KB.
        installAppWithApk("com.example.b", 1024);
        controller.pause().resume();
        TestSupport.await(() -> text(hub, R.id.nk).startsWith("2 "));
        assertEquals("3.0KB", text(hub, R.id.nl));

        assertEquals(TinyAppMA.class.getName(), click(hub, R.id.on).getComponent().getClassName());
        assertEquals(TinyVideo.class.getName(), click(hub, R.id.oo).getComponent().getClassName());
        assertEquals(TinyAudio.class.getName(), click(hub, R.id.nm).getComponent().getClassName());
        assertEquals(TinyPicture.class.getName(), click(hub, R.id.o9).getComponent().getClassName());
    }

    @Test
    public void appManagerListsAppsUninstallsAndDropsRemovedOnes() throws Exception {
        installAppWithApk("com.example.a", 2048);
        installAppWithApk("com.example.b", 1024);
        TinyAppMA manager = start(TinyAppMA.class, new Intent()).get();
        RecyclerView list = manager.findViewById(R.id.k0);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at 480x2000 makes the RecyclerView bind its rows; without
        // layout, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View first = list.getChildAt(0);
        assertEquals("1.0", ((TextView) first.findViewById(R.id.ni)).getText().toString());
        // The first row is com.example.a with its 2048-byte APK.
        assertEquals("2.0KB", ((TextView) first.findViewById(R.id.nj)).getText().toString());

        first.findViewById(R.id.om).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        // ACTION_DELETE with a package: URI asks the system to uninstall that package.
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.a", uninstall.getDataString());

        // The row only goes away once the PACKAGE_REMOVED broadcast arrives; the uninstall intent
        // alone does not remove it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.a")));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(((VideoAdapter) list.getAdapter()).getData().get(0).getPackageName().equals("com.example.a"));
    }
}
