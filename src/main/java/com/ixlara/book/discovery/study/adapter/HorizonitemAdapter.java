/*
 * Feeds one block's content entities into a row of item views. Every bound holder receives the
 * shared block together with its own entity, the view and the position. The adapter has no method
 * to add data and reads the list passed to the constructor, so changes to that list show only
 * after an outside notify call.
 */
package com.ixlara.book.discovery.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.adapter.viewholder.HorizoniteViewHolder;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class HorizonitemAdapter extends SwipeAdapter<HorizoniteViewHolder> {
    private BlockEntity mblock;
    BaseView mview;

    public HorizonitemAdapter(BlockEntity mblock, ArrayList<ContentEntity> mlist, BaseView mview) {
        super();
        this.mlist = mlist;
        this.mblock = mblock;
        this.mview = mview;
    }

    private ArrayList<ContentEntity> mlist;


    @Override
    public int getSwipeItemCount() {
        return mlist.size();
    }

    @Override
    public void onSwipeBindViewHolder(HorizoniteViewHolder holder, final int position) {
        holder.setContent(mblock,mlist.get(position), mview, position);
    }

    @Override
    public HorizoniteViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent only for layout params and leaves
        // attaching to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_horizon_item_books, parent, false);
        return new HorizoniteViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean setSwipe() {
        return false;
    }


}
