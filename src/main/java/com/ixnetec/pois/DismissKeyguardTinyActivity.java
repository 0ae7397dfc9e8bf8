/*
 * On Android O and later the activity first lets itself show over the lock screen and then asks
 * KeyguardManager to dismiss it. Earlier versions instead add the window flag that dismisses a
 * non-secure keyguard. Either way it finishes within onCreate.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Asks the system to dismiss the lock screen (the user confirms with their credential), then
 * closes.
 */
public class DismissKeyguardTinyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setShowWhenLocked(true);
            ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        // No callback was passed to requestDismissKeyguard, so nothing here learns whether the
        // user actually unlocked.
        finish();
    }
}
