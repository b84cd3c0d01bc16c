/*
 * Leaves the splash screen for the intro on first run, or for the start screen once isFirsttime is
 * stored as false. The splash is finished in both cases, so Back can't return to it.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.Intent;

import com.belnorex.keyboard.keyboardvault.intro.AppIntroActivity;

class SplashNavigator implements Runnable {
    final SplashScreen splashScreen;

    SplashNavigator(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        // A missing key defaults to true, so a fresh install goes to the intro.
        if (!splashScreen.prefs.getBoolean("isFirsttime", true)) {
            splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(), StartActivity.class));
            splashScreen.finish();
        } else {
            splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(), AppIntroActivity.class));
            splashScreen.finish();
        }
    }
}
