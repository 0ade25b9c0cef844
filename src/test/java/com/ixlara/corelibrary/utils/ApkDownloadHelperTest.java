/*
 * Starts a local HTTP server that serves a fixed byte body, asks ApkDownloadHelper to fetch it,
 * and checks two things: that an install intent follows, and that the saved file holds exactly
 * those bytes. The server is created before each test and stopped after it, so every run binds a
 * fresh port. The test polls because the download finishes off the main thread, while the install
 * activity starts only when the main looper runs.
 */
package com.ixlara.corelibrary.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlara.corelibrary.downLoadManager.DownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The APK job (C J11): download into the app's download folder, then the install intent. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadHelperTest {
    /**
     * These bytes are not a real package. The test only compares them byte for byte with the saved
     * file, so their content never matters.
     */
    private static final byte[] APK = "PK-not-really-an-apk".getBytes();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built. A
        // backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/reader.apk", exchange -> {
            // Sending the exact body length gives a fixed-length response, so the client knows
            // where the body ends.
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void downloadsThenAsksToInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/reader.apk";
        ApkDownloadHelper helper = ApkDownloadHelper.getInstance(app);
        helper.downloadTask(url, "apk-1", "com.example.not.installed");

        Intent install = null;
        // Up to 200 rounds of 20 ms gives about four seconds. Sleeping lets the download thread
        // progress, and idling the main looper runs the callbacks it posted, including the one
        // that starts the install activity.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Once the intent is seen, the task must already be marked finished and saved under the
        // URL's last path segment.
        DownloadTask task = helper.getTaskbyUrl(url);
        assertEquals(DownloadTask.STATUS_FINISHED, task.getStatus());
        File file = new File(task.getDownloadSavePath());
        assertEquals("reader.apk", file.getName());
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
        // Clears the helper's tasks so none is left behind from this test.
        helper.removeAllDownloadTask();
    }
}
