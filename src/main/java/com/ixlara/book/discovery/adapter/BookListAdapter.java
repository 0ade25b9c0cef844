/*
 * Fills a list of ContentEntity rows through the SwipeAdapter base, choosing each row's layout
 * from that entity's own type. The constructor, addData and refreshData fill one private list, and
 * getSwipeItemCount and getItemViewType read from it. onSwipeCreateViewHolder builds a holder for
 * each type. onSwipeBindViewHolder first gives the holder its BaseView and entity, and only then
 * asks a BookHolder to fill its views, because setContent reads that entity.
 */
package com.ixlara.book.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.adapter.viewholder.BookHolder;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class BookListAdapter extends SwipeAdapter<BaseContentViewHolder> {

    /**
     * The constructor and addData copy the caller's elements into this list, so later changes to
     * the caller's list show only after addData or refreshData.
     */
    private ArrayList<ContentEntity> mList = new ArrayList<>();
    private BaseView mBaseView;
    private int mPageID;
    private int mBlockId;
    public BookListAdapter(int pageID, int blockId, ArrayList<ContentEntity> contentEntitles, BaseView baseView) {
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
        // The entity's type becomes the view type passed to onSwipeCreateViewHolder. TYPE_BOOK and
        // TYPE_PUB_BOOK rows get a BookHolder, and any other value gets the item_emity row.
        return mList.get(position).getType();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        holder.setBaseView(mBaseView);
        holder.setContentEntity(mList.get(position));

        // This switch must list the same types as onSwipeCreateViewHolder, because the cast below
        // holds only for types that were given a BookHolder there. Rows of any other type keep
        // just the base view and entity.
        switch (mList.get(position).getType()) {
            case ContentNavigator.TYPE_BOOK:
            case ContentNavigator.TYPE_PUB_BOOK:
                ((BookHolder) holder).setContent(mPageID,mBlockId,mList.size(),position);
                break;
        }
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case ContentNavigator.TYPE_BOOK:
            case ContentNavigator.TYPE_PUB_BOOK:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), itemView);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                holder = new BaseContentViewHolder(parent.getContext(), itemView);
                break;
        }
        return holder;
    }

    public void refreshData(ArrayList<ContentEntity> contentEntitles) {
        // Clearing before adding replaces every row, and an empty argument leaves the adapter
        // empty. notifyDataSetChanged then redraws all rows rather than a range.
        mList.clear();
        mList.addAll(contentEntitles);
        notifyDataSetChanged();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }
}
