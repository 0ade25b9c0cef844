/*
 * Base swipeable row holder. The adapter sets the BaseView that handles the row's clicks and the
 * ContentEntity it shows after construction; the holder keeps the context it was built with. It
 * also builds card layout params whose margins come from dimension resources and are chosen by API
 * level.
 */
package com.ixlara.book.base;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

/**
 * Row holder carrying its context, the row's entity, the view that gets the clicks and the card
 * margins (8dp from API 21, 6dp below).
 */
public class BaseContentViewHolder extends SwipeViewHolder {

    protected View mView;
    private Context mContext;
    private BaseView baseView;
    /**
     * Null until setContentEntity is called, so getContentEntity can return null for a row that
     * was never bound.
     */
    private ContentEntity contentEntity;

    public BaseContentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mView = itemView;
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseView getBaseView() {
        return baseView;
    }

    public void setContentEntity(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
    }

    public ContentEntity getContentEntity() {
        return contentEntity;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A card with side and bottom margins; the first card also gets a top margin.
     */
    public ViewGroup.LayoutParams getCardLayoutParams(boolean isFirst) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: on API 21 or later the margin is dimen_8dp. The first card gets 8dp on all four
        // sides; later cards get 0 on top, so each gap between stacked cards is one bottom margin.
        int margin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getMargin8DP() : getMargin6DP();
        params.setMargins(margin, isFirst ? margin : 0, margin, margin);
        return params;
    }

    /**
     * Left and right cards share the same params: both delegate to getCardLayoutParams, and the
     * column makes no difference.
     */
    public ViewGroup.LayoutParams getLeftLayoutParams(boolean isFirst) {
        return getCardLayoutParams(isFirst);
    }

    public ViewGroup.LayoutParams getRightLayoutParams(boolean isFirst) {
        return getCardLayoutParams(isFirst);
    }

    public int getMargin2DP() {
        // getDimension returns pixels as a float and the cast truncates, so for example 5.75px
        // becomes 5.
        return (int) mContext.getResources().getDimension(R.dimen.dimen_2dp);
    }

    public int getMargin4DP() {
        return (int) mContext.getResources().getDimension(R.dimen.dimen_4dp);
    }

    public int getMargin6DP() {
        return (int) mContext.getResources().getDimension(R.dimen.dimen_6dp);
    }

    public int getMargin8DP() {
        return (int) mContext.getResources().getDimension(R.dimen.dimen_8dp);
    }
}
