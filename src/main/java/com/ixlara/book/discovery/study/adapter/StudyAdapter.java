/*
 * Lists study blocks with one inflated study item per BlockEntity, handing each holder the block,
 * the shared view and its position.
 */
package com.ixlara.book.discovery.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.discovery.study.adapter.viewholder.StudyListViewHolder;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class StudyAdapter extends SwipeAdapter<StudyListViewHolder> {

    /**
     * Stores the given list itself, so addData appends to the caller's list too.
     */
    public StudyAdapter(ArrayList<BlockEntity> mCSEntities, BaseView mview) {
        super();
        this.contentEntities = mCSEntities;
        this.mview = mview;
    }

    ArrayList<BlockEntity> contentEntities;
    BaseView mview;
    public void addData(ArrayList<BlockEntity> mCSEntities) {
        contentEntities.addAll(mCSEntities);
        // Redraws all rows after appending; entries are only added at the end, so earlier
        // positions keep their block.
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeItemCount() {
        return contentEntities.size();
    }

    @Override
    public void onSwipeBindViewHolder(StudyListViewHolder holder, final int position) {
        // Position maps one to one onto the list index, because there is no header row.
        holder.setContent(contentEntities.get(position),mview, position);
    }

    @Override
    public StudyListViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_study_listitem, parent, false);
        return new StudyListViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean setSwipe() {
        return false;
    }


}
