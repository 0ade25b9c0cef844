/*
 * Reports a tap on a library row to the holder's BaseView. It passes the page and position from
 * bind, zero, the holder's entity at tap time, and the library image view.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class LibraryClickListener extends EffectiveClickListener {
    final int pageId;
    final int position;
    final BaseLibraryViewHolder viewHolder;

    LibraryClickListener(BaseLibraryViewHolder holder, int pageId, int position) {
        viewHolder = holder;
        this.pageId = pageId;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View v) {
        viewHolder.getBaseView().onStyleItemClick(pageId, 0, position, viewHolder.getContentEntity(), viewHolder.libImg);
    }
}
