/*
 * Reads and trims the editor text, and passes a non-empty text to CommentsWidget.postComment. It
 * keeps the dialog so that onPosted can close it later and let the widget count the comment and
 * reload.
 */
package com.ixlara.book.widget;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixlara.corelibrary.utils.ToastUtils;

/**
 * The editor's send button: an empty text is refused and the editor stays; otherwise the comment
 * is posted and the editor closes once the server has taken it.
 */
final class CommentSendListener implements DialogInterface.OnClickListener {
    final CommentsWidget widget;
    final EditText editText;
    /**
     * Set only when a non-empty text is sent. While it is still null, onPosted skips the dismiss
     * but still tells the widget.
     */
    DialogInterface dialog;

    CommentSendListener(CommentsWidget widget, EditText editText) {
        this.widget = widget;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast("评论内容不能为空");
            return;
        }
        this.dialog = dialog;
        widget.postComment(text, this);
    }

    final void onPosted() {
        if (dialog != null) {
            dialog.dismiss();
        }
        widget.onCommentPosted();
    }
}
