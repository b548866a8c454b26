/*
 * Tests Connect against TestServer, where the list address is urlPrefix plus a urlSuffix that
 * holds a space and the server matches the decoded path "/lists/all calls.json". One test covers
 * the fetched list, the countdown text and the launch of Calls. The other covers the failure
 * toast.
 */
package com.GALVENEX;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.data.AppConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    TestServer server;

    @Before
    public void start() throws Exception {
        server = new TestServer();
        AppConfig.urlPrefix = server.origin + "/lists/";
        AppConfig.urlSuffix = "all calls.json";
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void typesCountsDownThenOpensCallsWithOneListedStream() throws Exception {
        List<String> streams = new ArrayList<>();
        // 44 distinct addresses, which must arrive whole and in order in connect.urls.
        for (int i = 0; i < 44; i++) {
            streams.add(server.origin + "/streams/" + i + ".mp4");
        }
        server.files.put("/lists/all calls.json", new JSONArray(streams).toString());
        Connect connect = Robolectric.buildActivity(Connect.class).setup().get();
        TestServer.until(() -> connect.readyToLaunch);
        assertEquals(streams, connect.urls);

        // At 4000 ms of main-looper time the countdown must read Connecting...; 2000 ms later
        // Calls must have been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("Connecting...", ((TextView) connect.findViewById(R.id.countdown)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent call = shadowOf(connect).getNextStartedActivity();
        assertEquals(Calls.class.getName(), call.getComponent().getClassName());
        // Any listed address is accepted as the extra, so the test does not fix which one is
        // picked.
        assertTrue(streams.contains(call.getStringExtra("Random")));
    }

    @Test
    public void failedFetchTellsTheUserAndCloses() throws Exception {
        // No list file is registered, so the GET gets 404 and must produce the toast and finish.
        Connect connect = Robolectric.buildActivity(Connect.class).setup().get();
        TestServer.until(connect::isFinishing);
        assertEquals("Connection failed, please try again", ShadowToast.getTextOfLatestToast());
    }
}
