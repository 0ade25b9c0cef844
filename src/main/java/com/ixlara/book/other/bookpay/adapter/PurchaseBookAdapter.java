/*
 * Feeds a book's buy list into a swipe-capable list with swiping turned off. The row count and
 * each row's data come from the entity's buy list. Each row is inflated from the purchase item
 * layout and filled by PurchaseBookViewHolder, which is told whether it is the final row.
 */
package com.ixlara.book.other.bookpay.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.bean.PurchaseListEntity;
import com.ixlara.book.other.bookpay.view.PurchaseBookView;
import com.ixlara.book.other.bookpay.adapter.viewholder.PurchaseBookViewHolder;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.List;

public class PurchaseBookAdapter extends SwipeAdapter<PurchaseBookViewHolder> {

    PurchaseBookView mView;
    PubBookEntity mEntity;
    Activity mActivity;

    public PurchaseBookAdapter(Activity activity, PubBookEntity entity, PurchaseBookView view) {

        mEntity = entity;
        mView = view;
        mActivity = activity;

    }

    @Override
    public boolean setSwipe() {
        // Answers false to the base class's swipe query for every row.
        return false;
    }


    @Override
    public int getSwipeItemCount() {
        // The buy list must be non-null; an empty list gives zero rows.
        return mEntity.getBuy_list().size();
    }

    @Override
    public void onSwipeBindViewHolder(PurchaseBookViewHolder viewHolder, int position) {

        // With three entries only position 2 gives 3 == 3, so only the final row is marked last
        // and hides its divider.
        boolean isLast = (position + 1) == mEntity.getBuy_list().size();
        viewHolder.setContent(mActivity, mEntity.getBuy_list().get(position), isLast, mView);
    }

    @Override
    public PurchaseBookViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the list attach the row itself, while parent
        // still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_purchase_book_item, parent, false);
        return new PurchaseBookViewHolder(parent.getContext(), view);
    }


    /**
     * Returns the smallest element of a list of Float, starting from the first; the list must be
     * non-empty and hold only Float values.
     */
    private static float getMIN(List al) {
        float min = (Float) al.get(0);
        for (int i = 0; i < al.size(); i++) {
            if ((Float) al.get(i) < min) {
                min = (Float) al.get(i);
            }
        }
        return min;
    }
}
