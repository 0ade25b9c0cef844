/*
 * Adds a toast wait to the shared server test base used by the personal screen tests.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.ServerTestBase;

import org.robolectric.shadows.ShadowToast;

/**
 * A fresh replacement server per test, signed out at the start; sign-in through the server and
 * running the main looper until the app's requests are answered.
 */
public abstract class PersonalTestBase extends ServerTestBase {
    /**
     * Polls until the latest toast equals the text exactly; an earlier matching toast that a later
     * one replaced does not count.
     */
    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
