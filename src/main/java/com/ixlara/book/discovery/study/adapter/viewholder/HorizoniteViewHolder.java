/*
 * Binds one book cell of a horizontally scrolling row. setContent either hides the cell for an
 * entity whose content id is "0", or it loads the cover, sets the name, attaches a
 * HorizonItemClickListener and sizes the cell from the screen width. getLP builds those layout
 * params. Only the first cell gets a leading margin, so each later cell is separated from the one
 * before it by that cell's trailing margin.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.widget.CustomBookView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ScreenUtils;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.tianjin.R;

public class HorizoniteViewHolder extends BaseContentViewHolder {
    public HorizoniteViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Bind(R.id.base_book_icon_1)
    NightImageView baseBookIcon1;
    @Bind(R.id.book)
    CustomBookView book;
    @Bind(R.id.base_book_name)
    TextView baseBookName;
    @Bind(R.id.lt_base_book)
    RelativeLayout ltBaseBook;
    @Bind(R.id.lt_style_three_books)
    MaterialRippleLayout ltStyleThreeBooks;


    /**
     * Example with width 253, marginSize 48 and bottomMargin 24: the first cell gets margins 48
     * left, 48 right, 24 bottom. Every later cell gets 0 left, 48 right, 24 bottom, so the row's
     * start and each gap are 48 wide.
     */
    public ViewGroup.LayoutParams getLP(boolean isFirstIndex, int width,
                                        int marginSize, int bottomMargin) {
        ViewGroup.MarginLayoutParams vgLp = new ViewGroup.MarginLayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isFirstIndex) {
            vgLp.setMargins(marginSize, 0, marginSize, bottomMargin);
        } else {
            vgLp.setMargins(0, 0, marginSize, bottomMargin);
        }

        return vgLp;
    }

    public void setContent(BlockEntity blockEntity, ContentEntity entity, BaseView view, int pos) {
        // This path returns before the listener and layout params are set, so a hidden cell keeps
        // whatever a previous bind left there. getContent_id() must not be null here.
        if (entity.getContent_id().equals("0")) {
            ltStyleThreeBooks.setVisibility(View.GONE);
            return;
        } else {
            ltStyleThreeBooks.setVisibility(View.VISIBLE);
            // marginSize is twice getMargin8DP() and the bottom margin is equal to it. The width
            // divides what is left of the screen after four margins by 3.5 and truncates. With a
            // 1080-pixel screen and getMargin8DP() of 24, marginSize is 48 and width is (1080 -
            // 192) / 3.5 = 253.7, stored as 253.
            int marginSize = getMargin8DP() * 2;
            int bottomMargin = getMargin8DP();
            int width = (int) ((ScreenUtils.getScreenWidth(getContext()) - marginSize * 4) / 3.5);
            HttpClient.getInstance().loadImg(entity.getImage_url(), baseBookIcon1);
            // An empty name clears the name a recycled holder still shows.
            if (!TextUtils.isEmpty(entity.getName())) {
                baseBookName.setText(entity.getName());
            } else {
                baseBookName.setText("");
            }
            if (ltBaseBook != null) {
                ltBaseBook.setOnClickListener(new HorizonItemClickListener(this, view, blockEntity, pos, entity));
            }
            // Position 0 takes the leading margin from getLP(true, ...). All other positions start
            // flush against the previous cell's right margin.
            if (pos == 0) {
                ltStyleThreeBooks
                        .setLayoutParams(getLP(true, width, marginSize, bottomMargin));
            } else {
                ltStyleThreeBooks
                        .setLayoutParams(getLP(false, width, marginSize, bottomMargin));
            }

        }

    }

}
