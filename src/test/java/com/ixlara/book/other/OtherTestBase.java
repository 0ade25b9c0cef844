/*
 * Adds three helpers to ServerTestBase. One is a direct GET on the server's API path that carries
 * the signed-in token. Another is a settle loop that advances the main looper, and the last waits
 * for the next started activity.
 */
package com.ixlara.book.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.ServerTestBase;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The discovery tests' server, sign-in and looper support, plus the signed-in user's token for
 * reading the server directly.
 */
public abstract class OtherTestBase extends ServerTestBase {
    /** GET of a server path such as "digest/list?pages=1&contents=20", as the signed-in user. */
    protected JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/" + path).openConnection();
        // When signed out, no token header is sent, so the server answers as an anonymous caller.
        if (IMReadApplication.getInstance().isLogin()) {
            c.setRequestProperty("token", IMReadApplication.getInstance().getToken());
        }
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Runs the main looper for about 2 s of clock and real time. */
    protected static void settle() throws Exception {
        // Twenty rounds of 100 ms of looper clock and a 50 ms sleep, which adds up to 2 s of
        // looper clock and 1 s of real sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The next activity started from a, or fails. */
    protected static Intent started(final Activity a) throws Exception {
        // A one-element array lets the lambda keep the intent it polled, since
        // getNextStartedActivity takes it off the queue.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
