/*
 * Decode task whose result, delivered on the UI thread, goes to the view's listener or re-arms the
 * camera for another frame.
 */
package com.ixlara.corelibrary.zxing;

import android.hardware.Camera;
import android.text.TextUtils;

/**
 * Handles the decode result on the UI thread. The superclass camera supplies the preview size;
 * callbackCamera is re-armed for the next frame.
 */
final class ScanResultTask extends PreviewDecodeTask
{
    /* ***************************************************
     * Fields
     * ***************************************************/
    final QRCodeView view;
    /**
     * Shadows the superclass camera; this one is the callbackCamera argument, used only for
     * re-arming.
     */
    final Camera camera;

    ScanResultTask(QRCodeView view, Camera camera, byte[] previewData, PreviewDataProcessor processor, Camera callbackCamera)
    {
        super(camera, previewData, processor);
        this.view = view;
        this.camera = callbackCamera;
    }

    private void handleResult(String result)
    {
        // A disabled view drops the result without requesting a new frame, which ends the scan
        // loop.
        if (!view.enabled)
            return;
        if (view.listener != null && !TextUtils.isEmpty(result)) {
            try {
                view.listener.onScanQRCodeSuccess(result);
            } catch (Exception e) {
            }
        } else {
            // A null or empty result, or no listener, requests exactly one more frame, so decoding
            // repeats frame by frame until text is found.
            try {
                camera.setOneShotPreviewCallback(view);
            } catch (Exception e) {
            }
        }
    }
    /* ***************************************************
 * Override methods
 * ***************************************************/

    protected final void onPostExecute(Object result)
    {
        // doInBackground returns a String or null, so the cast holds.
        handleResult((String)result);
    }
}
