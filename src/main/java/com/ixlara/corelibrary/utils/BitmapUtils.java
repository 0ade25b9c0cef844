/*
 * Holds three separate bitmap helpers: a box blur run on a shrunk copy, a blocking image download,
 * and JPEG encoding.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A blurred copy (box blur, three passes, on a quarter-size copy scaled back up).
     */
    public static Bitmap blurBitmap(Context context, Bitmap src, int radius) {
        if (src == null) {
            return null;
        }
        // Blurring a quarter-size copy cuts the work about sixteenfold: 1000x600 becomes 250x150,
        // and a side of 1 to 3 pixels still keeps 1.
        int w = Math.max(1, src.getWidth() / 4);
        int h = Math.max(1, src.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // The radius shrinks along with the image: radius 10 gives r 2, a 5-pixel window, and
        // radii 0 through 7 all give r 1.
        int r = Math.max(1, radius / 4);
        // Three horizontal-then-vertical box passes approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            px = boxBlur(px, w, h, r, true);
            px = boxBlur(px, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(out, src.getWidth(), src.getHeight(), true);
    }

    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                int n = 0;
                // The window is clipped at the edges, so n counts only real pixels: at i 0 with r
                // 2 it averages 3 pixels, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255 and the other channels are masked,
                    // so each average fits back into 8 bits.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    /**
     * Downloads and decodes an image on the calling thread; null on any failure.
     */
    public static Bitmap returnBitmap(String url) {
        try {
            // Both timeouts are 15 s. An HTTP error, or network use on the main thread, throws and
            // ends in null; data BitmapFactory cannot decode also gives null.
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpClient.resolve(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            Logger.e("returnBitmap %s: %s", url, e.toString());
            return null;
        }
    }

    /**
     * JPEG bytes of the bitmap.
     */
    public static byte[] Bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail. JPEG has no alpha, so transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
