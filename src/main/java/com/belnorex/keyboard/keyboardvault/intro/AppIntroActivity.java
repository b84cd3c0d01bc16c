/*
 * Runs the intro slides. onCreate builds the slide list, putting a storage-permission slide first
 * only on API 23 or later when read or write storage is not yet granted, then seven fixed slides.
 * When the user completes the slides, onFinish clears the "isFirsttime" preference, opens
 * StartActivity unless the intent carried the "fromApp" extra, and closes the activity.
 */
package com.belnorex.keyboard.keyboardvault.intro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import agency.tango.materialintroscreen.MaterialIntroActivity;

import com.belnorex.keyboard.keyboardvault.emoji.StartActivity;
import com.belnorex.keyboard.keyboardvault.emoji.AppState;

/**
 * Intro sequence shown through the agency.tango material intro screen base class. The slides are
 * handed to addSlide() in the order of the calls in onCreate.
 */
@SuppressLint("NewApi")
public class AppIntroActivity extends MaterialIntroActivity {

    /**
     * Points to the most recently created intro activity; nothing here clears it.
     */
    public static AppIntroActivity instance;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Filled from the "fromApp" intent extra. When true, onFinish only closes the intro and does
     * not start StartActivity.
     */
    boolean launchedFromApp = false;

    @Override
    public void onFinish() {

        // AppState.useApply is global state. It is set true here on Honeycomb or later and never
        // reset in this class.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            AppState.useApply = true;

        prefsEditor.putBoolean("isFirsttime",false);

        // apply() writes in the background, while commit() blocks until the write is done. Either
        // way "isFirsttime" is saved before the next screen starts.
        if(AppState.useApply)
            prefsEditor.apply();
        else
            prefsEditor.commit();

        if(!launchedFromApp) {
            try {
                startActivity(new Intent(this, StartActivity.class));
            }catch (Exception e){}
        }

        finish();
    }
    /**
     * True only when both storage permissions are granted. onCreate uses it to decide whether the
     * permission slide is needed.
     */
    public boolean hasStoragePermissions(){
        return (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launchedFromApp = getIntent().getBooleanExtra("fromApp",false);
        instance=this;

        prefs = PreferenceManager.getDefaultSharedPreferences(instance);
        // A single editor is kept for the activity's lifetime and written out in onFinish().
        prefsEditor = prefs.edit();

        Environment.getExternalStorageState();
        // Below API 23 permissions are granted at install, so no slide is added. For example, API
        // 22 shows 7 slides, and API 23 without grants shows 8.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M && !hasStoragePermissions()) {
            addSlide(new PermissionSlide());
        }

        addSlide(new SlideTwoFragment());
        addSlide(new SlideThreeFragment());
        addSlide(new SlideFourFragment());
        addSlide(new SlideFiveFragment());
        addSlide(new SlideSixFragment());
        addSlide(new SlideSevenFragment());
        addSlide(new SlideEightFragment());
    }
}
