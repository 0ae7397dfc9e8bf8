/*
 * Base for screen tests. Each test gets the application, AsyncTasks that run inline, and static
 * state reset when it ends. start builds and resumes an activity; click, text, installApp and
 * runApps let tests press views, read text and fake installed packages and running processes
 * through Robolectric shadows.
 */
package com.ixnetec.pois;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts screens as the app does, with Lottie's compositions loaded at once so that animations
 * run to their end when the looper idles past them.
 */
public abstract class ScreenTestBase {
    /**
     * Robolectric's application, cast to TinyApplication so tests can reach its modules.
     */
    protected final TinyApplication app = (TinyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void loadSynchronously() {
        // AsyncTasks run on the calling thread, so the work they start has finished when execute
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        // Static state left by one test would otherwise show up in the next.
        TestSupport.resetStatics();
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setClass makes any intent name the activity; setup runs the activity through create,
        // start, resume and visible.
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup();
    }

    /** Lets animations (Lottie, view animations, delayed posts) run to their end. */
    protected static void playAnimations() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does: ButterKnife takes one click per frame. */
    protected static Intent click(Activity activity, int id) {
        // Idling before the click lets the last frame pass so the click is taken; idling after
        // runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started no activity, which tests assert on.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        // The package gets version 1.0 and is enabled, which is enough for lookups by name to
        // succeed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** This app and the given ones run as processes. */
    protected void runApps(String... packageNames) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(process(app.getPackageName(), 1));
        for (int i = 0; i < packageNames.length; i++) {
            installApp(packageNames[i]);
            // This app runs as pid 1 and the given packages as 100, 101 and so on, in the order
            // given.
            processes.add(process(packageNames[i], 100 + i));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    private static ActivityManager.RunningAppProcessInfo process(String packageName, int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(packageName, pid, new String[]{packageName});
        return info;
    }

    protected String backgroundPackageKilled() {
        // Robolectric records the package last passed to killBackgroundProcesses.
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }
}
