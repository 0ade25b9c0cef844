package com.ixlara.book.util;

import android.os.Looper;

import com.ixlara.book.IMReadApplication;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.server.ReadApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh replacement server per test, signed out, and the app database.
 */
public abstract class UtilTestBase {
    protected ReadApiServer server;
    protected Database db;

    @Before
    public void startServer() {
        server = ReadApiServer.start();
        System.setProperty("readapi.origin", server.origin());
        IMReadApplication.getInstance().logout();
        db = Database.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    @After
    public void stopServer() {
        IMReadApplication.getInstance().logout();
        server.stop();
    }

    /** Signs in through the server and keeps the token as the app's sign-in does. */
    protected String signIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/auth/login/custom").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("username=" + phone + "&password=" + password).getBytes("UTF-8"));
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String token = new JSONObject(body).getJSONObject("content").getString("token");
        IMReadApplication.getInstance().setToken(token);
        return token;
    }

    protected String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + path).openConnection();
        c.setRequestProperty("token", token);
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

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
}
