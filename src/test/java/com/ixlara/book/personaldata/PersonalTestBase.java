package com.ixlara.book.personaldata;

import android.os.Looper;

import com.ixlara.book.IMReadApplication;
import com.ixlara.server.ReadApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh replacement server per test, signed out at the start; sign-in through the server and
 * running the main looper until the app's requests are answered.
 */
public abstract class PersonalTestBase {
    protected ReadApiServer server;

    @Before
    public void startServer() {
        server = ReadApiServer.start();
        System.setProperty("readapi.origin", server.origin());
        IMReadApplication.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in user 501 (读书人, balance 1200) straight through the server. */
    protected void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/auth/login/custom").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("user_name=13800000001&password=secret1".getBytes("UTF-8"));
        JSONObject user = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("content");
        IMReadApplication.getInstance().setToken(user.getString("token"));
        IMReadApplication.userInfo.setUser_id(user.getString("user_id"));
        IMReadApplication.userInfo.setUser_name(user.getString("user_name"));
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

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
