/*
 * Opens BookListActivity for a type-7 content entity and checks its CommentsWidget against the
 * ServerTestBase server. The tests cover the count text, the listed rows, posting through a
 * CustomDialog, rejecting blank input, and the sign-in redirect for signed-out users. open() waits
 * until the widget has a count, because loading is asynchronous. Tests then read the widget's
 * countView, listView and inputView directly and find the dialog's text field by walking its view
 * tree.
 */
package com.ixlara.book.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.ServerTestBase;
import com.ixlara.book.discovery.activity.BookListActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment bar on the book-list screen (issue 14): count, posting, the sign-in gate. */
@RunWith(RobolectricTestRunner.class)
public class CommentsWidgetTest extends ServerTestBase {

    /**
     * Kept in a field so the signed-out test can read the activities started from it.
     */
    private BookListActivity activity;

    private CommentsWidget open() throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("1");
        entity.setType(7);
        // These are the extras BookListActivity reads when it starts. The entity travels as a
        // Parcelable.
        Intent intent = new Intent().putExtra("intent_page_id", 2).putExtra("intent_block_id", 21)
                .putExtra("intent_spm", "").putExtra("intent_scm", "").putExtra("intent_entity", (Parcelable) entity);
        activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        CommentsWidget comments = (CommentsWidget) activity.findViewById(R.id.comments);
        // Comments are fetched off the main thread, so a count above zero shows that the first
        // answer has been handled.
        waitFor(() -> comments.getCount() > 0);
        return comments;
    }

    private static String row(CommentsWidget comments, int i) {
        // Each row is expected to be a single TextView holding the name and the text, joined by a
        // full-width colon.
        return ((TextView) comments.listView.getChildAt(i)).getText().toString();
    }

    /**
     * A depth-first search that returns the first EditText it finds, or null. For views that are
     * not ViewGroups, the loop condition fails at once.
     */
    private static EditText editor(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editor(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheSheetsCommentCountAndComments() throws Exception {
        CommentsWidget comments = open();
        assertEquals("1条评论", comments.countView.getText().toString());
        waitFor(() -> comments.listView.getChildCount() == 1);
        assertEquals("小书虫：好书单！", row(comments, 0));
    }

    @Test
    public void signedInCommentIsPostedCountedAndListed() throws Exception {
        signIn("13800000001", "secret1");
        CommentsWidget comments = open();
        // Signed in, the input shows the write prompt. Signed out, it shows the sign-in prompt
        // checked in the last test.
        assertEquals("写评论...", comments.inputView.getText().toString());
        comments.inputView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        editor(dialog.getWindow().getDecorView()).setText("雨天正好读");
        dialog.findViewById(R.id.dialog_positive).performClick();

        // The post goes to the server, and the count rises from 1 to 2 only when its answer is
        // handled.
        waitFor(() -> comments.getCount() == 2);
        assertEquals("2条评论", comments.countView.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> comments.listView.getChildCount() == 2);
        // The new comment is listed first, above the one the server already held.
        assertEquals("读书人：雨天正好读", row(comments, 0));
        assertEquals("小书虫：好书单！", row(comments, 1));
    }

    @Test
    public void emptyCommentIsRefusedAndNothingSent() throws Exception {
        signIn("13800000001", "secret1");
        CommentsWidget comments = open();
        comments.inputView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Text made only of spaces counts as empty: a toast appears, the dialog stays open and the
        // count stays at 1.
        editor(dialog.getWindow().getDecorView()).setText("   ");
        dialog.findViewById(R.id.dialog_positive).performClick();
        waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(1, comments.getCount());
    }

    @Test
    public void signedOutTapAsksForSignIn() throws Exception {
        CommentsWidget comments = open();
        assertEquals("登录后发表评论", comments.inputView.getText().toString());
        comments.inputView.performClick();
        // Signed out, the tap starts the login screen for a result instead of opening a comment
        // dialog, so no CustomDialog appears among the shown dialogs.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IMreadLoginActivity.class.getName(), started.getComponent().getClassName());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof CustomDialog);
        }
    }
}
