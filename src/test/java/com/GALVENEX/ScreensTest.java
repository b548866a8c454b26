/*
 * Robolectric tests of the screens that need no server. They cover the terms screen PPsd with its
 * two checkboxes and double back, the two home buttons, Privacy loading
 * AppConfig.privacyPolicyUrl, and Last_Act's wait dialog before Connect. next names the activity
 * that a screen started most recently.
 */
package com.GALVENEX;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.CheckBox;

import app.core.data.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String next(Activity activity) {
        // Throws NullPointerException when nothing was started, so it is used only where a start
        // is expected.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void termsNeedBothBoxesThenOpenHome() {
        PPsd terms = Robolectric.buildActivity(PPsd.class).setup().get();
        // The terms page must come from the bundled asset during setup.
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(terms.termsWebView).getLastLoadedUrl());

        ((CheckBox) terms.findViewById(R.id.first_check)).setChecked(true);
        // With one box checked, accepting must toast, start nothing and leave the Privacy
        // preference unwritten.
        terms.findViewById(R.id.accept_button).performClick();
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertEquals("", terms.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Privacy", ""));

        ((CheckBox) terms.findViewById(R.id.second_check)).setChecked(true);
        terms.findViewById(R.id.accept_button).performClick();
        // With both boxes checked, MyPrefs must hold Privacy "accept", which SplashTest shows
        // sends Splash straight to Act_mk. The screen must then open home and finish.
        assertEquals("accept", terms.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Privacy", ""));
        assertEquals(Act_mk.class.getName(), next(terms));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void termsBackTwiceExits() {
        PPsd terms = Robolectric.buildActivity(PPsd.class).setup().get();
        // The first back only warns and the second one finishes.
        terms.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(terms.isFinishing());
        terms.onBackPressed();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void homeOpensStartACallAndPrivacy() {
        Act_mk home = Robolectric.buildActivity(Act_mk.class).setup().get();
        home.findViewById(R.id.start_button).performClick();
        // Each click starts one screen, and next reads them in that order.
        assertEquals(Last_Act.class.getName(), next(home));
        home.findViewById(R.id.privacy_button).performClick();
        assertEquals(Privacy.class.getName(), next(home));
    }

    @Test
    public void privacyShowsTheConfiguredAddress() {
        // Set before the build because the test expects Privacy to load this static address during
        // setup.
        AppConfig.privacyPolicyUrl = "http://127.0.0.1:8080/privacy.html";
        Privacy privacy = Robolectric.buildActivity(Privacy.class).setup().get();
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(privacy.webView).getLastLoadedUrl());
    }

    @Test
    public void callsButtonWaitsThenOpensConnect() {
        Last_Act start = Robolectric.buildActivity(Last_Act.class).setup().get();
        // The click must show a "Please wait" ProgressDialog and start nothing yet.
        start.callsButton.performClick();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("Please wait", shadowOf((ProgressDialog) hud).getMessage());
        assertNull(shadowOf(start).getNextStartedActivity());

        // After 1500 ms of main-looper time the dialog must be gone and Connect started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(hud.isShowing());
        assertEquals(Connect.class.getName(), next(start));
    }
}
