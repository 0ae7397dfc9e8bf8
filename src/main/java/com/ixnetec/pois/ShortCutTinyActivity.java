/*
 * Opens MainActivity and finishes at once, so this activity does not stay on the back stack.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher shortcut's target: opens the home screen.
 */
public class ShortCutTinyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
