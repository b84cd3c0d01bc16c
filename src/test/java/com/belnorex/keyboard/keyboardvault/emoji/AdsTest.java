/*
 * Robolectric tests of the ad area on the theme screen. Each test writes the isBanner, isAdmob and
 * isFull flags into the default preferences and walks the app to ThemeActivity through AppFlow. It
 * then checks which ad views sit in the adcontent layout and whether the loading dialog was shown
 * and then closed. Glide is torn down after each test.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * Writes the three ad flags synchronously with commit() before any screen is launched.
     */
    private static void store(boolean isBanner, boolean isAdmob, boolean isFull) {
        PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).edit()
                .putBoolean("isBanner", isBanner).putBoolean("isAdmob", isAdmob).putBoolean("isFull", isFull).commit();
    }

    @Test
    public void facebookBannerFallsBackToAdmobAndTheLoadingDialogGoes() throws Exception {
        store(true, true, true);
        RelativeLayout ads = AppFlow.themeScreen().findViewById(R.id.adcontent);
        // With all flags on, two children are expected: an AdView first and a PublisherAdView
        // after it.
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(ads.getChildAt(1) instanceof PublisherAdView);

        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        // The first dialog shown is the ads progress dialog, and it must already be closed when
        // themeScreen returns.
        assertEquals("Loading Ads", shadowOf((ProgressDialog) loading).getMessage());
        assertFalse(loading.isShowing());
    }

    @Test
    public void noAdsWhenTheSettingsSayNone() throws Exception {
        store(false, false, false);
        RelativeLayout ads = AppFlow.themeScreen().findViewById(R.id.adcontent);
        // With all flags off, no ad view is added and no dialog is ever shown.
        assertEquals(0, ads.getChildCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
