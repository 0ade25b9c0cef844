/*
 * Forwards a click on the comment input to CommentsWidget.onInputClick, so the widget does the
 * handling.
 */
package com.ixlara.book.widget;

import android.view.View;

final class CommentInputClickListener implements View.OnClickListener {
    final CommentsWidget widget;

    CommentInputClickListener(CommentsWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        widget.onInputClick();
    }
}
