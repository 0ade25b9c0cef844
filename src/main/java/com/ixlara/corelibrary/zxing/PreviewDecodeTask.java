/*
 * Decodes one camera preview frame off the UI thread. perform starts the AsyncTask, doInBackground
 * rotates the frame and hands it to the PreviewDataProcessor, and the returned string becomes the
 * task result for a subclass such as ScanResultTask to handle. cancelTask stops the task and
 * onCancelled drops the processor.
 */
package com.ixlara.corelibrary.zxing;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;

public class PreviewDecodeTask extends AsyncTask
{

    private Camera camera;
    private byte[] previewData;
    private PreviewDataProcessor processor;

    public PreviewDecodeTask(Camera camera, byte[] previewData, PreviewDataProcessor processor){
        this.camera = camera;
        this.previewData = previewData;
        this.processor = processor;
    }

    private String decodePreview(){
        String result = null;
        // The size comes from the live camera, so previewData must hold at least width*height
        // bytes of a frame taken at this size.
        Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
        final int w = size.width;  //宽度
        final int h = size.height;
        final byte[] data = new byte[previewData.length];
        // Rotates the first w*h bytes 90° clockwise: source (x, y) lands at row x, column h-1-y of
        // an h-wide image. With w=4, h=3, pixel (0,0) goes to index 2. Any bytes past w*h stay
        // zero.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++)
                data[x * h + h - y - 1] = previewData[x + y * w];
        }
        try {
            if(processor != null)
                result = processor.processData(data, h, w, false);
        } catch (Exception e) {
            try {
                // A thrown exception earns one retry with isRetry true; a second failure leaves
                // result null.
                result = processor.processData(data, h, w, true);
            } catch (Exception e1) {
            }
        }
        return result;
    }

    /**
     * When the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so a
     * subclass gets no result.
     */
    public void cancelTask(){
        if(getStatus() != Status.FINISHED){
            cancel(true);
        }
    }

    protected void onCancelled() {
        super.onCancelled();
        processor = null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return decodePreview();
    }

    public PreviewDecodeTask perform()
    {
        // From Honeycomb on, the thread-pool executor lets frames decode in parallel; older
        // releases use plain execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        else
            execute(new Void[0]);
        return this;
    }
}
