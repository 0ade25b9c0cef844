/*
 * Shows one block of ContentEntity rows in a single layout chosen by the style number given to the
 * constructor, not by each entity. The style is the view type of every position, so
 * onSwipeCreateViewHolder builds one holder class for the whole list. onSwipeBindViewHolder sets
 * the BaseView and entity, casts to that class and passes the page id, block id, list size and
 * position to its setContent. The constructor fills the rows, addData appends to them and
 * refreshData replaces them, and the last two redraw the whole list afterwards.
 */
package com.ixlara.book.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.adapter.viewholder.BookHolder;
import com.ixlara.book.discovery.adapter.viewholder.BookLibraryHolder;
import com.ixlara.book.discovery.adapter.viewholder.BookListHolder;
import com.ixlara.book.discovery.adapter.viewholder.RankHolder;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class DiscoveryAdapter extends SwipeAdapter<BaseContentViewHolder> {

    private ArrayList<ContentEntity> mList = new ArrayList<>();
    /**
     * This is fixed at construction, and the casts in onSwipeBindViewHolder assume every holder
     * was created for this value.
     */
    private int mStyle;
    private BaseView mBaseView;
    private int mPageID;
    private int mBlockId;
    public DiscoveryAdapter(int pageID,int style, int blockId, ArrayList<ContentEntity> contentEntitles, BaseView baseView) {
        mStyle = style;
        mList.addAll(contentEntitles);
        mBaseView = baseView;
        mPageID=pageID;
        mBlockId=blockId;
    }

    public void addData(ArrayList<ContentEntity> contentEntitles) {
        mList.addAll(contentEntitles);
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the list never mixes layouts. For example, a
        // style of 13 makes every row a RankHolder on lt_discovery_rank_view.
        return mStyle;
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        holder.setBaseView(mBaseView);
        holder.setContentEntity(mList.get(position));

        // These cases mirror onSwipeCreateViewHolder case for case. Adding a style to one switch
        // but not the other gives either a row that is never filled or a cast to a holder class
        // that was not created. A style that matches no case, such as 5, gets only the base view
        // and entity.
        switch (mStyle) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
                ((BookHolder) holder).setContent(mPageID,mBlockId,mList.size(),position);
                break;
            case 13:
                ((RankHolder) holder).setContent(mPageID,mBlockId,mList.size(),position);
                break;
            case 14:
                ((BookListHolder) holder).setContent(mPageID,mBlockId,mList.size(),position);
                break;
            case 30:
                ((BookLibraryHolder) holder).setContent(mPageID,mBlockId,mList.size(),position);
                break;
        }
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), itemView);
                break;
            case 13:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_rank_view, parent, false);
                holder = new RankHolder(parent.getContext(), itemView);
                break;
            case 14:
                itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_list_view, parent, false);
                holder = new BookListHolder(parent.getContext(), itemView);
                break;
            case 30:
                itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_library_view, parent, false);
                holder = new BookLibraryHolder(parent.getContext(), itemView);
                break;
            // Any other style falls back to the item_emity layout with a plain
            // BaseContentViewHolder, and bind fills in nothing more than its base view and entity.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                holder = new BaseContentViewHolder(parent.getContext(), itemView);
                break;
        }
        return holder;
    }

    public void refreshData(ArrayList<ContentEntity> contentEntitles) {
        // Clearing before adding replaces every row, and an empty argument leaves the list empty
        // before the full redraw.
        mList.clear();
        mList.addAll(contentEntitles);
        notifyDataSetChanged();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }
}
