/*
 * Ties a camera preview to a SurfaceView child and drives the decoding. startCamera opens the
 * camera and starts its preview, and startSpot sets enabled and schedules the restart runnable.
 * Each frame that reaches onPreviewFrame starts a new ScanResultTask, which cancels the one before
 * it and calls back into processData. stopSpot and stopCamera undo these steps, and onDestroy also
 * drops the delegate. A scan rectangle can be drawn over the preview.
 */
package com.ixlara.corelibrary.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.ixlara.corelibrary.log.Logger;

/**
 * Camera preview that decodes barcodes: while spotting, each preview frame is decoded off the UI
 * thread (ScanResultTask) and a text found goes to the delegate; otherwise the next frame is asked
 * for.
 */
public class QRCodeView extends FrameLayout implements Camera.PreviewCallback, PreviewDataProcessor,
        SurfaceHolder.Callback {
    /**
     * Milliseconds between startSpot and the run of the restart runnable.
     */
    private static final long SPOT_DELAY = 150;

    Camera camera;
    boolean enabled;
    ScanResultListener listener;

    private final SurfaceView preview;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean surfaceReady;
    private boolean showRect;
    private PreviewDecodeTask task;
    /**
     * Posted on the main-thread handler and removed before every post, so at most one is pending.
     */
    private final RestartPreviewRunnable restart = new RestartPreviewRunnable(this);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setDelegate(ScanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the back camera (portrait) and starts its preview; a camera that cannot be opened is
     * reported to the delegate.
     */
    public void startCamera() {
        // A camera that is already open is reused; a second call opens nothing new.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Camera.open() gives null on a device with no back-facing camera; throwing here sends
            // that case down the same error path.
            if (camera == null) {
                throw new IllegalStateException("no back camera");
            }
            // Rotates the preview display by 90 degrees for portrait use.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (Exception e) {
            Logger.e("QRCodeView startCamera: %s", e.toString());
            // Nulling the field lets a later startCamera try again.
            camera = null;
            if (listener != null) {
                listener.onScanQRCodeOpenCameraError();
            }
        }
    }

    private void startPreview() {
        try {
            // Before the surface exists, the preview starts without a display; surfaceCreated then
            // attaches the holder and restarts it.
            if (surfaceReady) {
                camera.setPreviewDisplay(preview.getHolder());
            }
            camera.startPreview();
        } catch (Exception e) {
            Logger.e("QRCodeView preview: %s", e.toString());
        }
    }

    public void stopCamera() {
        // Spotting stops first, so no decode or frame callback is left using a camera that is
        // about to be released.
        stopSpot();
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                Logger.e("QRCodeView stopCamera: %s", e.toString());
            }
            // Cleared even when stop or release throws, so the next startCamera opens a fresh
            // camera.
            camera = null;
        }
    }

    /**
     * Starts decoding frames (opening the camera first if needed).
     */
    public void startSpot() {
        enabled = true;
        startCamera();
        handler.removeCallbacks(restart);
        handler.postDelayed(restart, SPOT_DELAY);
    }

    public void stopSpot() {
        // Clearing enabled makes onPreviewFrame drop any frame still in flight.
        enabled = false;
        handler.removeCallbacks(restart);
        if (task != null) {
            task.cancelTask();
            task = null;
        }
        if (camera != null) {
            try {
                // Removes a one-shot frame callback that may still be armed.
                camera.setOneShotPreviewCallback(null);
            } catch (Exception e) {
                Logger.e("QRCodeView stopSpot: %s", e.toString());
            }
        }
    }

    /**
     * Only sets a flag and redraws; no code in this class ever hides the rectangle again.
     */
    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    public void openFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) {
            return;
        }
        try {
            // A failure from getParameters or setParameters, such as an unsupported mode, is
            // logged, and the flash stays as it was.
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(mode);
            camera.setParameters(params);
        } catch (Exception e) {
            Logger.e("QRCodeView flash: %s", e.toString());
        }
    }

    public void onDestroy() {
        stopCamera();
        listener = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after stopSpot, and null buffers, are dropped.
        if (!enabled || data == null) {
            return;
        }
        // Only the newest frame is decoded; an unfinished task for an older frame is cancelled.
        if (task != null) {
            task.cancelTask();
        }
        task = new ScanResultTask(this, camera, data, this, camera).perform();
    }

    /**
     * Decodes a luminance frame; the first try (hybrid binarizer) throws when nothing is found so
     * that the retry (global histogram) runs, and the retry answers null.
     */
    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        // The crop window is the whole frame (0, 0, width, height), and the image is not mirrored.
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(isRetry ? new GlobalHistogramBinarizer(source)
                : new HybridBinarizer(source));
        try {
            return new MultiFormatReader().decode(bitmap, QRCodeDecoder.HINTS).getText();
        } catch (ReaderException e) {
            if (isRetry) {
                return null;
            }
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the rectangle above the children.
        super.dispatchDraw(canvas);
        if (showRect) {
            // The side is two thirds of the shorter edge and the square is centred: a 1080x1920
            // view gets side 720, left 180 and top 600.
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, rectPaint);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // A camera opened before the surface existed is restarted so its preview gets the new
        // display.
        if (camera != null) {
            camera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes; the camera keeps running until stopCamera.
        surfaceReady = false;
    }
}
