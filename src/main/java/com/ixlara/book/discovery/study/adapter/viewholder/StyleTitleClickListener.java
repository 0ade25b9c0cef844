/*
 * Click handler for a block's title in the study list. A click that passes the filter sends a
 * leading 0 and the block entity captured at construction to the view's onStyleTitleClick.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class StyleTitleClickListener extends EffectiveClickListener {
	final StudyListViewHolder holder;
	final BaseView listener;
	final BlockEntity blockEntity;

	StyleTitleClickListener(StudyListViewHolder holder, BaseView listener, BlockEntity blockEntity) {
		this.holder = holder;
		this.listener = listener;
		this.blockEntity = blockEntity;
	}

	@Override
	public final void onClickEffective(View view) {
		// The listener must be non-null when the click arrives.
		listener.onStyleTitleClick(0, blockEntity);
	}
}
