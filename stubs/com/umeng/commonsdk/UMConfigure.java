package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's setup; it accepts the call and sends nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Skips the SDK's manifest appkey lookup.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
