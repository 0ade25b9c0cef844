/*
 * Drives BaseTopADUtils on a plain Robolectric activity. showView reads an ad stored as JSON in
 * PrefsUtil under PollingADEntity.KEY_LOCAL, so each test stores it first. The ad is shown in a
 * popup, which a timer, a tap or an upward swipe then closes, and the showing is reported to a
 * server. Touches are sent to the popup's content view, and the paused main looper is idled so
 * that posted clicks, dismissals and delayed hides run. The logging test points the readapi.origin
 * property at a local recorder server.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixlara.book.bean.PollingADEntity;
import com.ixlara.book.discovery.activity.BookListActivity;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The top ad banner (issue 14): shown from the stored polling ad, tapped, logged. */
@RunWith(RobolectricTestRunner.class)
public class TopAdTest extends UtilTestBase {
    private Activity activity;
    /**
     * A new instance is built on a new activity before every test, so popup state never carries
     * from one test to the next.
     */
    private BaseTopADUtils topAd;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        topAd = new BaseTopADUtils(activity);
    }

    private static void storeAd() {
        // The asserts below tie these fields to the screen. name and brief open and close the info
        // text, and button_name is the button text. relation_id 66, show_class 3 and content_id 1
        // appear in the logged URL as intercut_id, show_class and book_id.
        PrefsUtil.put(PollingADEntity.KEY_LOCAL, "{\"type\":7,\"content_id\":\"1\",\"name\":\"限时免费\",\"brief\":\"今日好书\","
                + "\"font_color\":\"ff0000\",\"style\":25,\"button_name\":\"去看看\",\"relation_id\":\"66\",\"show_class\":3}");
    }

    /**
     * Sends a down, a move and an up at x 10, 50 ms apart, with the same down time. The tests use
     * a 2 px move as a tap and a 180 px upward move as a swipe. Idling afterwards runs whatever
     * the view posted.
     */
    private void touch(float fromY, float toY) {
        View view = topAd.popup.getContentView();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsStoredAdThenHidesAfterTenSeconds() {
        storeAd();
        topAd.showView();
        View view = topAd.popup.getContentView();
        assertTrue(topAd.popup.isShowing());
        String info = ((TextView) view.findViewById(R.id.info)).getText().toString();
        assertTrue(info.startsWith("限时免费") && info.endsWith("今日好书"));
        assertEquals("去看看", ((TextView) view.findViewById(R.id.onclick)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.img).getVisibility());
        // showView records when the ad was shown. The clock is not fixed, so any positive value
        // passes.
        assertTrue(PrefsUtil.getLong(PollingADEntity.KEY_SHOW_TIME, 0) > 0);

        // idleFor moves the paused looper's clock forward 10 s, which runs the delayed hide
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(topAd.popup.isShowing());
    }

    @Test
    public void tapOpensItsContent() {
        storeAd();
        topAd.showView();
        // Moving from y 20 to 22 counts as a tap. The popup closes and BookListActivity is started
        // from the activity.
        touch(20, 22);
        assertFalse(topAd.popup.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void upwardSwipeOnlyCloses() {
        storeAd();
        topAd.showView();
        // Moving up from y 200 to 20 only dismisses the popup, so no activity is queued.
        touch(200, 20);
        assertFalse(topAd.popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showIsLogged() throws Exception {
        final List<String> logged = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS pick a free port, which is read back below to build the origin.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            logged.add(ex.getRequestURI().toString());
            // Every request gets status 200 with an empty JSON object, so the client sees success.
            byte[] body = "{}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        recorder.start();
        try {
            // The app sends its backend requests to the origin in this property, so the log
            // request reaches the recorder.
            System.setProperty("readapi.origin", "http://127.0.0.1:" + recorder.getAddress().getPort());
            storeAd();
            topAd.showView();
            // The log request is sent off the test thread, so the test polls until the recorder
            // has seen it.
            waitFor(() -> !logged.isEmpty());
            assertEquals("/api/v5/intercut/log?intercut_id=66&event=1&show_class=3&book_id=1", logged.get(0));
        } finally {
            // stop(0) shuts the recorder down at once, even if the assertion failed.
            recorder.stop(0);
        }
    }
}
