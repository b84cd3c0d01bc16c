/*
 * On each click, checks whether either of the two AppState packages is installed and stores both
 * results on the start activity. It opens the install screen when neither is present and the theme
 * screen otherwise.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Intent;
import android.view.View;

class NextStepClickListener implements View.OnClickListener {
    final StartActivity activity;

    NextStepClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both flags are refreshed on each click, so a package installed while this screen is open
        // counts on the next tap.
        activity.primaryInstalled = activity.isAppInstalled(AppState.primaryPackage, StartActivity.packageManager);
        activity.secondaryInstalled = activity.isAppInstalled(AppState.secondaryPackage, StartActivity.packageManager);
        if (!activity.primaryInstalled && !activity.secondaryInstalled) {
            activity.startActivity(new Intent(activity.getApplicationContext(), InstallActivity.class));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), ThemeActivity.class));
        }
    }
}
