/*
 * Starts and stops a Camera's preview on this view's surface. The preview needs both a camera and
 * a created surface, so setCamera and surfaceCreated each start it when the other is already in
 * place. surfaceDestroyed stops the preview but keeps the camera. The view itself never opens or
 * releases the camera.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixlara.corelibrary.log.Logger;

import java.io.IOException;

/**
 * Shows a camera's preview. setCamera(camera) starts it (now, or once the surface exists);
 * setCamera(null) stops the preview of the camera held before.
 */
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean surfaceReady;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        // Setting the same camera again leaves its preview running. Switching to another camera or
        // to null stops the old preview first.
        if (this.camera != null && this.camera != camera) {
            stopPreview();
        }
        this.camera = camera;
        if (camera != null && surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // Applies a fixed 90 degree rotation whatever the device orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Logger.e("camera preview failed: " + e);
        }
    }

    private void stopPreview() {
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            Logger.e("camera stopPreview failed: " + e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            stopPreview();
        }
    }
}
