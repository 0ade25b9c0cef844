/*
 * Re-arms a QRCodeView for its next frame by registering it as the camera's one-shot preview
 * callback. This happens only while the view has a camera and is enabled; errors are printed and
 * dropped.
 */
package com.ixlara.corelibrary.zxing;

final class RestartPreviewRunnable implements Runnable
{

    /* ***************************************************
     * Fields
     * ***************************************************/
    final QRCodeView view;

    /* ***************************************************
 * Public methods
 * ***************************************************/
    RestartPreviewRunnable(QRCodeView view)
    {
        this.view = view;
    }

    public final void run(){
        if(view.camera != null && view.enabled){
            try{
                view.camera.setOneShotPreviewCallback(view);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
