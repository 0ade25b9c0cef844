/*
 * Created per book row at bind time, holding the block id, the row index within the block, the
 * entity and its icon view. On a tap, it reads the adapter's listener and page id and skips the
 * call if the listener is null.
 */
package com.ixlara.book.store.adapter;

import android.view.View;

import com.ixlara.book.bean.ContentEntity;

final class StoreItemClickListener implements View.OnClickListener {

    final StoreStyleAdapter adapter;
    final int blockId;
    final int position;
    final ContentEntity entity;
    final View imageView;

    StoreItemClickListener(StoreStyleAdapter adapter, int blockId, int position, ContentEntity entity, View imageView) {
        this.adapter = adapter;
        this.blockId = blockId;
        this.position = position;
        this.entity = entity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onStyleItemClick(adapter.pageId, blockId, position, entity, imageView);
        }
    }
}
