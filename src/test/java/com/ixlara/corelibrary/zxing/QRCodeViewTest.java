/*
 * Feeds synthetic preview frames to QRCodeView through Robolectric's shadow camera. It checks that
 * the delegate receives the decoded text, and receives nothing for a blank frame or once spotting
 * has stopped. Decoding reports back through the main looper, so runDecode alternates sleeping and
 * idling until a result arrives or time runs out. Two further tests call QRCodeDecoder directly,
 * once on a bitmap and once on PNG and JPEG files, and the files also include an EAN-13 barcode.
 * The fields result and cameraError are written by the delegate and read by the tests.
 */
package com.ixlara.corelibrary.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A camera preview frame holding a QR code reaches the delegate as text; a blank frame does not. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeViewTest {
    /**
     * The frame size must match the preview size set on the camera in spotting, or the frame bytes
     * would be read with the wrong dimensions.
     */
    private static final int W = 320;
    private static final int H = 240;

    private String result;
    private boolean cameraError;

    /** An NV21 frame whose luminance plane carries the QR code of text (or nothing). */
    private static byte[] frame(String text) throws Exception {
        // An NV21 frame holds W×H luminance bytes followed by a half-size chroma plane: 320 × 240
        // × 3 / 2 = 115200 bytes. Filling every byte with 255 makes each pixel white.
        byte[] data = new byte[W * H * 3 / 2];
        java.util.Arrays.fill(data, (byte) 255);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (matrix.get(x, y)) {
                        // Dark modules become luminance 0, offset by 60 columns and 20 rows to
                        // centre the 200×200 code: (320 − 200) / 2 = 60 and (240 − 200) / 2 = 20.
                        // The row index times W gives the row start.
                        data[(y + 20) * W + x + 60] = 0;
                    }
                }
            }
        }
        return data;
    }

    private QRCodeView spotting() {
        QRCodeView view = new QRCodeView(RuntimeEnvironment.getApplication());
        view.setDelegate(new ScanResultListener() {
            @Override
            public void onScanQRCodeSuccess(String text) {
                result = text;
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                cameraError = true;
            }
        });
        // startSpot opens the camera. The non-null check makes sure the calls below act on a real
        // shadow camera.
        view.startSpot();
        assertNotNull(view.camera);
        Camera.Parameters params = view.camera.getParameters();
        // The reported preview size is set to W×H so that it agrees with the frames built by
        // frame().
        params.setPreviewSize(W, H);
        view.camera.setParameters(params);
        // 300 ms of main-looper time lets delayed start-up work run before any frame is pushed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return view;
    }

    private void runDecode() throws Exception {
        // Up to 100 rounds of 20 ms, about two seconds. The loop stops early once the delegate
        // sets result, so the blank-frame case always waits the full time.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void previewFrameWithCodeGivesItsText() throws Exception {
        QRCodeView view = spotting();
        shadowOf(view.camera).invokePreviewCallback(frame("9787020002207"));
        runDecode();
        assertEquals("9787020002207", result);
        assertFalse(cameraError);
        view.onDestroy();
    }

    @Test
    public void blankFrameGivesNothingAndStoppedViewDropsFrames() throws Exception {
        QRCodeView view = spotting();
        shadowOf(view.camera).invokePreviewCallback(frame(null));
        runDecode();
        assertNull(result);
        Camera camera = view.camera;
        // After stopSpot, a frame passed straight to onPreviewFrame must be dropped. result stays
        // null even though this frame holds a valid code.
        view.stopSpot();
        view.onPreviewFrame(frame("abc"), camera);
        runDecode();
        assertNull(result);
        view.onDestroy();
    }

    @Test
    public void decoderReadsCodeFromBitmap() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 120, 120);
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                // The matrix is requested at 120×120 and copied pixel for pixel, so black marks
                // set modules and white marks everything else.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertEquals("hello", QRCodeDecoder.syncDecodeQRCode(bitmap));
    }

    /** A PNG or JPEG of the code in dir, as a picture file the user picks. */
    private static String write(BitMatrix matrix, File dir, String name) throws Exception {
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = new File(dir, name);
        // The last three characters of the name, "png" or "jpg", choose the ImageIO writer format.
        ImageIO.write(image, name.substring(name.length() - 3), file);
        return file.getPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decoderReadsPngAndJpegFiles() throws Exception {
        File dir = Files.createTempDirectory("codes").toFile();
        for (String type : new String[]{"png", "jpg"}) {
            BitMatrix qr = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 200, 200);
            assertEquals("hello", QRCodeDecoder.syncDecodeQRCode(write(qr, dir, "qr." + type)));
            // The EAN-13 check shows that syncDecodeQRCode on a file also reads this
            // one-dimensional format, not only QR codes.
            BitMatrix ean = new EAN13Writer().encode("9787000000018", BarcodeFormat.EAN_13, 300, 120);
            assertEquals("9787000000018", QRCodeDecoder.syncDecodeQRCode(write(ean, dir, "ean." + type)));
        }
    }
}
