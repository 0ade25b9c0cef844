package com.ixlara.book.discovery.activity;

import android.content.Intent;

import com.ixlara.book.discovery.ServerTestBase;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The city reading-activity screen (D J7) and its sign-up link (J8). */
@RunWith(RobolectricTestRunner.class)
public class CityReadDetailActivityTest extends ServerTestBase {

    private CityReadDetailActivity open(String id) throws Exception {
        Intent intent = new Intent().putExtra("intent_url", server.origin() + "/img/act" + id + ".png")
                .putExtra("content_id", id);
        CityReadDetailActivity activity = Robolectric.buildActivity(CityReadDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.mentity != null);
        return activity;
    }

    @Test
    public void showsActivity() throws Exception {
        CityReadDetailActivity activity = open("1");
        assertEquals("江城读书月", activity.cityReadName.getText().toString());
        assertEquals("江城图书馆一楼", activity.cityAddressName.getText().toString());
        assertEquals("2026-04-23", activity.cityTimeName.getText().toString());
    }

    @Test
    public void signUpOpensLink() throws Exception {
        CityReadDetailActivity activity = open("1");
        activity.onMenuItemClick(new RoboMenuItem(R.id.baoming));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://m.bookapp.example/act/1", started.getDataString());
    }

    @Test
    public void signUpWithoutLinkDoesNothing() throws Exception {
        CityReadDetailActivity activity = open("2");
        activity.onMenuItemClick(new RoboMenuItem(R.id.baoming));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
