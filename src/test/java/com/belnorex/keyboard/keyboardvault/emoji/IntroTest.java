/*
 * Robolectric tests of the intro slides, reached on first run and from the menu. firstRunIntro
 * goes from the launcher past the splash to AppIntroActivity with isFirsttime left unset. next()
 * presses the intro's Next button, and shownSlide settles pending fragment work before reading the
 * slide shown. The tests check the image each slide shows, that the permission slide blocks until
 * storage is granted, and where finishing the intro leads.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belnorex.keyboard.keyboardvault.intro.AppIntroActivity;
import com.belnorex.keyboard.keyboardvault.intro.PermissionSlide;
import com.belnorex.keyboard.keyboardvault.intro.SlideEightFragment;
import com.belnorex.keyboard.keyboardvault.intro.SlideTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * The two storage permissions, in the order the grant button is expected to request them.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The intro as a new user reaches it: from the launcher, past the splash. */
    private static AppIntroActivity firstRunIntro() throws Exception {
        AppFlow.launch();
        AppFlow.waitForNextScreen();
        return AppFlow.follow(AppIntroActivity.class);
    }

    private static Fragment shownSlide(AppIntroActivity intro) {
        // Showing a slide is a queued fragment transaction, so the main looper is idled first;
        // get(0) relies on the frame holding a single fragment.
        ShadowLooper.idleMainLooper();
        return intro.getSupportFragmentManager().getFragments().get(0);
    }

    private static void next(AppIntroActivity intro) {
        // The intro's root is a vertical LinearLayout whose child 0 is the slide frame and child 1
        // the Next button, so changing that layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
    }

    /** Passes slides two to seven, checking that each shows the given image, and the last slide. */
    private static void walkSlides(AppIntroActivity intro, int... images) {
        for (int image : images) {
            ImageView slideImage = shownSlide(intro).requireView().findViewById(R.id.slidebg);
            // getCreatedFromResId compares the drawable's resource id, so the slide must show
            // exactly that drawable.
            assertEquals(image, shadowOf(slideImage.getDrawable()).getCreatedFromResId());
            next(intro);
        }
        assertTrue(shownSlide(intro) instanceof SlideEightFragment);
        next(intro);
    }

    @Test
    public void firstRunWalksTheSlidesAndOpensTheStartScreen() throws Exception {
        // With storage granted before launch, the intro opens straight on SlideTwoFragment;
        // without the grant, the permission test sees PermissionSlide first.
        shadowOf(AppFlow.app()).grantPermissions(STORAGE);
        PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).edit().putBoolean("isMyPhoto", true).commit();
        AppIntroActivity intro = firstRunIntro();
        assertTrue(shownSlide(intro) instanceof SlideTwoFragment);
        walkSlides(intro, R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4, R.drawable.slide5, R.drawable.slide6);

        // Passing the last slide on first run must store isFirsttime as false, finish the intro
        // and start StartActivity.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).getBoolean("isFirsttime", true));
        assertTrue(intro.isFinishing());
        AppFlow.follow(StartActivity.class);
    }

    @Test
    public void permissionSlideHoldsTheUserUntilStorageIsGranted() throws Exception {
        AppIntroActivity intro = firstRunIntro();
        PermissionSlide slide = (PermissionSlide) shownSlide(intro);
        // Pressing Next before the grant keeps the same slide and shows the error toast.
        next(intro);
        assertEquals("Grant permission to move further", ShadowToast.getTextOfLatestToast());
        assertTrue(shownSlide(intro) instanceof PermissionSlide);

        slide.requireView().findViewById(R.id.btn_grant_permission).performClick();
        assertArrayEquals(STORAGE, shadowOf(intro).getLastRequestedPermission().requestedPermissions);
        // Requesting permissions grants nothing under Robolectric, so the test grants them itself
        // before Next can succeed.
        shadowOf(AppFlow.app()).grantPermissions(STORAGE);
        next(intro);
        assertTrue(shownSlide(intro) instanceof SlideTwoFragment);
    }

    @Test
    public void introOpenedFromTheMenuOnlyFinishes() throws Exception {
        shadowOf(AppFlow.app()).grantPermissions(STORAGE);
        // The fromApp extra marks the menu route; on that route, passing the last slide finishes
        // the intro and starts no other screen.
        Intent fromMenu = new Intent(AppFlow.app(), AppIntroActivity.class).putExtra("fromApp", true);
        AppIntroActivity intro = org.robolectric.Robolectric.buildActivity(AppIntroActivity.class, fromMenu).setup().get();
        walkSlides(intro, R.drawable.install_screen, R.drawable.slider2, R.drawable.slider3, R.drawable.slider4, R.drawable.slider5, R.drawable.slider6);

        assertTrue(intro.isFinishing());
        assertNull(shadowOf(AppFlow.app()).getNextStartedActivity());
    }
}
