/*
 * Builds a WebView in code as the whole screen, enables JavaScript and loads the "url" extra; the
 * plain WebViewClient keeps link navigation inside this view instead of handing it to a browser.
 */
package com.dravolin.ibuzz.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the vehicle's GPS page, whose address comes in the "url" extra.
 */
public class TransportWebviewActivity extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
