/*
 * Package queries through the app context: this app's package name and version name, and whether
 * another package is installed.
 */
package com.ixnetec.pois;

import android.content.pm.PackageManager;

public class VersionProvider {
    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }

    public static String getVersionName() {
        try {
            return AppContext.getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package info can't be found.
            return "";
        }
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // An app counts as installed when getPackageInfo does not throw NameNotFoundException.
            AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
