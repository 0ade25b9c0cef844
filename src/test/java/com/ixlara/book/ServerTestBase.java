/*
 * Gives every test a newly started ReadApiServer and points the app at it through the
 * readapi.origin system property before any test code runs. The user is signed out at the start
 * and end of each test, so no session carries over. Tests that need a user sign in over real HTTP
 * and copy the reply's token and user fields into the application state. They then drive the
 * Robolectric main looper with waitFor until their UI condition holds. The view helpers search
 * view trees depth-first for visible text.
 */
package com.ixlara.book;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlara.server.ReadApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the discovery screens: a fresh replacement server per test, sign-in through it,
 * and running the main looper until the app's requests are answered.
 */
public abstract class ServerTestBase {
    /**
     * Replaced in every startServer, and a subclass may stop it and start a new one, so read
     * server.origin() again after any restart instead of keeping an old copy.
     */
    protected ReadApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ReadApiServer.start();
        // Set before anything is built, because tests depend on the app sending requests to
        // whatever origin this property names; cutNetwork and the tests that restore the network
        // write the same key.
        System.setProperty("readapi.origin", server.origin());
        // Signing out here stops a token left by an earlier test from making a signed-out test
        // behave as signed in.
        IMReadApplication.getInstance().logout();
        // ButterKnife's click debounce is a static flag re-armed by a main-looper post, which the
        // looper reset between tests drops: re-arm it so a click of an earlier test can't block ours.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the instance argument is null.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        // Signing out again leaves the application signed out for whatever runs next, even if the
        // test signed in.
        IMReadApplication.getInstance().logout();
        server.stop();
    }

    /** Sends the app's next requests to a port nobody listens on. */
    protected static void cutNetwork() {
        // Port 1 on loopback normally has no listener, so connections are refused at once and
        // requests fail quickly instead of timing out. Setting the property back to
        // server.origin() brings the network back.
        System.setProperty("readapi.origin", "http://127.0.0.1:1");
    }

    /** Signs in user 501 (读书人, balance 1200). */
    protected String signIn() throws Exception {
        return signIn("13800000001", "secret1");
    }

    /** Signs in through the server with the app's sign-in fields and keeps token, user id and name as it does. */
    protected String signIn(String phone, String password) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST. The form body is built from the raw
        // phone and password without URL encoding.
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/auth/login/custom").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("user_name=" + phone + "&password=" + password).getBytes("UTF-8"));
        // With the \A delimiter, Scanner returns the whole response as a single token.
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The reply must hold a content object with token, user_id and user_name. A missing key
        // throws JSONException and fails the test at this point.
        JSONObject user = new JSONObject(body).getJSONObject("content");
        IMReadApplication.getInstance().setToken(user.getString("token"));
        IMReadApplication.userInfo.setUser_id(user.getString("user_id"));
        IMReadApplication.userInfo.setUser_name(user.getString("user_name"));
        return user.getString("token");
    }

    /** Runs the main looper until done holds, at most about 10 s. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        // Each round runs 50 ms of looper time and then sleeps 50 ms of real time so the server
        // thread can answer. Over 100 rounds that comes to about 5 s of each, roughly 10 s in all.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The check comes after idling, so even a condition that is already true runs one 50
            // ms slice first. Tests use waitFor(() -> true) to flush posted work this way.
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        // fail throws AssertionError, which ends the test.
        fail("timed out");
    }

    protected static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so conditions can poll before the screen has set
        // its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    /** The shown TextView (or Button) under view whose text is text, else null. */
    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching view that is not shown gives null, and the search goes on among its
            // siblings. Only a visible match is returned.
            return view.isShown() ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched depth-first in index order, and the first visible match
                // wins.
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
