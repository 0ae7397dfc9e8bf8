/*
 * Turns each broadcast it receives into one analytics record (type shortcut, category data, action
 * pinned) and hands it to the application's event log.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnetec.pois.LogRecord;
import com.ixnetec.pois.TinyApplication;

/**
 * Hears that the launcher has pinned the shortcut, and logs it.
 */
public class SR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogRecord record = new LogRecord();
        record.setType("shortcut");
        record.setCategory("data");
        record.setAction("pinned");
        // The intent is not checked, so every broadcast that reaches this receiver logs the same
        // record once.
        TinyApplication.getInstance().logEvent(record);
    }
}
