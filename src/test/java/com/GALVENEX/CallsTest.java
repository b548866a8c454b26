/*
 * Robolectric tests of the Calls screen against a local TestServer. Each test opens Calls with a
 * "Random" extra that points at a stream on the server. The tests check the player source, the
 * camera preview, every control button and the teardown. A path the server lacks must end the call
 * with a toast.
 */
package com.GALVENEX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    TestServer server;

    @Before
    public void start() throws Exception {
        server = new TestServer();
        // Only this path has a body, so any other GET gets 404, which the missing-stream test
        // relies on.
        server.files.put("/streams/7.mp4", "stream bytes");
    }

    @After
    public void stop() {
        server.close();
    }

    ActivityController<Calls> call(String path) {
        // Prefixing server.origin sends the stream request to this test's server; setup() takes
        // the activity through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calls.class).putExtra("Random", server.origin + path);
        return Robolectric.buildActivity(Calls.class, intent).setup();
    }

    static int icon(ImageView button) {
        // Returns the drawable resource id that the shadow recorded, so icons can be compared with
        // R.drawable ids.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheStreamWithTheFrontCameraPreview() throws Exception {
        Calls calls = call("/streams/7.mp4").get();
        assertEquals(server.origin + "/streams/7.mp4", calls.player.source.uri.toString());
        assertTrue(calls.player.playWhenReady);
        assertSame(calls.player, calls.playerView.player);
        // The player fetches on a worker thread, so until idles the main looper until the server
        // has logged the request.
        TestServer.until(() -> !server.requests.isEmpty());
        TestServer.settle();
        // The request must be a GET of the stream path whose user agent starts with
        // mediaPlayerSample/1.0 and ends with ExoPlayerLib/2.7.0; the failure message shows the
        // actual line.
        assertTrue(server.requests.get(0), server.requests.get(0).matches("GET /streams/7.mp4 mediaPlayerSample/1.0 .*ExoPlayerLib/2.7.0"));
        assertFalse(calls.isFinishing());

        // With no camera info registered, Calls must still have opened id 1, the id the next test
        // registers as the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(calls.camera).isPreviewing());
        assertSame(calls.previewLayout, calls.cameraPreview.getParent());

        calls.onBackPressed();
        assertNull(calls.player.source);
        assertTrue(calls.player.released);
        assertTrue(calls.isFinishing());
    }

    @Test
    public void controlsSwitchCameraVideoMicSpeakerAndEndTheCall() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers back as id 0 and front as id 1, which gives the switch button two cameras to
        // alternate between.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ActivityController<Calls> controller = call("/streams/7.mp4");
        Calls calls = controller.get();

        Camera first = calls.camera;
        // Each click releases the current camera and opens the other one, going from 1 to 0 and
        // then back to 1, and the preview gets the new camera.
        calls.swipeButton.performClick();
        assertTrue(shadowOf(first).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertSame(calls.camera, calls.cameraPreview.camera);
        assertTrue(shadowOf(calls.camera).isPreviewing());
        calls.swipeButton.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // showVideoButton detaches the preview and swaps itself for hideVideoButton;
        // hideVideoButton reattaches the preview.
        calls.showVideoButton.performClick();
        assertEquals(0, calls.previewLayout.getChildCount());
        assertEquals(View.VISIBLE, calls.hideVideoButton.getVisibility());
        assertEquals(View.GONE, calls.showVideoButton.getVisibility());
        calls.hideVideoButton.performClick();
        assertSame(calls.previewLayout, calls.cameraPreview.getParent());
        assertEquals(View.VISIBLE, calls.showVideoButton.getVisibility());

        calls.unmuteButton.performClick();
        assertEquals(R.drawable.mute_mic, icon(calls.unmuteButton));
        calls.unmuteButton.performClick();
        assertEquals(R.drawable.unmute_mic, icon(calls.unmuteButton));

        // The speaker toggles the player volume between 0 and 1, and each state has its own icon.
        calls.speakerButton.performClick();
        assertEquals(0f, calls.player.getVolume(), 0f);
        assertEquals(R.drawable.mute_speaker, icon(calls.speakerButton));
        calls.speakerButton.performClick();
        assertEquals(1f, calls.player.getVolume(), 0f);
        assertEquals(R.drawable.unmute_speaker, icon(calls.speakerButton));

        Camera beforePause = calls.camera;
        // Pause must release the camera and null the field; resume must open a new camera and give
        // it to the same cameraPreview.
        controller.pause();
        assertNull(calls.camera);
        assertTrue(shadowOf(beforePause).isReleased());
        controller.resume();
        assertNotSame(beforePause, calls.camera);
        assertSame(calls.camera, calls.cameraPreview.camera);

        // Disconnect must tear down the call just as back does.
        calls.disconnectButton.performClick();
        assertNull(calls.player.source);
        assertTrue(calls.player.released);
        assertTrue(calls.isFinishing());
    }

    @Test
    public void streamTheServerLacksEndsTheCall() throws Exception {
        Calls calls = call("/streams/missing.mp4").get();
        // The 404 makes the player fail, so until idles the main looper until the error has
        // finished Calls.
        TestServer.until(calls::isFinishing);
        assertEquals("This call can't be played", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.player.released);
    }
}
