package com.ixnetec.pois;

import android.widget.Toast;

/**
 * Shows short toasts from text or a string resource through the app context, so no activity is
 * needed.
 */
public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
