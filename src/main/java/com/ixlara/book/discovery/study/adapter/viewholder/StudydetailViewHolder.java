/*
 * Holds and fills one row of the study detail list. ButterKnife binds the cover, name, tap area,
 * row container and book view fields. setContent shows or hides the row for the content at index i
 * and loads its cover through HttpClient. It also wires a StudyItemClickListener that reports the
 * same index and list back to the view.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.widget.CustomBookView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class StudydetailViewHolder extends BaseContentViewHolder{

    @Bind(R.id.base_book_icon_1)
    NightImageView baseBookIcon1;
    @Bind(R.id.base_book_name)
    TextView baseBookName;
    @Bind(R.id.lt_base_book_1)
    RelativeLayout ltBaseBook1;
    @Bind(R.id.lt_style_three_books)
    LinearLayout ltStyleThreeBooks;
    @Bind(R.id.book)
    CustomBookView BookView;


    public StudydetailViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Binding comes right after super, so the fields are set before setContent can use them.
        ButterKnife.bind(this,itemView);
    }

    public void setContent(ArrayList<ContentEntity> contents, int i, BaseView listener) {
        // The content id must not be null. An id equal to the string "0" hides the row and skips
        // loading the image, setting the name and attaching the click listener, so the row keeps
        // whatever those held before. Any other id shows the row.
        if(contents.get(i).getContent_id().equals("0")){
            ltStyleThreeBooks.setVisibility(View.GONE);
        }else{
            ltStyleThreeBooks.setVisibility(View.VISIBLE);
            HttpClient.getInstance().loadImg(contents.get(i).getImage_url(), baseBookIcon1);
            // A null or empty name clears the name a recycled holder still shows.
            if (!TextUtils.isEmpty(contents.get(i).getName())) {
                baseBookName.setText(contents.get(i).getName());
            } else {
                baseBookName.setText("");
            }
            if (ltBaseBook1 != null) {
                // The listener captures i and the contents list, so a tap later reports
                // contents.get(i) as the list stands at that moment.
                ltBaseBook1.setOnClickListener(new StudyItemClickListener(this, listener, i, contents, baseBookIcon1));
            }
        }
    }
}
