package com.ixlara.book.discovery.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ixlara.book.discovery.ServerTestBase;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The city reading-activity screen (D J7), its sign-up link (J8) and saving a picture (J9). */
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

    @Test
    public void savesPictureOnce() throws Exception {
        CityReadDetailActivity activity = open("1");
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        String url = server.origin() + "/img/act1.png";
        activity.OnDownload(url, picture);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        activity.OnDownload(url, picture);
        assertEquals("图片已保存，请勿重复保存", ShadowToast.getTextOfLatestToast());
    }
}
