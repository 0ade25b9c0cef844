/*
 * Fills one book row from the ContentEntity the adapter sets on it: card background, cover image,
 * name, author, filtered brief, and text colours for day or night mode. It also attaches a click
 * listener that carries the row's page, block and position. ButterKnife fills the view fields in
 * the constructor. setContent may run only after construction and after setContentEntity, which is
 * the order onSwipeBindViewHolder follows in both adapters.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.util.ThemeHelper;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.tianjin.R;

public class BookHolder extends BaseContentViewHolder {
    @Bind(R.id.book_icon)
    ImageView bookIcon;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.lt_single_img_book)
    LinearLayout ltSingleImgBook;
    @Bind(R.id.lt_bg_discovery)
    CardView cardView;

    public BookHolder(Context context, View itemView) {
        super(context, itemView);
        // Binding right after super fills the annotated fields from itemView. Both adapters pass
        // lt_discovery_book_view here, so that layout must hold all six ids.
        ButterKnife.bind(this, itemView);
    }

    public void setContent(int pageID,int blockId,int mListSize,int position) {
        //设置背景色
        ThemeHelper.getInstance().setCardViewBackgourndColor(cardView);
        // The loading placeholder follows the night-mode flag at bind time: the dark mipmap at
        // night, the light one otherwise.
        HttpClient.getInstance().loadImg(getContentEntity().getImage_url(), bookIcon, IMReadApplication.isNightMode? R.mipmap.rd_default_loading_dark:R.mipmap.rd_default_loading_light);

        bookName.setText(getContentEntity().getName());
        author.setText(getContentEntity().getAuthor());
        //过滤特殊字符
        if (!TextUtils.isEmpty(getContentEntity().getBrief())) {
            intro.setText(TextFilter.filterCharacter(getContentEntity().getBrief()));
        } else {
            // A null or empty brief clears the text explicitly, so a reused row does not keep the
            // previous book's intro.
            intro.setText("");
        }
        // A new listener is attached on every bind and captures this bind's position, so a reused
        // row reports its current slot.
        ltSingleImgBook.setOnClickListener(new BookClickListener(this, pageID, blockId,  position));
        // Both branches set all three colours, so a reused row never keeps the other mode's
        // colours.
        if (IMReadApplication.isNightMode) {
            bookName.setTextColor(getContext().getResources().getColor(R.color.font_color_dark));
            author.setTextColor(getContext().getResources().getColor(R.color.font_tip_color_dark));
            intro.setTextColor(getContext().getResources().getColor(R.color.font_tip_color_dark));
        } else {
            bookName.setTextColor(getContext().getResources().getColor(R.color.font_color));
            author.setTextColor(getContext().getResources().getColor(R.color.font_tip_color));
            intro.setTextColor(getContext().getResources().getColor(R.color.font_tip_color));
        }
    }
}
