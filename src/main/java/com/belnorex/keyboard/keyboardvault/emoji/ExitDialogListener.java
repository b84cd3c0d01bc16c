/*
 * Finishes the start activity when the dialog's positive button is pressed; any other button does
 * nothing here.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final StartActivity activity;

    ExitDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }
}
