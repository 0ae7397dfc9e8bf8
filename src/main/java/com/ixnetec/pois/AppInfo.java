/*
 * A mutable row model filled through setters that each return this, so one expression can chain
 * several of them. The display getters return the stored fields as they are, while the version and
 * the install time fall back when no PackageInfo was set. selected starts true, so a new entry
 * counts as chosen until it is unticked.
 */
package com.ixnetec.pois;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * An installed app or running process in a list: what it is, how big, and whether it is
 * selected. Lists sort the biggest first.
 */
public class AppInfo implements Comparable<AppInfo> {
    private PackageInfo packageInfo;
    private String packageName;
    private String label;
    private Drawable icon;
    private boolean systemApp;
    private long apkSize;
    private long lastModified;
    private boolean selected = true;

    public AppInfo setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        return this;
    }

    public AppInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppInfo setLabel(String label) {
        this.label = label;
        return this;
    }

    public AppInfo setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public AppInfo setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
        return this;
    }

    public AppInfo setApkSize(long apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public AppInfo setLastModified(long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * What identifies the entry in a keyed list: its package name.
     */
    public String getKey() {
        return packageName;
    }

    public String getName() {
        return label;
    }

    /**
     * The line under the name: the package name.
     */
    public String getSubtitle() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public long getSize() {
        return apkSize;
    }

    public String getVersion() {
        // Returns an empty string when no PackageInfo was set; otherwise it returns versionName
        // exactly as the package info holds it.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    /**
     * When the app was installed; the APK file's time when the package info has none.
     */
    public long getInstallTime() {
        // For example, with lastModified 1,000: no PackageInfo, or a firstInstallTime of 0, gives
        // 1,000, while a firstInstallTime of 500 gives 500.
        return packageInfo != null && packageInfo.firstInstallTime > 0 ? packageInfo.firstInstallTime : lastModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(AppInfo other) {
        // The arguments are swapped to sort in descending order. Sizes 10 and 30 give
        // Long.compare(30, 10) = 1, so 30 comes first. Long.compare also avoids the overflow a
        // subtraction could cause.
        return Long.compare(other.apkSize, apkSize);
    }
}
