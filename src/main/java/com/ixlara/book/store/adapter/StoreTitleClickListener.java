/*
 * Created per bind for a block's title. On a tap, it sends the adapter's page id and the block to
 * the listener, if one is set.
 */
package com.ixlara.book.store.adapter;

import android.view.View;

import com.ixlara.book.bean.BlockEntity;

final class StoreTitleClickListener implements View.OnClickListener {

    final StoreStyleAdapter adapter;
    final BlockEntity block;

    StoreTitleClickListener(StoreStyleAdapter adapter, BlockEntity block) {
        this.adapter = adapter;
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onStyleTitleClick(adapter.pageId, block);
        }
    }
}
