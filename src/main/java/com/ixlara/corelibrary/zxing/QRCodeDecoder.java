/*
 * Decodes barcodes from still images with ZXing. A file path is first loaded as a downsampled
 * Bitmap. Its pixels are wrapped in an RGBLuminanceSource and read by MultiFormatReader with the
 * shared HINTS map. HybridBinarizer is tried first, and GlobalHistogramBinarizer only if that
 * throws. Decoding exceptions are caught, so callers get null on failure.
 */
package com.ixlara.corelibrary.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public final class QRCodeDecoder {


    /**
     * Shared hint map used by every decode and filled once by the static block. It lists every
     * format the reader should try, asks for the slower TRY_HARDER search, and sets the character
     * set to UTF-8.
     */
    public static final Map<DecodeHintType, Object> HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
    static {
        Collection<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

	/**
	 * Decodes the file twice. The first pass, with inJustDecodeBounds, reads only the size. The
	 * second decodes pixels with inSampleSize set to outHeight / 400, floored to 1. A
	 * 3000-pixel-tall image gives 7, while anything under 800 pixels tall loads at full size. The
	 * platform may round the sample size down to a power of two. An unreadable file yields null.
	 */
	private static Bitmap loadDownsampledBitmap(String imagePath) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            // 按图片高度计算采样率, 避免加载过大的图片
            int sampleSize = options.outHeight / 400;
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(imagePath, options);
            
        } catch (Exception e) {
        }

        return bitmap;
    }

	public static String syncDecodeQRCode(String picturePath) {
        // A null bitmap from a failed load makes the overload below return null.
        return syncDecodeQRCode(loadDownsampledBitmap(picturePath));
    }

    /**
     * Copies every pixel into an int array of width*height entries, so memory grows with image
     * size.
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        String result = null;
        RGBLuminanceSource rawBitmap = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            rawBitmap = new RGBLuminanceSource(width, height, pixels);

            BinaryBitmap hybridBitmap = new BinaryBitmap(new HybridBinarizer(rawBitmap));// 优化精度
            Result res = new MultiFormatReader().decode(hybridBitmap, HINTS);
            result = res.getText();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback runs only once the luminance source exists; an earlier failure, such as
            // a null bitmap, goes straight to returning null.
            if (rawBitmap != null) {
                try {
                    // One global threshold for the whole image can succeed where local
                    // thresholding threw, for example with a NotFoundException.
                    BinaryBitmap histogramBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(rawBitmap));// 提高识别的速度
                    Result res = new MultiFormatReader().decode(histogramBitmap, HINTS);
                    result = res.getText();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
        return result;
    }
}
