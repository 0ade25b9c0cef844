package com.ixlara.book.main;

import android.os.Looper;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.server.ReadApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh replacement server per test, signed out, on the shelf tab, out of edit mode.
 */
public abstract class MainTestBase {
    protected ReadApiServer server;

    @Before
    public void startServer() {
        server = ReadApiServer.start();
        System.setProperty("readapi.origin", server.origin());
        IMReadApplication.getInstance().logout();
        BookBroadcasts.currentTab = 0;
        IMReadApplication.isShelfEditMode = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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
}
