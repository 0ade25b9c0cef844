/*
 * Handles a click on a scan result dialog: it closes the dialog, builds a content item from the
 * captured book entity and passes it to the content navigator. The call uses the fragment's
 * activity, sets group, type and position to zero, and passes no shared view.
 */
package com.ixlara.book.other.camera.fragment;

import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class ScanResultClickListener extends EffectiveClickListener {

    final ScanFragment fragment;
    final CustomDialog dialog;
    final PubBookEntity entity;

    ScanResultClickListener(ScanFragment fragment, CustomDialog dialog, PubBookEntity entity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override public final void onClickEffective(View v) {
        dialog.dismiss();
        String content_id;
        // Type 1 uses the book id as the content id; every other type uses the ISBN-13.
        if (entity.getType() == 1) {
            content_id = entity.getBook_id();
        } else {
            content_id = entity.getIsbn13();
        }
        ContentEntity contentEntity = new ContentEntity();
        contentEntity.setName(entity.getTitle());
        contentEntity.setContent_id(content_id);
        contentEntity.setType(entity.getType());
        ContentNavigator.navigatorForContentView(fragment.getActivity(), 0, 0,
            0, contentEntity, null);
    }
}
