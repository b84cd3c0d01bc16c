/*
 * Dismisses the privacy activity's progress dialog when the WebView finishes a page, and toasts
 * the error description when loading fails.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyPolicyWebClient extends WebViewClient {
    final PrivacyPolicyActivity privacyActivity;
    final Activity activity;

    PrivacyPolicyWebClient(PrivacyPolicyActivity privacyPolicyActivity, Activity activity) {
        this.privacyActivity = privacyPolicyActivity;
        this.activity = activity;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.privacyActivity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This older four-argument error callback only shows the toast; the progress dialog is
        // closed only in onPageFinished.
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }


}
