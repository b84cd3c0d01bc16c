package com.belnorex.keyboard.keyboardvault.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Drives the app as a user does: from the launcher intent, screen after screen. */
final class AppFlow {

    private AppFlow() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launcher intent names. */
    static Activity launch() throws ClassNotFoundException {
        // Following the manifest's launcher intent keeps the tests right if the first screen
        // changes.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    /** The start screen as a returning user reaches it: from the launcher, past the splash. */
    static StartActivity startScreen() throws Exception {
        // A returning user skips the intro, so the splash leads straight to the start screen.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isFirsttime", false).commit();
        launch();
        waitForNextScreen();
        return follow(StartActivity.class);
    }

    /** The theme screen, reached from the start screen's next step with a keyboard app installed. */
    static ThemeActivity themeScreen() throws Exception {
        // Without a keyboard app installed, next step opens the install screen instead.
        installKeyboard(AppState.primaryPackage);
        startScreen().findViewById(R.id.nextstep).performClick();
        return follow(ThemeActivity.class);
    }

    /** Installs a keyboard app with the given package name. */
    static void installKeyboard(String packageName) {
        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(keyboard);
    }

    /** Waits until the app starts its next screen. */
    static void waitForNextScreen() throws InterruptedException {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    /** Runs the main looper, clock included, until the condition holds; background work goes on meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock limit of 30 seconds, so a screen that never comes fails instead of hanging.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the looper clock 100 ms, so the splash's one-second delay runs after
            // about ten passes. The sleep gives the HTTP thread time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Shows the screen that the app started last, which must be of the given type. */
    static <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity removes the intent, so each started screen can be followed only
        // once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
