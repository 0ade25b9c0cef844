/*
 * A long press on a tag row asks MyTagActivity to delete the tag at that position.
 */
package com.ixlara.book.personaldata;

import android.view.View;
import android.widget.AdapterView;

final class TagLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyTagActivity activity;

    TagLongClickListener(MyTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.deleteTag(position);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
