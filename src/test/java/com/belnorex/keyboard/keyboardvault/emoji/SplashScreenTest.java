/*
 * Robolectric tests of the splash screen against a local HTTP server bound to the host, port and
 * path of the settings URL resource. Each test launches the app, waits for the next screen, and
 * checks the preferences the settings response left behind. One test instead steps the dots
 * animation by hand. The server is stopped after each test so the port is free for the next one.
 */
package com.belnorex.keyboard.keyboardvault.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belnorex.keyboard.keyboardvault.intro.AppIntroActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private HttpServer server;

    /** Stands in for the settings server at the settings URL of the app's resources. */
    private void serve(String settings) throws Exception {
        URI uri = URI.create(AppFlow.app().getString(R.string.settings_url));
        // The server binds the URL's own host and port, so the resource must name an address this
        // machine can bind; a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            byte[] body = settings.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the character count, so multi-byte text is still
            // sent in full.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppFlow.app());
    }

    @Test
    public void firstRunStoresTheSettingsAndMovesOnToTheIntro() throws Exception {
        // A full response; the assertions below give the preference each part must land in,
        // including ad ids that themselves contain hyphens.
        serve("v1-fbban001-fbfull001-true-true-true-false-ca1-ban-ner-001-ca2-ful-ler-002-true-true");
        AppFlow.launch();
        AppFlow.waitForNextScreen();

        SharedPreferences prefs = prefs();
        assertEquals("fbban001", prefs.getString("fbBan", null));
        assertEquals("fbfull001", prefs.getString("fbFull", null));
        assertTrue(prefs.getBoolean("isBanner", false));
        assertTrue(prefs.getBoolean("isFull", false));
        assertTrue(prefs.getBoolean("isAdmob", false));
        assertFalse(prefs.getBoolean("isShow", true));
        assertEquals("ca1-ban-ner-001", prefs.getString("AdBanner", null));
        assertEquals("ca2-ful-ler-002", prefs.getString("AdFull", null));
        assertTrue(prefs.getBoolean("isSet", false));
        assertTrue(prefs.getBoolean("isMyPhoto", false));
        AppFlow.follow(AppIntroActivity.class);
    }

    @Test
    public void shortSettingsTakeTheFallbackAndAnInstalledKeyboardDecidesIsMyPhoto() throws Exception {
        // A response with fewer fields: isSet is still stored, both ad ids fall back, and
        // isMyPhoto stays false while no keyboard app is installed.
        serve("v1-fbb-fbf-true-false-true-false-xx-yy-true-false");
        AppFlow.launch();
        AppFlow.waitForNextScreen();
        assertEquals("", prefs().getString("AdBanner", null));
        assertEquals("", prefs().getString("AdFull", null));
        assertTrue(prefs().getBoolean("isSet", false));
        assertFalse(prefs().getBoolean("isMyPhoto", true));

        AppFlow.installKeyboard(AppFlow.app().getString(R.string.master_app_package1));
        // Drops the intent from the first launch so waitForNextScreen waits for the second
        // launch's screen.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.launch();
        AppFlow.waitForNextScreen();
        assertTrue(prefs().getBoolean("isMyPhoto", false));
    }

    @Test
    public void withNoServerNothingIsStoredAndTheAppMovesOn() throws Exception {
        // No server is started, so the request fails; nothing is stored, and the splash still
        // moves on to the intro.
        AppFlow.launch();
        AppFlow.waitForNextScreen();
        assertFalse(prefs().contains("fbBan"));
        assertFalse(prefs().contains("isBanner"));
        AppFlow.follow(AppIntroActivity.class);
    }

    @Test
    public void dotsMoveAndBounceAtBothEnds() throws Exception {
        DotsProgressBar dots = AppFlow.launch().findViewById(R.id.dots);
        // The scheduled runnable is removed so only the manual run() calls move the index. With
        // three dots starting at 0 and moving forward, the index goes 1, 2, then bounces to 1, 0,
        // then back to 1, 2.
        dots.handler.removeCallbacks(dots.updateRunnable);
        dots.dotCount = 3;
        dots.dotIndex = 0;
        dots.direction = 1;
        int[] expected = {1, 2, 1, 0, 1, 2};
        for (int index : expected) {
            dots.updateRunnable.run();
            assertEquals(index, dots.dotIndex);
        }
    }
}
