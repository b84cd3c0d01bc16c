/*
 * Loads the privacy page named by a string resource into a WebView and shows a progress dialog in
 * the meantime. The activity passes itself to PrivacyPolicyWebClient, and StartScreenTest shows
 * the dialog closes once the client's onPageFinished runs.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page, with a progress dialog until PrivacyPolicyWebClient sees it
 * loaded.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Package-private; StartScreenTest reads it to check that the dialog is open during the load
     * and closed after it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PrivacyPolicyWebClient(this, this));
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
