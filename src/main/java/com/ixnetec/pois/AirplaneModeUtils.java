/*
 * Reads the airplane-mode system setting and picks the matching on or off icon.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;

public class AirplaneModeUtils {

    /**
     * A missing setting falls back to 0, so only a stored value of exactly 1 reads as on.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0)
                == 1;
    }

    /**
     * The cast throws ClassCastException if the chosen resource is not a bitmap drawable.
     */
    public static BitmapDrawable getAirplaneModeDrawable(Context context) {
        if (AirplaneModeUtils.isAirplaneModeOn(context)) {
            return (BitmapDrawable) context.getResources().getDrawable(R.drawable.s1_ic_airplane_mode_on);
        }
        return (BitmapDrawable) context.getResources().getDrawable(R.drawable.s1_ic_airplane_mode_off);
    }
}
