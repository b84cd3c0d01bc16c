/*
 * Launcher screen: it caches the package manager, opens the default preferences with an editor,
 * and starts an asynchronous GET of the settings URL whose result goes to ConfigResponseHandler.
 * proceed() waits one second on the main looper, then SplashNavigator picks the next screen. The
 * tests show the app moves on even when no server answers.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Launcher screen: shows the dots while the remote settings are fetched, then hands over to
 * SplashNavigator.
 */
public class SplashScreen extends AppCompatActivity {

    static PackageManager packageManager;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String firstConfigValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        packageManager = getPackageManager();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        new AsyncHttpClient().get(getString(R.string.settings_url), new ConfigResponseHandler(this));
    }

    public void proceed() {
        // The 1000 ms delay keeps the splash on screen a second longer before navigation.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), 1000L);
    }
}
