/*
 * Any tap on the view this listener is set on asks MyTagActivity to add a tag; the view itself is
 * not checked.
 */
package com.ixlara.book.personaldata;

import android.view.View;

final class TagAddClickListener implements View.OnClickListener {
    final MyTagActivity activity;

    TagAddClickListener(MyTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addTag();
    }
}
