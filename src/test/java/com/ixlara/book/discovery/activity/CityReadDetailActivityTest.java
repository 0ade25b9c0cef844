/*
 * Opens the city reading-activity screen with a picture URL on the test server and a content id,
 * then waits for mentity, the loaded activity. The tests check the shown fields and the sign-up
 * menu, which starts a VIEW intent or nothing. They check that saving the same picture twice only
 * saves once. They also open the picture viewer the way the page script would and expect the back
 * key or recreation to remove it.
 */
package com.ixlara.book.discovery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixlara.book.ServerTestBase;
import com.ixlara.tianjin.R;

import info.bribelor.libraryinformation.article.ImageJsBridge;
import info.bribelor.libraryinformation.image.PicInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city reading-activity screen (D J7), its sign-up link (J8), the picture viewer and saving a picture (J9). */
@RunWith(RobolectricTestRunner.class)
public class CityReadDetailActivityTest extends ServerTestBase {

    private CityReadDetailActivity open(String id) throws Exception {
        // The picture is served by the same test server under /img/act<id>.png.
        Intent intent = new Intent().putExtra("intent_url", server.origin() + "/img/act" + id + ".png")
                .putExtra("content_id", id);
        CityReadDetailActivity activity = Robolectric.buildActivity(CityReadDetailActivity.class, intent).setup().get();
        // A non-null mentity means the server's reply has been applied. Tests with a cut network
        // build the activity themselves because this would never become true.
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
        // Activity 1 carries a sign-up link, which is opened as a browser VIEW intent. Activity 2
        // has none, so nothing starts.
        assertEquals("http://m.bookapp.example/act/1", started.getDataString());
    }

    @Test
    public void signUpWithoutLinkDoesNothing() throws Exception {
        CityReadDetailActivity activity = open("2");
        activity.onMenuItemClick(new RoboMenuItem(R.id.baoming));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signUpBeforeTheActivityLoadsDoesNothing() throws Exception {
        cutNetwork();
        Intent intent = new Intent().putExtra("intent_url", server.origin() + "/img/act1.png").putExtra("content_id", "1");
        CityReadDetailActivity activity = Robolectric.buildActivity(CityReadDetailActivity.class, intent).setup().get();
        // The menu is used before any data can arrive, and no activity may start.
        activity.toolbar.getMenu().performIdentifierAction(R.id.baoming, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savesPictureOnce() throws Exception {
        CityReadDetailActivity activity = open("1");
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        String url = server.origin() + "/img/act1.png";
        // OnDownload is called directly with an 8x8 bitmap, so no real download happens.
        activity.OnDownload(url, picture);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The same URL and bitmap a second time must report the picture as already saved instead
        // of saving it again.
        activity.OnDownload(url, picture);
        assertEquals("图片已保存，请勿重复保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedPictureOpensViewerAndBackClosesIt() throws Exception {
        CityReadDetailActivity activity = open("1");
        // What the page's script calls when the second picture of the activity's article is tapped.
        WebView web = find(activity.articleView, WebView.class);
        ((ImageJsBridge) shadowOf(web).getJavascriptInterface("imageListener")).openImage("", 1);
        // Idling runs whatever the bridge posted to the main thread to show the viewer.
        shadowOf(Looper.getMainLooper()).idle();
        PicInfoView viewer = activity.picInfoView;
        assertTrue(viewer.isAttachedToWindow());
        // Index 1 is the second picture, and the counter text "2/2" shows it one-based out of two.
        assertEquals(1, viewer.getCurrentPic());
        assertTrue(hasText(viewer, "2/2"));

        // Back closes only the viewer: picInfoView is cleared to null and the activity keeps
        // running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.picInfoView);
        assertFalse(viewer.isAttachedToWindow());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotatedWithThePictureOpenTakesThePictureAway() throws Exception {
        CityReadDetailActivity activity = open("1");
        WebView web = find(activity.articleView, WebView.class);
        ((ImageJsBridge) shadowOf(web).getJavascriptInterface("imageListener")).openImage("", 0);
        shadowOf(Looper.getMainLooper()).idle();
        PicInfoView viewer = activity.picInfoView;
        assertTrue(viewer.isAttachedToWindow());
        // Recreating destroys this instance, so the viewer it showed must be detached and not left
        // behind.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewer.isAttachedToWindow());
    }

    /**
     * Depth-first search that returns the root itself if it matches, otherwise the first match
     * among descendants in child order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
