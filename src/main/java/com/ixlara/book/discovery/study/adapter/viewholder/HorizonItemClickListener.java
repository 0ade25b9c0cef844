/*
 * Click handler for one book in a horizontal block row. It forwards a leading 0, the block id, the
 * item position, the content and the holder's first cover image to the view's onStyleItemClick.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class HorizonItemClickListener extends EffectiveClickListener {
	final HorizoniteViewHolder holder;
	final BaseView listener;
	final BlockEntity blockEntity;
	final int position;
	final ContentEntity contentEntity;

	HorizonItemClickListener(HorizoniteViewHolder holder, BaseView listener, BlockEntity blockEntity, int position, ContentEntity contentEntity) {
		this.holder = holder;
		this.listener = listener;
		this.blockEntity = blockEntity;
		this.position = position;
		this.contentEntity = contentEntity;
	}

	@Override
	public final void onClickEffective(View view) {
		// The holder's baseBookIcon1 is read when the click happens, not at construction. The
		// listener and blockEntity are not null-checked, so both must be set before any click.
		listener.onStyleItemClick(0, blockEntity.getId(), position, contentEntity, holder.baseBookIcon1);
	}
}
