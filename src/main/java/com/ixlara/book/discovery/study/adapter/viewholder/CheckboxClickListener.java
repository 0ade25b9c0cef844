/*
 * Click handler for a book's checkbox in a deletable study card. It sets the checkbox image to the
 * opposite of the entity's current checked flag, then reports the position captured at
 * construction to the selection listener.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.tianjin.R;

final class CheckboxClickListener implements View.OnClickListener {
	final DelStudyCardViewHolder holder;
	final ContentEntity entity;
	final Activity activity;
	final BookSelectListener listener;
	final int position;

	CheckboxClickListener(DelStudyCardViewHolder holder, ContentEntity entity, Activity activity, BookSelectListener listener, int position) {
		this.holder = holder;
		this.entity = entity;
		this.activity = activity;
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The entity's flag is only read here and never changed, so the image shows the opposite
		// of the flag as it stood before the tap.
		if (entity.isChecked()) {
			holder.checkbox.setImageDrawable(activity.getResources().getDrawable(
					R.mipmap.shelf_checkbox_unselected));
		} else {
			holder.checkbox.setImageDrawable(activity.getResources().getDrawable(
					R.mipmap.shelf_checkbox_selected));
		}
		listener.selectedBook(position);
	}
}
