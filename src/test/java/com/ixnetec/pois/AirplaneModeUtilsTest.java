/*
 * Checks that AirplaneModeUtils returns a drawable with a bitmap before the airplane setting is
 * changed. It then writes AIRPLANE_MODE_ON = 1 to the system settings and checks that the returned
 * drawable's centre pixel is a fixed opaque colour.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirplaneModeUtilsTest {

    @Test
    public void drawableFollowsTheSetting() {
        Context context = RuntimeEnvironment.getApplication();
        BitmapDrawable off = AirplaneModeUtils.getAirplaneModeDrawable(context);
        assertNotNull(off.getBitmap());

        // Written through the application's content resolver, so the next getAirplaneModeDrawable
        // call reads airplane mode as on.
        Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        BitmapDrawable on = AirplaneModeUtils.getAirplaneModeDrawable(context);
        // the two placeholders differ in colour at their centre
        assertEquals(0xFF1E88E5, on.getBitmap().getPixel(on.getBitmap().getWidth() / 2, on.getBitmap().getHeight() / 2));
    }
}
