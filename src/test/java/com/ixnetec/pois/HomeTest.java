/*
 * Drives the launcher screen, MainActivity, under Robolectric. The tests check the application's
 * registered modules, the memory gauge, where each entry leads, the trigger badge, dialogs, the
 * drawer and back handling. Every test builds the activity through launch, which resolves the
 * package's own launch intent, so the manifest's entry point is what starts. Taps go through
 * click, which drains the main looper around each tap and returns whatever activity the tap
 * started. Singletons such as PreferenceManager and MemoryInfoManager are shared across tests, so
 * tearDown calls TestSupport.resetStatics after each test.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The cast fails at construction unless the manifest names TinyApplication as the application,
     * so every test depends on it.
     */
    private final TinyApplication app = (TinyApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetStatics();
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. The
     * controller therefore holds a resumed activity that later steps can pause, stop and restart.
     */
    private ActivityController<MainActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Clicks as a user does: ButterKnife takes one click per frame. */
    private Intent click(MainActivity activity, int id) {
        // Idling first lets any frame left over from the previous tap pass, so this tap is not
        // dropped as a second click in the same frame.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing; callers that go straight to getComponent
        // would then fail with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartsWithItsModulesAndShowsHome() {
        assertSame(app, TinyApplication.getInstance());
        assertTrue(app.getModule("ad_module") instanceof AdHandler);
        assertTrue(app.getModule("logger_module") instanceof LogSettings);
        MainActivity activity = launch().get();
        assertTrue(activity.findViewById(R.id.d7) instanceof DrawerLayout);
    }

    @Test
    public void gaugeShowsTheDeviceMemoryOnEveryStart() throws Exception {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Total is 4 GiB and free is 3 << 29 = 1.5 GiB, so 2.5 GiB is used. That is 2.5 / 4 =
        // 62.5%, and both the label and SPmemoryRatio show 62, so the half is dropped.
        info.totalMem = 4L << 30;
        info.availMem = 3L << 29;
        shadowOf(am).setMemoryInfo(info);
        // Installs a second enabled package so the app list is not empty while the test waits for
        // SPisAppInfoList to turn true.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(other);

        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertEquals("2.5GB/4.0GB", ((TextView) activity.findViewById(R.id.o4)).getText().toString());
        assertEquals("62% Used", ((TextView) activity.findViewById(R.id.m5)).getText().toString());
        assertEquals(62, PreferenceManager.getInstance().getInt("SPmemoryRatio", 0));
        TestSupport.await(() -> PreferenceManager.getInstance().getBoolean("SPisAppInfoList", false));

        // With 1 GiB free, 3 of the 4 GiB are in use, which is 75%. Seeing the new figure after
        // the restart sequence shows the gauge is recomputed on start or resume, not only on
        // create.
        info.availMem = 1L << 30;
        shadowOf(am).setMemoryInfo(info);
        controller.pause().stop().restart().start().resume();
        assertEquals("3.0GB/4.0GB", ((TextView) activity.findViewById(R.id.o4)).getText().toString());
        assertEquals(75, PreferenceManager.getInstance().getInt("SPmemoryRatio", 0));
    }

    @Test
    public void entriesOpenTheirScreensWithExtras() {
        MainActivity activity = launch().get();
        // No work-done flags are set yet, so each entry opens its feature screen, and the boost
        // intent carries both isAppInfoList and memoryRatio.
        Intent boost = click(activity, R.id.e8);
        assertEquals(TinyBoost.class.getName(), boost.getComponent().getClassName());
        assertTrue(boost.hasExtra("isAppInfoList"));
        assertTrue(boost.hasExtra("memoryRatio"));
        assertEquals(TinyBSaver.class.getName(), click(activity, R.id.g4).getComponent().getClassName());
        assertEquals(TinyCpuC.class.getName(), click(activity, R.id.gb).getComponent().getClassName());
        Intent junk = click(activity, R.id.ge);
        assertEquals(TinyJunkActivity.class.getName(), junk.getComponent().getClassName());
        assertFalse(junk.hasExtra("junkFilesResult"));
        assertEquals(TinyAdvClean.class.getName(), click(activity, R.id.g3).getComponent().getClassName());
        assertEquals(TinyAbout.class.getName(), click(activity, R.id.k9).getComponent().getClassName());

        // once a feature's work is done, its entry opens the result screen
        PreferenceManager prefs = PreferenceManager.getInstance();
        // These keys must match the app's exactly, including the mixed Interval and Intercal
        // spellings. A mismatch would leave each entry on its first-pass screen.
        prefs.putBoolean("memoryBoosterInterval", true);
        prefs.putBoolean("batterySaverIntercal", true);
        prefs.putBoolean("cpuCoolerIntercal", true);
        prefs.putBoolean("junkFilesIntercal", true);
        Intent booster = click(activity, R.id.e8);
        assertEquals(TinyBooster.class.getName(), booster.getComponent().getClassName());
        // The result route sends no extras at all, unlike the first-pass boost intent.
        assertNull(booster.getExtras());
        assertEquals(TinyBSaverResult.class.getName(), click(activity, R.id.g4).getComponent().getClassName());
        assertEquals(TinyCpuCResult.class.getName(), click(activity, R.id.gb).getComponent().getClassName());
        // Junk has no separate result activity: the same TinyJunkActivity opens with
        // junkFilesResult set to true.
        assertTrue(click(activity, R.id.ge).getBooleanExtra("junkFilesResult", false));
    }

    @Test
    public void triggerBadgeStaysHiddenOnceClicked() {
        MainActivity activity = launch().get();
        // Clicking entry n6 hides badge od. The final fresh launch proves the hidden state is
        // stored, not just set on the current view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.od).getVisibility());
        assertEquals(TinyTriggerActivity.class.getName(), click(activity, R.id.n6).getComponent().getClassName());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.od).getVisibility());
        assertEquals(View.INVISIBLE, launch().get().findViewById(R.id.od).getVisibility());
    }

    @Test
    public void ratingFeedbackAndSmartClean() {
        MainActivity activity = launch().get();
        click(activity, R.id.kg);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingManager.RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The feedback entry builds an ACTION_SENDTO intent with a mailto URI.
        Intent mail = click(activity, R.id.kc);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@app.example", mail.getDataString());
        // with no mail app the start fails and the screen carries on
        shadowOf(app).checkActivities(true);
        click(activity, R.id.kc);
        assertFalse(activity.isFinishing());

        View smartClean = activity.findViewById(R.id.fp);
        // Reads the starting state instead of assuming it, so the toggle is checked in both
        // directions. Each flip must also be mirrored in MemoryInfoManager's config.
        boolean before = smartClean.isSelected();
        click(activity, R.id.fp);
        assertEquals(!before, smartClean.isSelected());
        assertEquals(!before, MemoryInfoManager.getInstance().getConfig().isSmartCleanEnabled());
        click(activity, R.id.fp);
        assertEquals(before, smartClean.isSelected());
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesItThenTwoBacksLeave() throws Exception {
        MainActivity activity = launch().get();
        DrawerLayout drawer = activity.findViewById(R.id.d7);
        // A one-element array lets the anonymous listener write the value; -1 means no state
        // change has been seen yet.
        final int[] state = {-1};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        click(activity, R.id.ba);
        // STATE_SETTLING shows the menu button opens the drawer with animation rather than
        // snapping it open.
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);

        // Opening without animation leaves the drawer fully open at once, so back is handled
        // against a settled open drawer.
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // the drawer is closing (DrawerLayout.LayoutParams.FLAG_IS_CLOSING), and back did nothing else
        Field openState = DrawerLayout.LayoutParams.class.getDeclaredField("openState");
        openState.setAccessible(true);
        // openState is private, so it is read by reflection from the layout params of view j5.
        // Masking with 4 isolates the closing bit from the other open-state bits.
        assertEquals(4, (int) openState.get(activity.findViewById(R.id.j5).getLayoutParams()) & 4);
        // No toast means this back press was spent only on closing the drawer and did not count
        // toward exiting.
        assertNull(ShadowToast.getLatestToast());

        drawer.closeDrawer(Gravity.START, false);
        activity.onBackPressed();
        // The first back press with the drawer closed only shows the warning toast; the second
        // finishes the activity.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pulseIconOpensTheBooster() {
        MainActivity activity = launch().get();
        Intent intent = click(activity, R.id.ex);
        // Asserting non-null first gives a clear failure if the pulse icon started nothing.
        assertNotNull(intent);
        assertEquals(TinyBoost.class.getName(), intent.getComponent().getClassName());
    }
}
