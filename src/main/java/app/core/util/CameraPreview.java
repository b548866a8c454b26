package app.core.util;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera's preview on this view's surface.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    /** Moves the preview to a newly opened camera. */
    public void setCamera(Camera camera) {
        this.camera = camera;
        show(getHolder());
    }

    public void show(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("CameraPreview", "camera preview failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        show(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        show(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Calls owns the camera: it stops and releases it in onPause.
    }
}
