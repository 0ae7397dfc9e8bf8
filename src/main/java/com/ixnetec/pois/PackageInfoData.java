/*
 * Details of a package taken from a broadcast. Everything but the size is fixed at construction.
 * The size starts at 0 and is set later, once the APK can be measured. The two-argument
 * constructor leaves the label and icon null and the install time at 0.
 */
package com.ixnetec.pois;

import android.graphics.drawable.Drawable;

/**
 * A package that was added or removed, as a broadcast reported it.
 */
public class PackageInfoData {
    private final String packageName;
    private final String label;
    private final Drawable icon;
    private final long installTime;
    private final String action;
    private long size;

    public PackageInfoData(String packageName, String action) {
        this(packageName, null, null, 0L, action);
    }

    public PackageInfoData(String packageName, String label, Drawable icon, long installTime, String action) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.installTime = installTime;
        this.action = action;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getAction() {
        return action;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
