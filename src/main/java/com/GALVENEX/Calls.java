/*
 * Plays a media address passed in the "Random" extra with ExoPlayer while a camera preview sits in
 * a small box on top, and offers buttons to hide or show that preview, switch camera, toggle the
 * mic icon, mute the speaker and end the call. The camera field is shared by onCreate, the swipe
 * handler, onPause and onResume. Each of them releases a camera and sets the field to null before
 * another is opened, and the preview is handed each new camera through setCamera. The player is
 * stopped and released on back press and on the disconnect button, always before the activity
 * closes.
 */
package com.GALVENEX;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.PlayerEventListener;
import app.core.util.CameraPreview;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public class Calls extends Activity {
    /**
     * Built in onCreate from the user agent and the bandwidth meter, then passed to the media
     * source so every network read goes through it.
     */
    public DefaultDataSourceFactory dataSourceFactory;
    /**
     * Holds the player volume captured when the speaker is muted. It is restored on unmute and
     * holds 0 until the first mute tap.
     */
    public float savedVolume;

    public Context context;

    public String mediaUrl;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public BandwidthMeter bandwidthMeter;
    /**
     * Set to true in onCreate and given to the player, so playback starts as soon as enough media
     * is buffered.
     */
    public boolean playWhenReady;
    public LinearLayout previewLayout;

    public Camera camera;
    public CameraPreview cameraPreview;
    /**
     * Tracks which way the next swipe switches. It only flips once a camera facing the other way
     * has been found, and is set back to true when onResume reopens the front camera.
     */
    public boolean useFrontCamera = true;
    public ImageView hideVideoButton, disconnectButton, speakerButton, unmuteButton, blockButton, showVideoButton, swipeButton;
    /**
     * Flipped by the microphone button, which picks its icon from the new value.
     */
    public Boolean muted = false;
    public Boolean speakerMuted = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.stop();
        player.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.b_calling);

        context = this;

        mediaUrl = getIntent().getStringExtra("Random");
        bandwidthMeter = new DefaultBandwidthMeter();
        String versionName = "?";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the default version name
        }
        // Gives a header of the form mediaPlayerSample/<versionName> (Linux;Android <release>)
        // ExoPlayerLib/2.7.0, or "?" in place of the version if the package lookup failed.
        String userAgent = "mediaPlayerSample" + "/" + versionName + " (Linux;Android "
                + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.7.0";
        // The cast lets the same meter also receive transfer events from data sources built by
        // this factory, so it can estimate bandwidth.
        dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, (TransferListener) bandwidthMeter);

        playWhenReady = true;

        playerView = findViewById(R.id.video_viewCall);
        playerView.requestFocus();

        // The track selector shares the bandwidth meter, so the estimate from downloads can steer
        // which tracks it chooses.
        player = new SimpleExoPlayer(new DefaultRenderersFactory(this), new DefaultTrackSelector(bandwidthMeter),
                new DefaultLoadControl());
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);
        player.addListener(new PlayerEventListener(this));

        // The two null arguments leave out the event handler and listener, so this source reports
        // no load events.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(mediaUrl), dataSourceFactory,
                new DefaultExtractorsFactory(), null, null);

        player.prepare(mediaSource);
        // Camera id 1 is opened directly, without checking how many cameras exist or which way it
        // faces.
        camera = Camera.open(1); // Open the front camera by default
        // Rotates the preview 90 degrees to fit the portrait layout.
        camera.setDisplayOrientation(90);

        previewLayout = findViewById(R.id.cPreview);
        ViewGroup.LayoutParams params = previewLayout.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The box is 30% of the screen width and 1.5 times as tall, with the width halved first
        // using integer division. For a 1080 px screen: width 324, 324 / 2 = 162, height 486. For
        // a width of 325 the height is also 486.
        int width = (int) (screenWidth * 0.3);
        int height = 3 * (width / 2);
        params.height = height;
        params.width = width;
        previewLayout.setLayoutParams(params);

        // Create the Preview view
        cameraPreview = new CameraPreview(context, camera);

        previewLayout.addView(cameraPreview);
        swipeButton = findViewById(R.id.swipe);

        // Switches between the back and front cameras. On a device with one camera a tap does
        // nothing.
        swipeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Camera.getNumberOfCameras() > 1) {
                    // Release the current camera
                    if (camera != null) {
                        // The current camera must be released before another is opened, because
                        // Camera.open fails on a camera that is still held. Nulling the field lets
                        // onPause and onResume see that nothing is open.
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                    }

                    // Open the other camera (front or rear)
                    int cameraId = -1;
                    if (useFrontCamera) {
                        // Find the rear camera
                        int numberOfCameras = Camera.getNumberOfCameras();
                        for (int i = 0; i < numberOfCameras; i++) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(i, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                // Open the rear camera
                                cameraId = i;
                                useFrontCamera = false;
                                break;
                            }
                        }
                        // When no camera faces the wanted way, the handler returns after the
                        // release above, so the field stays null until onResume opens camera 1
                        // again.
                        if (cameraId < 0) {
                            // The rear camera does not exist
                            return;
                        }
                    } else {
                        // Find the front camera
                        int numberOfCameras = Camera.getNumberOfCameras();
                        for (int i = 0; i < numberOfCameras; i++) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(i, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                cameraId = i;
                                useFrontCamera = true;
                                break;
                            }
                        }
                        if (cameraId < 0) {
                            // The front camera does not exist
                            return;
                        }
                    }

                    // Open the selected camera
                    camera = Camera.open(cameraId);
                    // Each newly opened camera needs the same 90-degree rotation as the first one.
                    camera.setDisplayOrientation(90);

                    // Set the preview surface
                    cameraPreview.setCamera(camera);
                }
            }
        });
        // Start the camera preview
        camera.startPreview();

        unmuteButton = findViewById(R.id.unmuteCall);
        blockButton = findViewById(R.id.blockCall);
        showVideoButton = findViewById(R.id.visibleCall);
        hideVideoButton = findViewById(R.id.unvisibleCall);
        disconnectButton = findViewById(R.id.disconectCall);
        speakerButton = findViewById(R.id.speakerCall);

        // Tapping this button removes the preview from its box. The two buttons swap visibility so
        // that only one is shown at a time, which keeps addView from being called on a preview
        // that is already attached.
        showVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewLayout.removeView(cameraPreview);
                hideVideoButton.setVisibility(View.VISIBLE);
                showVideoButton.setVisibility(View.GONE);
            }
        });
        hideVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This add is only reachable after the other button has removed the preview.
                // Adding a view that already has a parent throws IllegalStateException.
                previewLayout.addView(cameraPreview);
                showVideoButton.setVisibility(View.VISIBLE);
                hideVideoButton.setVisibility(View.GONE);
            }
        });
        unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (muted) {
                    muted = false;
                    unmuteButton.setImageResource(R.drawable.unmute_mic);
                } else {
                    muted = true;
                    unmuteButton.setImageResource(R.drawable.mute_mic);
                }
            }
        });
        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is stopped and released only when it exists, and finish() is reached
                // either way.
                if (player != null) {

                    player.stop();
                    player.release();
                    finish();
                }
                finish();
            }
        });
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speakerMuted) {
                    speakerMuted = false;
                    // Puts back the value captured on the last mute. For example, 1.0 is saved,
                    // the volume is set to 0, and 1.0 is restored.
                    player.setVolume(savedVolume);
                    speakerButton.setImageResource(R.drawable.unmute_speaker);
                } else {
                    // The value is read before setVolume(0) is called. The unmute branch passes it
                    // back, so this read must stay first.
                    savedVolume = player.getVolume();
                    speakerMuted = true;
                    player.setVolume(0);
                    speakerButton.setImageResource(R.drawable.mute_speaker);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Release the camera when the activity is paused
        if (camera != null) {
            // Frees the camera while the activity is in the background and clears the field so
            // onResume knows to reopen it.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-open the camera when the activity is resumed
        String cameraState = "null";
        // This is only true after onPause has released the camera. It reopens camera 1, the front
        // one, so the next swipe looks for the rear camera again.
        if (camera == null) {
            camera = Camera.open(1);
            useFrontCamera = true;
            camera.setDisplayOrientation(90);
            // Set the preview surface
            cameraPreview.setCamera(camera);
        } else {
            cameraState = "no null";
        }
        // Right after onCreate the camera is still open, so the first onResume logs "no null".
        // After a pause it logs "null" and reopens the camera.
        Log.d("nu", cameraState);
    }

}
