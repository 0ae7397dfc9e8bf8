/*
 * Shrinks its window to one pixel at the top-left corner and keeps itself in a static field, so
 * close() can finish it from anywhere. onDestroy clears the field only while it still points to
 * this instance, so a newer page that has replaced it stays reachable.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The one-pixel page that keeps the process in the foreground while the screen is off. It opens
 * on screen off and closes on screen on.
 */
public class BaseActivity2 extends Activity {
    private static Activity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // Window width and height in pixels: one each, so the page covers a single pixel.
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        current = this;
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /**
     * Closes the one-pixel page if it is open.
     */
    public static void close() {
        if (current != null) {
            current.finish();
        }
    }
}
