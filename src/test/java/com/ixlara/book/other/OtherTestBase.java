package com.ixlara.book.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixlara.book.IMReadApplication;
import com.ixlara.server.ReadApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replacement server per test, sign-in through it, and running the main looper until the
 * app's requests are answered.
 */
public abstract class OtherTestBase {
    protected ReadApiServer server;

    @Before
    public void startServer() {
        server = ReadApiServer.start();
        System.setProperty("readapi.origin", server.origin());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String token;

    protected void signIn() throws Exception {
        signIn("13800000001", "secret1");
    }

    protected void signIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/auth/login/custom").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("username=" + phone + "&password=" + password).getBytes("UTF-8"));
        JSONObject user = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("content");
        token = user.getString("token");
        IMReadApplication.getInstance().setToken(token);
        IMReadApplication.userInfo.setUser_id(user.getString("user_id"));
    }

    /** GET of a server path such as "digest/list?pages=1&contents=20", as the signed-in user. */
    protected JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Runs the main looper until done holds, at most about 10 s. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Runs the main looper for about 2 s of clock and real time. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The next activity started from a, or fails. */
    protected static Intent started(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
