/*
 * Click handler for the empty-state holder. A click that EffectiveClickListener passes through to
 * onClickEffective is forwarded to the study detail view's addNewBook.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import com.ixlara.book.discovery.study.view.StudyDetailView;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class EmptyAddClickListener extends EffectiveClickListener {
	final StudyDetailEmptyViewHolder holder;
	final StudyDetailView listener;

	EmptyAddClickListener(StudyDetailEmptyViewHolder holder, StudyDetailView listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final void onClickEffective(View view) {
		// With a null view, the click does nothing.
		if (listener != null) {
			listener.addNewBook();
		}
	}
}
