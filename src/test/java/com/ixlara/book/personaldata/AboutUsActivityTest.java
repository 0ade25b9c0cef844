/*
 * Opens the about screen fresh for each test, after resetting the static tap guards. It checks the
 * version text and where each row's tap leads by reading Robolectric's record of started
 * activities. getNextStartedActivity removes the intent it returns, so a null result after a
 * second tap means that tap started nothing new.
 */
package com.ixlara.book.personaldata;

import android.content.Intent;
import android.os.Looper;

import com.ixlara.book.base.WebViewActivity;
import com.ixlara.book.util.ClickUtils;
import com.ixlara.tianjin.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us (A-main J34): version, the official site in the browser, the user agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private AboutUsActivity activity;

    @Before
    public void open() throws Exception {
        // The double-tap guards (ClickUtils, ButterKnife's debouncer) are static and outlive a test,
        // while the fake clock restarts.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A value of -1000000 ms puts the last recorded tap far before the fake clock's start, so
        // the first tap in any test is never treated as a double tap.
        last.setLong(null, -1000000L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // ButterKnife's listener switches enabled off on a click and back on only when its posted
        // reset runs; forcing it to true stops a leftover false from blocking this test's first
        // click.
        enabled.setBoolean(null, true);
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @Test
    public void showsVersion() {
        // Any non-empty text passes; the version value itself is not pinned.
        assertTrue(activity.versionCode.getText().length() > 0);
    }

    @Test
    public void officialSiteOpensInBrowser() {
        activity.findViewById(R.id.about_official_rel).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://official.example/", started.getDataString());
    }

    @Test
    public void userAgreementOpensPage() {
        activity.findViewById(R.id.about_user_rel).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("用户协议", started.getStringExtra("intent_title"));
        // startsWith leaves room for anything added after the page path.
        assertTrue(started.getStringExtra("intent_url").startsWith("http://m.bookapp.example/literary/compact.html"));
    }

    @Test
    public void quickSecondTapOpensNothingMore() {
        activity.findViewById(R.id.about_official_rel).performClick();
        // Idling the main looper for 100 ms lets ButterKnife's posted re-enable run, so a blocked
        // second tap cannot come from the debouncer still being off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("http://official.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.about_official_rel).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
