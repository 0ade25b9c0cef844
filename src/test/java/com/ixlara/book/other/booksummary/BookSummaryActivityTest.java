package com.ixlara.book.other.booksummary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.other.OtherTestBase;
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
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The digest list (data: 3 digests; 701 is user 502's).
 */
@RunWith(RobolectricTestRunner.class)
public class BookSummaryActivityTest extends OtherTestBase {

    @Before
    public void signedOut() {
        IMReadApplication.getInstance().logout();
    }

    private BookSummaryActivity open() throws Exception {
        final BookSummaryActivity a = Robolectric.buildActivity(BookSummaryActivity.class).setup().get();
        waitFor(() -> a.swipeTarget.getAdapter() != null && a.swipeTarget.getAdapter().getItemCount() > 0);
        return a;
    }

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
    public void likeSignedOutIsReplayedAfterSignIn() throws Exception {
        BookSummaryActivity a = open();
        a.onThumbClick(1, "701", 0);
        Intent login = started(a);
        assertEquals(IMreadLoginActivity.class.getName(), login.getComponent().getClassName());
        signIn();
        assertEquals(0, isGreat("701"));
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> isGreat("701") == 1);
    }

    @Test
    public void deleteOwnDigest() throws Exception {
        signIn("13800000002", "secret2");
        final BookSummaryActivity a = open();
        a.onDelSummary("701");
        waitFor(() -> a.swipeTarget.getAdapter().getItemCount() == 2);
    }

    @Test
    public void newDigestOpensThePhotoCamera() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BookSummaryActivity a = open();
        MenuItem edit = new RoboMenuItem(R.id.action_edit);
        a.onMenuItemClick(edit);
        Intent camera = started(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(CameraActivity.TYPE_2, camera.getStringExtra("intent_type"));
    }
}
