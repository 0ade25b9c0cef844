/*
 * Resets two static flags before each main-screen test and starts MainActivity with its queued
 * main-looper work already run.
 */
package com.ixlara.book.main;

import android.os.Looper;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.ServerTestBase;
import com.ixlara.book.constant.BookBroadcasts;

import org.junit.Before;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh replacement server per test, signed out, on the shelf tab, out of edit mode.
 */
public abstract class MainTestBase extends ServerTestBase {
    @Before
    public void resetMainScreen() {
        BookBroadcasts.currentTab = 0;
        IMReadApplication.isShelfEditMode = false;
    }

    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the tasks posted during setup, so tabs and menus are settled when the tests
        // read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
