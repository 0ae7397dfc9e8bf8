/*
 * Reads and writes values in Settings.System through the app's ContentResolver. Writes happen only
 * when write-settings permission is granted, and their exceptions are swallowed, so a write can
 * silently not happen.
 */
package com.ixnetec.pois;

import com.blankj.utilcode.util.PermissionUtils;

import android.content.ContentResolver;
import android.provider.Settings;

public class SettingsStore {
    private AppContext context;
    public SettingsStore(AppContext context) {
        this.context = context;
    }
    public void setFirstLaunchFlag() {
        // The suffix is appended to the package name with no separator.
        putSystemString(context.getPackageName() + "is_first_launch", "true");
    }
    public String getSystemString(String key) {
        return Settings.System.getString(getResolver(), key);
    }
    public void putSystemString(String key, String value) {
        if (PermissionUtils.isGrantedWriteSettings()) {
            ContentResolver resolver = getResolver();
            try {
                Settings.System.putString(resolver, key, value);
            } catch (Exception e) {
            }
        }
    }
    public long getSystemLong(String key) {
        // Returns 0 when the key is missing or its value is not a number.
        return Settings.System.getLong(getResolver(), key, 0L);
    }
    public void putSystemLong(String key, long value) {
        if (PermissionUtils.isGrantedWriteSettings()) {
            ContentResolver resolver = getResolver();
            try {
                Settings.System.putLong(resolver, key, value);
            } catch (Exception e) {
            }
        }
    }
    public ContentResolver getResolver() {
        return context.getContentResolver();
    }
}
