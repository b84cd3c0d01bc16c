/*
 * Robolectric tests of the start screen as a returning user reaches it: the next-step button, the
 * four menu items, and the exit dialog on back. Started screens are taken off the application's
 * queue of started intents one per call, so each assertion consumes the intent that the action
 * just before it produced.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belnorex.keyboard.keyboardvault.intro.AppIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static Intent nextStarted() {
        return shadowOf(AppFlow.app()).getNextStartedActivity();
    }

    @Test
    public void nextStepAsksForTheKeyboardAppUntilOneIsInstalled() throws Exception {
        // No keyboard app is installed yet, so next step must open InstallActivity, whose button
        // opens the store page of the primary package.
        StartActivity start = AppFlow.startScreen();
        start.findViewById(R.id.nextstep).performClick();
        InstallActivity install = AppFlow.follow(InstallActivity.class);
        install.findViewById(R.id.install).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AppState.primaryPackage, store.getDataString());

        // Either package is enough: with only the secondary one installed, next step opens
        // ThemeActivity.
        AppFlow.installKeyboard(AppState.secondaryPackage);
        start.findViewById(R.id.nextstep).performClick();
        assertEquals(ThemeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Follows child 0 at each level until it reaches a ListView, which is how the popup menu's
     * item list is found.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        return findList(group.getChildAt(0));
    }

    /** Opens the menu from its button, as the user does, and taps the item at the position. */
    private static void chooseFromMenu(StartActivity start, int position) {
        start.startTarget.performClick();
        // Idling the main looper runs pending posts, so the popup window exists before it is read;
        // idling again after the click lets the item's action finish.
        ShadowLooper.idleMainLooper();
        ListView items = findList(shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView());
        // Positions 0 to 3 are expected to be the intro, the privacy policy, the store page and
        // share, in that order.
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuOpensTheIntroThePrivacyPolicyTheStorePageAndShare() throws Exception {
        StartActivity start = AppFlow.startScreen();
        chooseFromMenu(start, 0);
        Intent intro = nextStarted();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra("fromApp", false));

        chooseFromMenu(start, 1);
        PrivacyPolicyActivity privacy = AppFlow.follow(PrivacyPolicyActivity.class);
        ProgressDialog dialog = privacy.progressDialog;
        assertTrue(dialog.isShowing());
        WebView page = privacy.findViewById(R.id.webview);
        assertEquals(privacy.getString(R.string.privacy_url), shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the client's onPageFinished is called directly
        // with the loaded URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(dialog.isShowing());

        chooseFromMenu(start, 2);
        assertEquals("market://details?id=" + start.getPackageName(), nextStarted().getDataString());

        chooseFromMenu(start, 3);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + start.getPackageName()));
    }

    private static void answerExit(StartActivity start, int button) {
        // Each back press builds a new dialog, and getLatestDialog returns the one just shown.
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backAsksAndOnlyYesExits() throws Exception {
        StartActivity start = AppFlow.startScreen();
        // Pressing no keeps the activity open; only yes finishes it.
        answerExit(start, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(start.isFinishing());
        answerExit(start, DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
    }
}
