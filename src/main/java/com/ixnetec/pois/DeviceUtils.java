/*
 * Reads two device facts: the second-preferred entry of Build.SUPPORTED_ABIS, and the densityDpi
 * of display metrics the caller supplies.
 */
package com.ixnetec.pois;

import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {
    /**
     * The device's second ABI, or null when it has one only.
     */
    public static String getCpuAbi2() {
        return Build.SUPPORTED_ABIS.length > 1 ? Build.SUPPORTED_ABIS[1] : null;
    }

    public static int getDensityDpi(DisplayMetrics metrics) {
        return metrics.densityDpi;
    }
}
