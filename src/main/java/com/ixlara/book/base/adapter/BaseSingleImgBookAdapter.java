/*
 * Feeds a swipeable list of content entities into row holders chosen by each entity's type: books
 * and published books, book lists, libraries, city-read activities, and an optional tip row built
 * from a long recommendation. The constructor copies the given entities into the adapter's own
 * list and may put the tip first, and addData appends later pages. The entity type serves as the
 * view type. onSwipeCreateViewHolder inflates the matching layout and holder, and
 * onSwipeBindViewHolder gives the holder the shared BaseView and its entity before calling that
 * holder's setContent. Whether rows can be swiped is fixed at construction.
 */
package com.ixlara.book.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.base.adapter.viewholder.BaseActivityViewHolder;
import com.ixlara.book.base.adapter.viewholder.BaseBookViewHolder;
import com.ixlara.book.base.adapter.viewholder.BaseLibraryViewHolder;
import com.ixlara.book.base.adapter.viewholder.BaseTipViewHolder;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.LongRecommendEntity;
import com.ixlara.book.discovery.adapter.viewholder.BookListHolder;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class BaseSingleImgBookAdapter extends SwipeAdapter<BaseContentViewHolder> {
    /**
     * The adapter owns this list, and addAll copies the caller's references into it, so later
     * changes to the caller's list don't show here unless passed to addData. When a tip was built
     * it sits at index 0, which moves every other row one position later.
     */
    private ArrayList<ContentEntity> mList = new ArrayList<>();
    /**
     * Receives row clicks: it is set on every holder at bind, and the click listeners reach it
     * through getBaseView().
     */
    private BaseView mBaseView;
    /**
     * Page ID passed to each row's setContent and from there to the click callbacks.
     */
    private int mPageID;
    private boolean mSwipe;

    public BaseSingleImgBookAdapter(int pageId, ArrayList<ContentEntity> list, LongRecommendEntity longRecommendEntity, boolean isSwipe, BaseView baseView) {
        mList.addAll(list);
        mBaseView = baseView;
        mPageID = pageId;
        mSwipe = isSwipe;

        // A long recommendation is shown as a tip item (type 99) at the top of the list
        if (longRecommendEntity != null) {
            // The tip reuses ContentEntity fields. The icon word goes into name and the icon
            // colour into brief, which BaseTipViewHolder reads back as a hex colour.
            ContentEntity entity = new ContentEntity();
            entity.setType(99);
            entity.setRecommend_words(longRecommendEntity.getLong_recommend_words());
            entity.setName(longRecommendEntity.getIcon_word());
            entity.setBrief(longRecommendEntity.getIcon_color());
            mList.add(0, entity);
        }
    }

    /**
     * Appends a further page after the existing rows and redraws the whole list. A null list
     * throws from addAll.
     */
    public void addData(ArrayList<ContentEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is the view type, so creation and bind switch on the same values and
        // each cast in bind meets the holder that was built for that type.
        return mList.get(position).getType();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        // Base view and entity must be set before setContent, because setContent and the click
        // listeners read them back through getBaseView() and getContentEntity().
        holder.setBaseView(mBaseView);
        holder.setContentEntity(mList.get(position));
        // Types with no case here get only the base view and entity, which matches the empty
        // layout made for them at creation.
        switch (holder.getContentEntity().getType()) {
            case ContentNavigator.TYPE_BOOK:
            case ContentNavigator.TYPE_PUB_BOOK:
                ((BaseBookViewHolder) holder).setContent(mPageID, position);
                break;
            case ContentNavigator.TYPE_BOOK_LIST:
                ((BookListHolder) holder).setContent(mPageID, 0, mList.size(), position);
                break;
            case ContentNavigator.TYPE_LIBRARY:
                ((BaseLibraryViewHolder) holder).setContent(mPageID, position);
                break;
            case ContentNavigator.TYPE_CITY_READ:
                ((BaseActivityViewHolder) holder).setContent(mPageID, position);
                break;
            case 99:
                ((BaseTipViewHolder) holder).setContent();
                break;

        }
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder vh = null;
        View v;
        switch (viewType) {
            case ContentNavigator.TYPE_BOOK:
            case ContentNavigator.TYPE_PUB_BOOK:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_base_single_book, parent, false);
                vh = new BaseBookViewHolder(parent.getContext(), v);
                break;
            case ContentNavigator.TYPE_BOOK_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_list_view, parent, false);
                vh = new BookListHolder(parent.getContext(), v);
                break;
            case ContentNavigator.TYPE_LIBRARY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_library_view, parent, false);
                vh = new BaseLibraryViewHolder(parent.getContext(), v);
                break;
            case ContentNavigator.TYPE_CITY_READ:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_actvivty_view, parent, false);
                vh = new BaseActivityViewHolder(parent.getContext(), v);
                break;
            case 99:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_recommend, parent, false);
                vh = new BaseTipViewHolder(parent.getContext(), v);
                break;
            default:
                // Any type not listed falls back to the empty item layout with a plain
                // BaseContentViewHolder.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                vh = new BaseContentViewHolder(parent.getContext(), v);
                break;
        }

        return vh;
    }

    @Override
    public boolean setSwipe() {
        // The flag given to the constructor. Nothing in the adapter changes it afterwards.
        return mSwipe;
    }
}
