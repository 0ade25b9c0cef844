/*
 * Contract for turning a frame's bytes and dimensions into text.
 */
package com.ixlara.corelibrary.zxing;

public interface PreviewDataProcessor
{
    public abstract String processData(byte[] data, int width, int height, boolean isRetry);
}
