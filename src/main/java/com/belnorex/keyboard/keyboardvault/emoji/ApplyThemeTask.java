/*
 * Runs in the background after ThemeActivity.applyTheme has committed the selection. It clears the
 * photo and background-colour flags in the activity's shared editor and on the broadcast intent. A
 * blocking progress dialog stays up for about two seconds. The task then dismisses it, sends the
 * intent and tries an interstitial. The activity's editor and adManager must already be set by
 * onCreate.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

class ApplyThemeTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final ThemeActivity activity;
    final Intent intent;

    ApplyThemeTask(ThemeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.editor.putBoolean("isPhotoSet", false);
        activity.editor.putBoolean("isLandScapePhotoSet", false);
        activity.editor.putBoolean("ispotraitbgcolorchange", false);
        activity.editor.putBoolean("islandscapebgcolorchange", false);
        intent.putExtra("photochange", true);
        intent.putExtra("isPhotoSet", false);
        intent.putExtra("ispotraitbgcolorchange", false);
        intent.putExtra("islandscapebgcolorchange", false);
        intent.putExtra("isLandScapePhotoSet", false);
        // apply() queues the write and returns at once, while commit() blocks this background
        // thread until the write is done; the AppState flag picks which.
        if (AppState.useThreadPool) {
            activity.editor.apply();
        } else {
            activity.editor.commit();
        }
        try {
            // The fixed pause keeps the dialog on screen; an interrupt or other exception just
            // ends the wait early.
            Thread.sleep(2000L);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The dialog's window went with the activity when it was destroyed during the wait,
            // for example by a rotation.
        }
        // Runs on the main thread after the delay, so the intent already carries the cleared
        // extras set in doInBackground.
        activity.sendBroadcast(intent);
        try {
            if (activity.adManager != null) {
                activity.adManager.showInterstitial();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the main thread before doInBackground starts. Back and outside touches can't
        // cancel it, so it holds the screen until onPostExecute.
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }


}
