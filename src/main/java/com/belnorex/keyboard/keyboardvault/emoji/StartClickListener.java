/*
 * Passes a click to the start activity's onStartClick with its startTarget field, read when the
 * click happens.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onStartClick(activity.startTarget);
    }
}
