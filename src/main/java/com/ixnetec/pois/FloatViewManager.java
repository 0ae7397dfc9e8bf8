/*
 * Provides one process-wide instance that attaches views to the window manager as overlays: full
 * width, as tall as their content, and pinned to the top. Views are added only after
 * setEnabled(true). Views that already have a parent are skipped, and nothing here ever removes a
 * view.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows a view floating over other apps, once enabled for this user.
 */
public class FloatViewManager {
    private static final FloatViewManager INSTANCE = new FloatViewManager();
    private boolean enabled;

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addView(View view) {
        // A view with a parent is already attached, and adding it again would fail, so the call
        // returns silently.
        if (!enabled || view.getParent() != null) {
            return;
        }
        // Android O and later require TYPE_APPLICATION_OVERLAY for overlays, while older versions
        // use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        // addView can throw, for example without overlay permission. The error is only logged, and
        // the view stays unattached.
        try {
            ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
