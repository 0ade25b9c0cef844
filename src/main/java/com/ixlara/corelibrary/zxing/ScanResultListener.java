/*
 * Callbacks for a scan: decoded text, or a camera-open failure.
 */
package com.ixlara.corelibrary.zxing;

public interface ScanResultListener
{

    void onScanQRCodeSuccess(String result);

    public abstract void onScanQRCodeOpenCameraError();

}
