/*
 * Click handler for a book tile in the study detail list. On a click that passes the filter, it
 * looks up the content at the captured position in the shared list. It then hands that content and
 * the cover image view to the view's onStyleItemClick.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

import java.util.ArrayList;

final class StudyItemClickListener extends EffectiveClickListener {
    final StudydetailViewHolder holder;
    final BaseView listener;
    final int position;
    /**
     * This is the same list object the holder was bound from, so later changes to that list change
     * what a click reports.
     */
    final ArrayList<ContentEntity> list;
    final ImageView imageView;

    StudyItemClickListener(StudydetailViewHolder holder, BaseView listener, int position, ArrayList<ContentEntity> list, ImageView imageView) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.list = list;
        this.imageView = imageView;
    }

    @Override
    public final void onClickEffective(View view) {
        // position must still be in range when tapped. Both ids passed are 0.
        listener.onStyleItemClick(0, 0, position, list.get(position), imageView);
    }
}
