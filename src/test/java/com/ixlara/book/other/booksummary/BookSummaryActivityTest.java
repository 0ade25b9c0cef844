/*
 * Exercises the digest list screen, starting each test signed out. Several tests check the
 * screen's effect by reading server state back through the digest list endpoint, not by trusting
 * the UI. The cases are: listing, indicators that stop after the network is cut, a like made while
 * signed out that is replayed once the login activity returns RESULT_OK, deleting one's own
 * digest, the edit menu opening the camera in photo mode, and a photo posted through the associate
 * screen appearing in the list.
 */
package com.ixlara.book.other.booksummary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.book.other.camera.AssociatedActivity;
import com.ixlara.book.other.camera.CameraActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.tianjin.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The digest list (data: 3 digests; 701 is user 502's).
 */
@RunWith(RobolectricTestRunner.class)
public class BookSummaryActivityTest extends OtherTestBase {

    /**
     * Logging out before every test makes sign-in opt-in; tests that need it call signIn
     * themselves.
     */
    @Before
    public void signedOut() {
        IMReadApplication.getInstance().logout();
    }

    private BookSummaryActivity open() throws Exception {
        final BookSummaryActivity a = Robolectric.buildActivity(BookSummaryActivity.class).setup().get();
        // The adapter stays null until the first load, so the wait checks it for null before
        // counting.
        waitFor(() -> a.swipeTarget.getAdapter() != null && a.swipeTarget.getAdapter().getItemCount() > 0);
        return a;
    }

    /**
     * Searches the first page of up to 20 digests for the id and returns its is_great value. The
     * result -1 means the id is not on that page, which is distinct from 0 (not liked) and 1
     * (liked).
     */
    private int isGreat(String id) throws Exception {
        JSONArray list = get("digest/list?pages=1&contents=20").getJSONArray("content");
        for (int i = 0; i < list.length(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                return list.getJSONObject(i).getInt("is_great");
            }
        }
        return -1;
    }

    @Test
    public void listsDigests() throws Exception {
        assertEquals(3, open().swipeTarget.getAdapter().getItemCount());
    }

    @Test
    public void failedRefreshAndLoadMoreStopTheirIndicators() throws Exception {
        BookSummaryActivity a = open();
        cutNetwork();
        a.swipeLayout.setRefreshing(true);
        waitFor(() -> !a.swipeLayout.isRefreshing());
        a.swipeLayout.setLoadingMore(true);
        waitFor(() -> !a.swipeLayout.isLoadingMore());
        // Both failed loads must leave the three already loaded rows in place.
        assertEquals(3, a.swipeTarget.getAdapter().getItemCount());
    }

    @Test
    public void likeSignedOutIsReplayedAfterSignIn() throws Exception {
        BookSummaryActivity a = open();
        // Liking while signed out must start the login screen instead of sending the like.
        a.onThumbClick(1, "701", 0);
        Intent login = started(a);
        assertEquals(IMreadLoginActivity.class.getName(), login.getComponent().getClassName());
        signIn();
        // Signing in alone must not apply the like. Only delivering the login result to the
        // activity may replay it.
        assertEquals(0, isGreat("701"));
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> isGreat("701") == 1);
    }

    @Test
    public void deleteOwnDigest() throws Exception {
        // Signs in with the second account, which can delete 701, so the count drops from 3 to 2.
        signIn("13800000002", "secret2");
        final BookSummaryActivity a = open();
        a.onDelSummary("701");
        waitFor(() -> a.swipeTarget.getAdapter().getItemCount() == 2);
    }

    @Test
    public void newDigestOpensThePhotoCamera() throws Exception {
        signIn();
        // The camera permission is granted up front, so opening the camera does not wait on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BookSummaryActivity a = open();
        // The menu item carries only the action_edit id, which is all onMenuItemClick needs to
        // pick the edit branch.
        MenuItem edit = new RoboMenuItem(R.id.action_edit);
        a.onMenuItemClick(edit);
        Intent camera = started(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(CameraActivity.TYPE_2, camera.getStringExtra("intent_type"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoPostedForABookOfMyStudyShowsInTheList() throws Exception {
        signIn();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg");
        // A solid red image has a green channel near 0. That survives JPEG loss well enough for
        // the green < 40 check at the end.
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AssociatedActivity associate = Robolectric.buildActivity(AssociatedActivity.class,
                new Intent().putExtra("intent_resource", photo.getPath())).setup().get();
        // Opens the my-study list; the first book in it is the target the photo is linked to.
        associate.findViewById(R.id.associated_ll).performClick();
        RecyclerView myStudy = (RecyclerView) associate.findViewById(R.id.swipe_target);
        waitFor(() -> myStudy.getChildCount() > 0);
        myStudy.getChildAt(0).findViewById(R.id.book_cover_view).performClick();
        // The dialog's 确定 button confirms the post, and the 发布成功 toast signals that the server
        // accepted it.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        BookSummaryActivity a = open();
        waitFor(() -> a.swipeTarget.getChildCount() > 0);
        ImageView picture = (ImageView) a.swipeTarget.getChildAt(0).findViewById(R.id.img_summary);
        // A green value under 40 at pixel (10, 10) shows that the first row's picture is the red
        // photo just posted.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && Color.green(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10)) < 40);
    }
}
