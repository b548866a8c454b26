/*
 * Tests how Splash handles the config POST. A good answer must become the single adview row and be
 * loaded into AppConfig. A 500 or a short row must leave the saved config in place. After 3000 ms
 * Splash opens PPsd, or opens Act_mk once Privacy is "accept".
 */
package com.GALVENEX;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import app.core.data.AppConfig;
import app.core.data.DatabaseHelper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    TestServer server;

    @Before
    public void start() throws Exception {
        server = new TestServer();
    }

    @After
    public void stop() {
        server.close();
    }

    static String[] row(String tag) {
        // Fills all 50 columns with the tag plus the index, such as "new14", so each value shows
        // which column it came from.
        String[] values = new String[DatabaseHelper.COLUMNS];
        for (int i = 0; i < values.length; i++) {
            values[i] = tag + i;
        }
        return values;
    }

    @Test
    public void configAnswerIsSavedAndLoadedThenTermsOrHomeOpen() throws Exception {
        // The answer is a one-row array that wraps row("new").
        server.config = new JSONArray().put(new JSONArray(row("new"))).toString();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Column 14 must become privacyPolicyUrl, and columns 48 and 49 the two halves of the list
        // address.
        TestServer.until(() -> "new14".equals(AppConfig.privacyPolicyUrl));

        assertEquals("new48", AppConfig.urlPrefix);
        assertEquals("new49", AppConfig.urlSuffix);
        // Reading back the first and last columns checks that the whole row was stored once.
        Cursor saved = splash.databaseHelper.getReadableDatabase().rawQuery("select c0, c49 from adview", null);
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("new0", saved.getString(0));
        assertEquals("new49", saved.getString(1));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(PPsd.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the next Splash sees "accept" at once.
        splash.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("Privacy", "accept").commit();
        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Act_mk.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrMalformedAnswerKeepsTheSavedConfig() throws Exception {
        // Seeds the row that the two failed answers must leave untouched.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).replaceConfig(row("saved"));
        Splash refused = Robolectric.buildActivity(Splash.class).setup().get();
        // config is still null, so the POST gets 500; waiting for the request and then settling
        // lets the error be handled.
        TestServer.until(() -> server.requests.size() == 1);
        TestServer.settle();
        assertEquals("saved14", AppConfig.privacyPolicyUrl);
        // Back drops the pending navigation.
        refused.onBackPressed();

        // A row with one string where 50 are read, so getString(1) throws JSONException and
        // nothing is saved.
        server.config = "[[\"too short\"]]";
        Robolectric.buildActivity(Splash.class).setup();
        TestServer.until(() -> server.requests.size() == 2);
        TestServer.settle();
        // Both answers failed, so the values loaded from the seeded row remain.
        assertEquals("saved14", AppConfig.privacyPolicyUrl);
        assertEquals("saved49", AppConfig.urlSuffix);

        // The first Splash must have started PPsd exactly once, since no Privacy value is stored
        // in this test.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(PPsd.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
