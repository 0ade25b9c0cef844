/*
 * Fills one book-list card with its cover, title, collect count, book count and two vector icons.
 * It attaches a BookListClickListener that carries the page, block and position, and gives the
 * first card different layout params from the rest. The entity must already be set through
 * setContentEntity, as DiscoveryAdapter does before it calls setContent.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.widget.CustomBookListView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public class BookListHolder extends BaseContentViewHolder {
    @Bind(R.id.rang_image)
    ImageView rangImage;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.img_coll)
    ImageView imgColl;
    @Bind(R.id.text_coll)
    TextView textColl;
    @Bind(R.id.img_count)
    ImageView imgCount;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.lt_rank_new)
    CustomBookListView ltRankNew;

    public BookListHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setContent(int pageID, int blockId, int mListSize, int position) {
        // Both paths use the item background colour for the current mode: as the loading
        // placeholder when there is a URL, or as the whole image when there is none. Because of
        // that, a reused card never keeps an earlier cover.
        if (!TextUtils.isEmpty(getContentEntity().getImage_url())) {
            //图书列表去掉圆角
            HttpClient.getInstance().loadImg(getContentEntity().getImage_url(), rangImage, !IMReadApplication.isNightMode ? R.color.light_item_bg_color : R.color.dark_item_bg_color);
        } else {
            rangImage.setImageResource(!IMReadApplication.isNightMode ? R.color.light_item_bg_color : R.color.dark_item_bg_color);
        }

        textContent.setText(getContentEntity().getName());
        textColl.setText(getContentEntity().getCollect_uv() + "");
        Drawable drawable;
            // Both icons are rebuilt from vector resources through VectorDrawableCompat on every
            // bind.
            drawable = VectorDrawableCompat.create(getContext().getResources(), R.drawable.icon_coll_24dp, null);
            imgColl.setImageDrawable(drawable);
            drawable = VectorDrawableCompat.create(getContext().getResources(), R.drawable.icon_book_list_count, null);
            imgCount.setImageDrawable(drawable);
        // The count and the R.string.ben text are joined with no separator. A count of 12, for
        // example, shows as 12 followed directly by that string.
        textCount.setText(getContentEntity().getCount() + getContext().getResources().getString(R.string.ben));
        ltRankNew.setOnClickListener(new BookListClickListener(this, pageID, blockId, position));

        //如果是第一个Item
        if(position==0){
            // Position 0 gets getCardLayoutParams(true) and every later position gets false.
            // Setting the params in both branches resets them when a holder moves from the first
            // slot to another one.
            mView.setLayoutParams(getCardLayoutParams(true));
        }else{
            mView.setLayoutParams(getCardLayoutParams(false));
        }
    }
}
