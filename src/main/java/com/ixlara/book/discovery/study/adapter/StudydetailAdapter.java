/*
 * Builds a study book list from a single header row bound with the BookListEntity, then one row
 * per content entity, where the entity index equals the adapter position minus the header count.
 * The row kind comes from getItemViewType, creation from onSwipeCreateViewHolder, and binding from
 * a class check on the holder. Entities of type 38 become a message row and raise the IsEmpty
 * flag. The message row gets the activity with false and a null view, while content rows get the
 * StudyBookView.
 */
package com.ixlara.book.discovery.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.adapter.viewholder.StudyDetailEmptyViewHolder;
import com.ixlara.book.discovery.study.adapter.viewholder.StudyHeaderViewHolder;
import com.ixlara.book.discovery.study.adapter.viewholder.StudydetailViewHolder;
import com.ixlara.book.discovery.study.view.StudyBookView;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class StudydetailAdapter extends SwipeAdapter<BaseContentViewHolder> {

    private BookListEntity mentity;

    public StudydetailAdapter(Activity mactivity, BookListEntity mentity, ArrayList<ContentEntity> contentEntities, StudyBookView mview) {
        super();
        this.contentEntities = contentEntities;
        this.mentity = mentity;
        this.mview = mview;
        this.mActivity = mactivity;
    }

    public boolean IsEmpty() {
        return Isempty;
    }

    /**
     * Only getItemViewType writes this, and only to true, so once any type 38 entity has been
     * typed it stays true for this adapter.
     */
    private boolean Isempty=false;

    private ArrayList<ContentEntity> contentEntities;

    private StudyBookView mview;
    private Activity mActivity;

    public void addData(ArrayList<ContentEntity> mCSEntities) {
        contentEntities.addAll(mCSEntities);
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place and redraws, leaving just the header row until new entries arrive.
     */
    public void refreshData(ArrayList<ContentEntity> mCSEntities) {
        contentEntities.clear();
        notifyDataSetChanged();
    }

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    public static final int ITEM_TYPE_EMPTY = 3;

    /**
     * Number of leading header rows; every list index is the adapter position minus this value.
     */
    private int mHeaderCount = 1;

    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    public int getContentItemCount() {
        return contentEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        int mContentItemCount = getContentItemCount();
        // With 2 entities, position 0 is the header, positions 1 and 2 read indexes 0 and 1, and
        // position 3 or more yields ITEM_TYPE_BOTTOM.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部
            return ITEM_TYPE_HEADER;
        } else if (position < mContentItemCount + mHeaderCount) {

            if(contentEntities.get(position - mHeaderCount).getType()==38){
                Isempty=true;
                return ITEM_TYPE_EMPTY;
            }else {

                return ITEM_TYPE_CONTENT;
            }
        } else {
            //bottom
            return ITEM_TYPE_BOTTOM;
        }
    }

    @Override
    public int getSwipeItemCount() {
        // Header plus entities, so even an empty list yields a count of 1.
        return mHeaderCount + getContentItemCount();
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, final int position) {
        // Content holders get the list and position - mHeaderCount, so position 1 binds entity 0.
        if (holder instanceof StudyHeaderViewHolder) {
            ((StudyHeaderViewHolder) holder).setContent(mentity);
        }
        else if (holder instanceof StudydetailViewHolder) {
            ((StudydetailViewHolder) holder).setContent(contentEntities,position-mHeaderCount, mview);
        }else if (holder instanceof StudyDetailEmptyViewHolder) {
            ((StudyDetailEmptyViewHolder) holder).setContent(mActivity,false, null);
        }
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder viewHolder = null;
        View view;
        // Case labels match the constants returned by getItemViewType; inflating with attachToRoot
        // false uses the parent only for layout params.
        switch (viewType) {
            case ITEM_TYPE_HEADER:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_userinfo, parent, false);
                viewHolder = new StudyHeaderViewHolder(parent.getContext(), view);
                break;
            case ITEM_TYPE_CONTENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_one_books, parent, false);
                viewHolder = new StudydetailViewHolder(parent.getContext(), view);
                break;
            case ITEM_TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message, parent, false);
                viewHolder =new StudyDetailEmptyViewHolder(parent.getContext(), view);
                break;
        }
        return viewHolder;
    }

    @Override
    public boolean setSwipe() {
        return false;
    }


}
