/*
 * Static package helpers plus tracking of the activity on top of this app. init must run once with
 * the Application; until an activity resumes, getTopActivity gives null. The lookup helpers never
 * throw for an unknown package and fall back to a default instead: the package name, a null icon
 * or 0. uninstall only opens the system's confirm screen.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Package lookups, uninstall, and the activity on top of this app.
 */
public class PackageUtils {
    /**
     * A weak reference, so remembering the top activity does not keep a destroyed one in memory.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<Activity>(null);

    /**
     * Starts following which of this app's activities is on top, and gives the utility library
     * (permission checks) the application.
     */
    public static void init(Application application) {
        Utils.init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A resume marks the activity as the top one, since only one activity is in the
                // foreground.
                topActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only clears the reference when the top activity itself is destroyed, so
                // destroying one in the background keeps the current top.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<Activity>(null);
                }
            }
        });
    }

    /**
     * Gives null before any resume, after the top activity is destroyed, or once the activity has
     * been garbage collected.
     */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package shows as its package name.
            return packageName;
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getInstallTime(Context context, String packageName) {
        try {
            // firstInstallTime is in milliseconds; an unknown package gives 0.
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * Asks the system to uninstall the package; the user confirms.
     */
    public static void uninstall(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // A new task is needed because the intent is started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
