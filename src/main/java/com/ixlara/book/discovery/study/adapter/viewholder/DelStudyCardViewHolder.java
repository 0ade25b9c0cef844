/*
 * Shows one book as a selectable card. The constructor binds the layout views into the annotated
 * fields, and setContent fills them from a ContentEntity. The cover image is loaded through
 * HttpClient, the name goes into a text view, and the checkbox image mirrors the entity's checked
 * flag. Taps on the cover go to a CheckboxClickListener, which gets this holder, the entity, the
 * activity, the caller's BookSelectListener and the position.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.DeleteStudtEntity;
import com.ixlara.book.widget.CustomBookView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.tianjin.R;

public class DelStudyCardViewHolder extends BaseContentViewHolder {

    @Bind(R.id.base_book_icon_1)
    NightImageView baseBookIcon1;
    @Bind(R.id.book)
    CustomBookView book;
    @Bind(R.id.base_book_name)
    TextView baseBookName;


    @Bind(R.id.lt_base_book_1)
    RelativeLayout ltBaseBook1;
    @Bind(R.id.checkbox)
    ImageView checkbox;
    @Bind(R.id.lt_style_three_books)
    LinearLayout ltStyleThreeBooks;

    DeleteStudtEntity entitys;

    public DelStudyCardViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Must run after the constructor has bound the fields. Every call replaces the image, text,
     * checkbox drawable and click listener, so a recycled holder shows only the newest entity.
     */
    public void setContent(Activity context, final ContentEntity entity,final int pos, BookSelectListener bookSelectListener) {
        HttpClient.getInstance().loadImg(entity.getImage_url(), baseBookIcon1);
        baseBookName.setText(entity.getName());
        // Both branches set a drawable, so a recycled holder never keeps the previous item's
        // checkbox image.
        if (entity.isChecked()) {
            checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.shelf_checkbox_selected));
        } else {
            checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.shelf_checkbox_unselected));
        }



        // The listener sits on the cover image, not on the checkbox view, so the cover is the tap
        // target. A new listener per bind keeps pos and entity matched to the current row.
        baseBookIcon1.setOnClickListener(new CheckboxClickListener(this,entity,context,bookSelectListener,pos));

    }


}
