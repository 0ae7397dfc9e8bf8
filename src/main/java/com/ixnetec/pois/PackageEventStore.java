/*
 * Keeps only the latest package event, replacing the one before it. Before storing the event, it
 * fills in the size from the package's installed APK file.
 */
package com.ixnetec.pois;

import java.io.File;

/**
 * Remembers the last package event, for the install / uninstall popup.
 */
public class PackageEventStore {
    private PackageInfoData lastPackage;

    public void onPackageChanged(PackageInfoData data) {
        try {
            // sourceDir is the installed APK's path; a package that cannot be found throws, so its
            // size is never set.
            String apk = AppContext.getContext().getPackageManager()
                    .getApplicationInfo(data.getPackageName(), 0).sourceDir;
            data.setSize(new File(apk).length());
        } catch (Exception e) {
            // a removed package has no apk left
        }
        lastPackage = data;
    }

    public PackageInfoData getLastPackage() {
        return lastPackage;
    }
}
