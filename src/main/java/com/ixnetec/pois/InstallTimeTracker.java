/*
 * Computes milliseconds since install as the current wall-clock time minus the install time
 * PackageUtils reports for this app's own package.
 */
package com.ixnetec.pois;

/**
 * How long this app has been installed.
 */
public class InstallTimeTracker {
    private static final InstallTimeTracker INSTANCE = new InstallTimeTracker();

    public static InstallTimeTracker getInstance() {
        return INSTANCE;
    }

    public long getInstalledDuration() {
        return System.currentTimeMillis() - PackageUtils.getInstallTime(AppContext.getContext(), VersionProvider.getPackageName());
    }
}
