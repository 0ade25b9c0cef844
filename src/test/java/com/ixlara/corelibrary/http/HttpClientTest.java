/*
 * Runs HttpClient against a local HttpServer that records every request and answers by path. A png
 * path returns a 6 by 4 PNG, /denied returns a JSON error_code, /gone returns a 404 with JSON, and
 * /html returns a body that is not JSON. Any other path returns a success JSON plus a Set-Cookie.
 * Backend URLs are sent to the origin in the readapi.origin property, which setup points at this
 * server and teardown clears. Recorder notes which HttpCallback method ran and on which thread.
 * Tests poll it while advancing the paused main looper, because answers are posted there.
 */
package com.ixlara.corelibrary.http;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ixlara.corelibrary.vo.ErrorVo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** HttpClient's answers: success, error_code, non-JSON, unreachable; posts; images. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    /**
     * The server's handler threads add to this list while the test thread reads it, so it is
     * synchronized. Each entry is the method, URI, token header and body separated by spaces; a
     * missing token shows as "null".
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private final Recorder recorder = new Recorder();

    /** Records the one callback that comes, with the thread it came on. */
    static final class Recorder implements HttpCallback {
        String what;
        int code;
        Object value;
        /**
         * True when the callback ran on the main looper's thread.
         */
        boolean onMain;

        /**
         * Each call overwrites the fields, so only the last callback is kept. The waits stop at
         * the first one.
         */
        private void got(String what, int code, Object value) {
            this.what = what;
            this.code = code;
            this.value = value;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onSuccess(int requestCode, JSONObject json) {
            got("success", requestCode, json);
        }

        @Override
        public void onErrorMsg(int requestCode, ErrorVo error) {
            got("error", requestCode, error);
        }

        @Override
        public void onJsonError(int requestCode, Object raw) {
            got("json", requestCode, raw);
        }

        @Override
        public void onNetError(int requestCode, String msg) {
            got("net", requestCode, msg);
        }
    }

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // The request body is read into memory so it can be recorded before the reply is
            // chosen.
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("token") + " " + body.toString("UTF-8"));
            String path = exchange.getRequestURI().getPath();
            String reply;
            int status = 200;
            if (path.endsWith(".png")) {
                // The image is drawn with java.awt on the JVM running the test. Its width of 6 is
                // checked after HttpClient decodes it.
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", png);
                // The content length is the exact size of the PNG bytes.
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
                exchange.close();
                return;
            }
            if (path.endsWith("/denied")) {
                reply = "{\"error_code\":401,\"error_msg\":\"请先登录\"}";
            } else if (path.endsWith("/gone")) {
                status = 404;
                // The JSON here has no error_code, and the test below expects error code 404, so
                // the HTTP status is used when the body has no code.
                reply = "{\"error_msg\":\"没有了\"}";
            } else if (path.endsWith("/html")) {
                reply = "<html>not json</html>";
            } else {
                // Only the success path sets this cookie, so the first test can check what
                // HttpCookies stored.
                exchange.getResponseHeaders().add("Set-Cookie", "userPhone=13800000001; Path=/");
                reply = "{\"content\":{\"name\":\"书\"},\"error_code\":0}";
            }
            byte[] bytes = reply.getBytes("UTF-8");
            // The length is the UTF-8 byte count, not the character count, because each Chinese
            // character takes three bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The property is set after start, when the port picked through port 0 can be read.
        System.setProperty("readapi.origin", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        // Clearing the property stops later tests from sending requests to this stopped server.
        System.clearProperty("readapi.origin");
    }

    /**
     * Runs up to 200 rounds of a 25 ms sleep plus 25 ms of looper time, about 5 s of real time,
     * before failing.
     */
    private void waitForAnswer() throws Exception {
        for (int i = 0; i < 200 && recorder.what == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        if (recorder.what == null) {
            fail("no callback");
        }
    }

    private static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", "t1");
        return headers;
    }

    @Test
    public void backendUrlGoesToOriginAndWholeBodyToOnSuccess() throws Exception {
        // The URL's scheme and host are replaced by the origin. Only the path and query reach the
        // server, as the first recorded entry shows.
        HttpClient.getInstance().get("tag", "https://readapi.bookapp.example/api/v5/page?id=2", 3, null, headers(), recorder);
        waitForAnswer();
        assertEquals("success", recorder.what);
        assertEquals(3, recorder.code);
        assertTrue(recorder.onMain);
        assertEquals("书", ((JSONObject) recorder.value).getJSONObject("content").getString("name"));
        // The trailing space is the empty body of the GET.
        assertEquals("GET /api/v5/page?id=2 t1 ", seen.get(0));
        List<HttpCookie> cookies = HttpCookies.getCookies("127.0.0.1");
        assertEquals("13800000001", cookies.get(0).getValue());
    }

    @Test
    public void nonZeroErrorCodeGoesToOnErrorMsg() throws Exception {
        // The HTTP status is 200, but error_code 401 in the body sends the answer to onErrorMsg
        // with the body's code and message.
        HttpClient.getInstance().get(null, "https://readapi.bookapp.example/api/v5/denied", 7, null, headers(), recorder);
        waitForAnswer();
        assertEquals("error", recorder.what);
        assertEquals(7, recorder.code);
        assertTrue(recorder.onMain);
        assertEquals(401, ((ErrorVo) recorder.value).getError_code());
        assertEquals("请先登录", ((ErrorVo) recorder.value).getError_msg());
    }

    @Test
    public void errorStatusWithJsonGoesToOnErrorMsg() throws Exception {
        HttpClient.getInstance().get(null, "https://readapi.bookapp.example/api/v5/gone", 2, null, headers(), recorder);
        waitForAnswer();
        assertEquals("error", recorder.what);
        assertEquals(404, ((ErrorVo) recorder.value).getError_code());
        assertEquals("没有了", ((ErrorVo) recorder.value).getError_msg());
    }

    @Test
    public void bodyThatIsNotJsonGoesToOnJsonError() throws Exception {
        HttpClient.getInstance().get("", "https://readapi.bookapp.example/api/v5/html", 5, null, headers(), recorder);
        waitForAnswer();
        assertEquals("json", recorder.what);
        assertEquals(5, recorder.code);
        // onJsonError receives the raw body as a string.
        assertEquals("<html>not json</html>", recorder.value);
    }

    @Test
    public void unreachableServerGoesToOnNetError() throws Exception {
        // Nothing is expected to listen on port 1, so the post fails to connect. The failure is
        // still delivered on the main thread.
        System.setProperty("readapi.origin", "http://127.0.0.1:1");
        HttpClient.getInstance().post("", "https://readapi.bookapp.example/api/v5/x", 9, new HashMap<>(), headers(), recorder);
        waitForAnswer();
        assertEquals("net", recorder.what);
        assertEquals(9, recorder.code);
        assertTrue(recorder.onMain);
    }

    @Test
    public void loadImgShowsPlaceholderThenTheImage() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        HttpClient.getInstance().loadImg("https://readapi.bookapp.example/img/cover.png", view, android.R.color.black);
        // The placeholder is set before loadImg returns, before any network work is done.
        assertTrue(view.getDrawable() instanceof ColorDrawable);
        // Polls until the decoded bitmap replaces the placeholder.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertEquals(6, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // Image requests carry no token header and no body.
        assertTrue(seen.contains("GET /img/cover.png null "));
    }

    @Test
    public void postSendsEncodedFormFields() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("name", "书 单");
        // A post with a null callback must not throw. The second, identical post with the recorder
        // gives the wait something to detect.
        HttpClient.getInstance().post(null, "https://readapi.bookapp.example/api/v5/add", 1, params, headers(), null);
        HttpClient.getInstance().post(null, "https://readapi.bookapp.example/api/v5/add", 1, params, headers(), recorder);
        waitForAnswer();
        assertEquals("success", recorder.what);
        // Form fields are sent as UTF-8 percent escapes, with a plus sign for the space.
        assertTrue(seen.contains("POST /api/v5/add t1 name=%E4%B9%A6+%E5%8D%95"));
    }

    @Test
    public void postFileSendsFieldsAndBytesAsMultipart() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("type", "37");
        // The bytes go in a part named "file" with filename image.jpg. Each field gets its own
        // part, with its value after a blank line and CRLF line ends.
        HttpClient.getInstance().postFile("JPEGDATA".getBytes("UTF-8"), "https://readapi.bookapp.example/api/v5/review/add/multi",
                4, params, headers(), recorder);
        waitForAnswer();
        assertEquals("success", recorder.what);
        String request = seen.get(0);
        // The request is passed as the message, so a failure prints the whole recorded request.
        assertTrue(request, request.contains("name=\"type\"\r\n\r\n37\r\n"));
        assertTrue(request, request.contains("name=\"file\"; filename=\"image.jpg\""));
        assertTrue(request, request.contains("JPEGDATA"));
    }
}
