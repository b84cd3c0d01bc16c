/*
 * Handles the start screen's popup menu. The four item ids lead to the intro screen, the privacy
 * policy screen, and the AppState rate and share helpers.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.belnorex.keyboard.keyboardvault.intro.AppIntroActivity;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final StartActivity activity;

    MenuItemListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.howtouse:
                Intent introIntent = new Intent(activity.getApplicationContext(), AppIntroActivity.class);
                // SplashNavigator starts the same intro without this extra on first launch, so the
                // extra marks this entry point.
                introIntent.putExtra("fromApp", true);
                activity.startActivity(introIntent);
                break;
            case R.id.privacy:
                activity.startActivity(new Intent(activity.getApplicationContext(), PrivacyPolicyActivity.class));
                break;
            case R.id.rate:
                AppState.rateApp(activity.getApplicationContext());
                break;
            case R.id.share:
                AppState.shareApp(activity.getApplicationContext());
                break;
        }
        // Returns true for every id, unknown ones included, so each click counts as handled.
        return true;
    }
}
