/*
 * Clicking the view applies the first file listed under the assets themes folder, passing it with
 * a "themes/" prefix.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.view.View;

class ApplyThemeClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    ApplyThemeClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.applyTheme("themes/" + activity.themeFiles[0]);
    }
}
