/*
 * Robolectric tests of the theme screen, reached through AppFlow with the primary keyboard
 * installed. They check the preview's size and image, and the preferences and broadcast written
 * when the user applies the theme. They also check that the broadcast is still sent if the screen
 * is recreated while the wait dialog is up. Glide is torn down after each test.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void previewsTheBundledThemeAndAppliesIt() throws Exception {
        ThemeActivity theme = AppFlow.themeScreen();
        ViewGroup.LayoutParams size = theme.thumbView.getLayoutParams();
        // The preview is the screen width minus 80 dp and the height minus 200 dp, with the float
        // dp value truncated. At density 1 on a 320x470 screen that gives 240x270.
        assertEquals(AppState.screenWidth - (int) AppState.dpToPx(theme.getResources(), 80), size.width);
        assertEquals(AppState.screenHeight - (int) AppState.dpToPx(theme.getResources(), 200), size.height);
        assertTrue(size.width > 0 && size.height > 0);
        // The first file listed under assets/themes is expected to be previewed and applied; its
        // top-left pixel identifies it in the preview.
        String first = theme.getAssets().list("themes")[0];
        int themeColour = BitmapFactory.decodeStream(theme.getAssets().open("themes/" + first)).getPixel(0, 0);
        // The image loads off the main thread, so the test waits until the loading_mobile
        // placeholder has been replaced.
        AppFlow.waitFor(() -> shadowOf(theme.thumbView.getDrawable()).getCreatedFromResId() != R.drawable.loading_mobile);
        assertEquals(themeColour, ((BitmapDrawable) theme.thumbView.getDrawable()).getBitmap().getPixel(0, 0));

        theme.applyButton.performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(theme);
        assertEquals("themes/" + first, prefs.getString("selectedTheme", null));
        assertEquals(theme.getPackageName(), prefs.getString("folderName", null));
        // Applying shows a Please Wait dialog, which must be gone once the broadcast has been
        // sent.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please Wait", shadowOf(wait).getMessage());

        List<Intent> sent = shadowOf(AppFlow.app()).getBroadcastIntents();
        AppFlow.waitFor(() -> !sent.isEmpty());
        Intent broadcast = sent.get(0);
        assertEquals("OUT_KEYBOARD_THEME_CHANGED", broadcast.getAction());
        assertEquals("themes/" + first, broadcast.getStringExtra("selectedTheme"));
        assertEquals(theme.getPackageName(), broadcast.getStringExtra("folderName"));
        // The extras must match the isLive flag and the first entries of the text and swipe colour
        // arrays. Every photo and background-colour flag must be off except photochange.
        assertEquals(theme.getResources().getBoolean(R.bool.isLive), broadcast.getBooleanExtra("isLive", true));
        assertEquals(theme.getResources().getIntArray(R.array.text_color_array)[0], broadcast.getIntExtra("textColorCode", 0));
        assertEquals(theme.getResources().getIntArray(R.array.swipe_color_array)[0], broadcast.getIntExtra("swipeColorCode", 0));
        assertTrue(broadcast.getBooleanExtra("photochange", false));
        assertFalse(broadcast.getBooleanExtra("isPhotoSet", true));
        assertFalse(broadcast.getBooleanExtra("isLandScapePhotoSet", true));
        assertFalse(broadcast.getBooleanExtra("ispotraitbgcolorchange", true));
        assertFalse(broadcast.getBooleanExtra("islandscapebgcolorchange", true));
        assertFalse(wait.isShowing());
    }

    @Test
    public void stillBroadcastsWhenTheScreenIsRecreatedDuringTheWait() throws Exception {
        ThemeActivity theme = AppFlow.themeScreen();
        theme.applyButton.performClick();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The activity is replaced while the wait dialog is showing and the apply work is pending;
        // the broadcast must still arrive.
        theme.recreate();
        // As the system does at destroy, the dialog's window goes with the old screen.
        theme.getWindowManager().removeViewImmediate(wait.getWindow().getDecorView());

        List<Intent> sent = shadowOf(AppFlow.app()).getBroadcastIntents();
        AppFlow.waitFor(() -> !sent.isEmpty());
        assertEquals("OUT_KEYBOARD_THEME_CHANGED", sent.get(0).getAction());
    }
}
