/*
 * A small HTTP layer over HttpURLConnection, with two daemon thread pools (four threads for
 * requests, three for images) and a main-looper Handler for results. get, post and postFile encode
 * their parameters and hand a body to request. request opens a connection through open (URL
 * rewriting, headers, stored cookies), saves response cookies, reads the body and passes it to
 * deliver, which sends it to exactly one HttpCallback method. Image loading shares open, keeps
 * decoded bitmaps in an LRU cache, and uses a weak view-to-key map so a reused ImageView shows
 * only the image it asked for last.
 */
package com.ixlara.corelibrary.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Requests and images over HttpURLConnection on background threads; every answer reaches the
 * caller's HttpCallback on the main thread. A URL on the backend host goes to the origin named by
 * the system property readapi.origin when it is set.
 */
public final class HttpClient {
    /**
     * The prefix that resolve replaces; only URLs starting with it are rewritten.
     */
    static final String API_HOST = "https://readapi.bookapp.example";
    private static final int TIMEOUT = 15000;
    private static final String BOUNDARY = "----IMReadBoundary7MA4YWxkTrZu0gW";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static HttpClient instance;

    /**
     * Daemon threads do not keep the runtime from exiting.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, daemon("HttpClient"));
    private final ExecutorService imageExecutor = Executors.newFixedThreadPool(3, daemon("HttpClient-img"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bounded at 8 MiB of bitmap bytes, because sizeOf returns getByteCount instead of counting
     * entries.
     */
    private final LruCache<String, Bitmap> images = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * Holds the latest key each view asked for. Weak keys let a discarded view be collected, and
     * the synchronized wrapper makes each call on the map atomic.
     */
    private final Map<ImageView, String> pending = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private HttpClient() {
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * A backend URL rewritten to the readapi.origin property, else the URL as written.
     */
    public static String resolve(String url) {
        // With the property set to O, API_HOST + '/books?id=1' becomes 'O/books?id=1'. Other
        // hosts, an unset or empty property, and a null URL pass through unchanged.
        String origin = System.getProperty("readapi.origin");
        if (url != null && !TextUtils.isEmpty(origin) && url.startsWith(API_HOST)) {
            return origin + url.substring(API_HOST.length());
        }
        return url;
    }

    public void get(String tag, String url, int requestCode, Map<String, String> params,
                    Map<String, String> headers, HttpCallback cb) {
        String full = url;
        // Parameters are joined to any query already in the URL, so 'x?a=1' plus {b=2} gives
        // 'x?a=1&b=2'.
        if (params != null && !params.isEmpty()) {
            full = url + (url.contains("?") ? "&" : "?") + encodeForm(params);
        }
        request("GET", full, requestCode, null, null, headers, cb);
    }

    public void post(String tag, String url, int requestCode, Map<String, String> params,
                     Map<String, String> headers, HttpCallback cb) {
        // Null or empty params still give an empty body, so a POST always writes one.
        byte[] body = encodeForm(params).getBytes(UTF8);
        request("POST", url, requestCode, body, "application/x-www-form-urlencoded; charset=utf-8", headers, cb);
    }

    /**
     * Multipart: the form fields, then the bytes as the part "file" (image.jpg).
     */
    public void postFile(byte[] data, String url, int requestCode, Map<String, String> params,
                         Map<String, String> headers, HttpCallback cb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DataOutputStream w = new DataOutputStream(out);
            // Each field becomes its own part with the boundary line, its name and its value;
            // String.valueOf writes a null value as the text 'null'.
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    w.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\n\r\n").getBytes(UTF8));
                    w.write(String.valueOf(e.getValue()).getBytes(UTF8));
                    w.write("\r\n".getBytes(UTF8));
                }
            }
            w.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"image.jpg\""
                    + "\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(UTF8));
            // Null data leaves the file part empty but still sent, and the closing boundary ends
            // with '--'.
            if (data != null) {
                w.write(data);
            }
            w.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(UTF8));
        } catch (IOException e) {
            // a ByteArrayOutputStream does not fail
        }
        request("POST", url, requestCode, out.toByteArray(), "multipart/form-data; boundary=" + BOUNDARY, headers, cb);
    }

    private void request(final String method, final String url, final int requestCode, final byte[] body,
                         final String contentType, final Map<String, String> headers, final HttpCallback cb) {
        // Everything below runs on a pool thread. The callback is reached only through deliver or
        // deliverNetError, which post to the main thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String text;
                int status;
                try {
                    HttpURLConnection conn = open(url, headers);
                    conn.setRequestMethod(method);
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", contentType);
                        OutputStream os = conn.getOutputStream();
                        os.write(body);
                        os.close();
                    }
                    status = conn.getResponseCode();
                    // Response cookies go to the shared HttpCookies store, keyed by scheme, host
                    // and path, so open can send them with later requests.
                    URI cookieUri = cookieUri(conn.getURL());
                    if (cookieUri != null) {
                        HttpCookies.MANAGER.put(cookieUri, conn.getHeaderFields());
                    }
                    // Error statuses carry their body in the error stream. A null stream becomes
                    // empty text, which deliver then treats as not JSON.
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    text = in == null ? "" : new String(readAll(in), UTF8);
                    conn.disconnect();
                } catch (Exception e) {
                    Logger.e("HttpClient %s %s: %s", method, url, e.toString());
                    deliverNetError(cb, requestCode, e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                }
                deliver(cb, requestCode, status, text);
            }
        });
    }

    private HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        // resolve is applied here, so requests and images both honour readapi.origin.
        String target = resolve(url);
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Entries with a null name or value are skipped instead of sent.
                if (e.getKey() != null && e.getValue() != null) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
        }
        URI cookieUri = cookieUri(conn.getURL());
        if (cookieUri != null) {
            // A stored cookie replaces any Cookie header the caller passed in headers, because
            // setRequestProperty overwrites it.
            List<String> cookie = HttpCookies.MANAGER.get(cookieUri,
                    Collections.<String, List<String>>emptyMap()).get("Cookie");
            if (cookie != null && !cookie.isEmpty()) {
                // Several stored values are joined as 'a=1; b=2'.
                conn.setRequestProperty("Cookie", TextUtils.join("; ", cookie));
            }
        }
        return conn;
    }

    /**
     * Scheme, host and path of the URL for the cookie store (characters a URI refuses are quoted).
     */
    private static URI cookieUri(URL url) {
        // The query and fragment are left out, and a port of -1 (none in the URL) is omitted. Any
        // failure returns null, and cookies are then neither sent nor stored.
        try {
            return new URI(url.getProtocol(), null, url.getHost(), url.getPort(), url.getPath(), null, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs on the request thread, so JSON parsing stays off the main thread; only the chosen
     * callback is posted.
     */
    private void deliver(final HttpCallback cb, final int requestCode, final int status, final String text) {
        Object parsed;
        try {
            // nextValue accepts any JSON value; empty text or malformed input throws and becomes
            // null.
            parsed = new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            parsed = null;
        }
        if (!(parsed instanceof JSONObject)) {
            // A body that is not a JSON object (an array, plain text, an HTML page) is a net error
            // such as 'HTTP 502' for status 400 and up, and otherwise a JSON error carrying the
            // raw text.
            if (status >= 400) {
                deliverNetError(cb, requestCode, "HTTP " + status);
                return;
            }
            final String raw = text;
            post(cb, new Runnable() {
                @Override
                public void run() {
                    cb.onJsonError(requestCode, raw);
                }
            });
            return;
        }
        final JSONObject json = (JSONObject) parsed;
        int errorCode = json.optInt("error_code", 0);
        // An object without error_code on a failing status still reports an error; status 500 with
        // {} gives an ErrorVo with 500 and an empty message.
        if (errorCode == 0 && status >= 400) {
            errorCode = status;
        }
        if (errorCode != 0) {
            final ErrorVo error = new ErrorVo(errorCode, json.optString("error_msg", ""));
            post(cb, new Runnable() {
                @Override
                public void run() {
                    cb.onErrorMsg(requestCode, error);
                }
            });
            return;
        }
        // Reached only when error_code is 0 or absent and the status is below 400.
        post(cb, new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(requestCode, json);
            }
        });
    }

    private void deliverNetError(final HttpCallback cb, final int requestCode, final String msg) {
        post(cb, new Runnable() {
            @Override
            public void run() {
                cb.onNetError(requestCode, msg);
            }
        });
    }

    /**
     * A null callback means the request runs only for its side effects and nothing is posted.
     */
    private void post(HttpCallback cb, Runnable r) {
        if (cb != null) {
            mainHandler.post(r);
        }
    }

    /**
     * With no placeholder, the view keeps its current image until the new one arrives.
     */
    public void loadImg(String url, ImageView view) {
        load(url, view, 0, false);
    }

    /**
     * placeholderRes (a colour or a drawable) shows until the image arrives, and stays if it fails.
     */
    public void loadImg(String url, ImageView view, int placeholderRes) {
        load(url, view, placeholderRes, false);
    }

    public void loadRoundImg(String url, ImageView view) {
        load(url, view, 0, true);
    }

    /**
     * Everything up to queueing runs on the calling thread and touches the view, so it is meant to
     * be called from the main thread.
     */
    private void load(final String url, final ImageView view, int placeholderRes, final boolean round) {
        if (view == null) {
            return;
        }
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        if (TextUtils.isEmpty(url)) {
            // Clearing the view's pending key means an image still loading for an earlier URL is
            // not shown over the placeholder.
            pending.remove(view);
            return;
        }
        // Round and plain versions of one URL are cached under separate keys.
        final String key = (round ? "round:" : "") + url;
        Bitmap cached = images.get(key);
        if (cached != null) {
            pending.remove(view);
            view.setImageBitmap(cached);
            return;
        }
        // Recorded before queueing, so a later load for the same view overwrites the key and wins.
        pending.put(view, key);
        imageExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = open(url, null);
                    // An error status or an undecodable body leaves bitmap null; the placeholder,
                    // if any, stays and the pending entry is kept.
                    if (conn.getResponseCode() < 400) {
                        bitmap = BitmapFactory.decodeStream(conn.getInputStream());
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    Logger.e("loadImg %s: %s", url, e.toString());
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap shown = round ? toRound(bitmap) : bitmap;
                // Cached even when the view has since moved on, so the next request for this key
                // is served from memory.
                images.put(key, shown);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // only the latest request of a recycled view is shown
                        if (key.equals(pending.get(view))) {
                            pending.remove(view);
                            view.setImageBitmap(shown);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap toRound(Bitmap src) {
        // Crops to a centred square: a 200x100 source gives a size of 100 and is drawn at (-50,
        // 0), keeping its middle 100 columns.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The circle is drawn first; SRC_IN then keeps source pixels only where the circle is,
        // with anti-aliased edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }

    /**
     * Writes the bitmap to path now (JPEG for a .jpg/.jpeg name, PNG otherwise), making its folder.
     */
    public void saveFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Lower-cased so that 'A.JPG' also counts as JPEG.
        String lower = path.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(format, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * URL-encodes keys and values as UTF-8 and joins them with '&' in the map's iteration order. A
     * null value becomes empty, so {q="a b", n=null} gives 'q=a+b&n=', and null params give an
     * empty string.
     */
    private static String encodeForm(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                try {
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                } catch (IOException ex) {
                    // UTF-8 is always there
                }
            }
        }
        return sb.toString();
    }

    /**
     * Reads to the end and closes the stream even when a read fails.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
