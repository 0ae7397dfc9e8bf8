/*
 * Fills the screen with a new WebView and loads the intent's clause_html_name extra as its
 * address. Without the extra, the page stays blank.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a legal page (the "clause_html_name" extra) in a web view.
 */
public class HelperTinyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String page = getIntent().getStringExtra("clause_html_name");
        if (page != null) {
            // The extra is passed straight to loadUrl, so it has to be a complete loadable address
            // rather than a bare file name.
            webView.loadUrl(page);
        }
    }
}
