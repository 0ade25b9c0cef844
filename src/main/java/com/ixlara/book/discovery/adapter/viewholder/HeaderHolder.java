/*
 * Fills a header view for one entity with its cover, a fixed collect icon, name, filtered
 * description, collect count, a stacked book count and a formatted modify time. setContent takes
 * no page or position, and setContentEntity must be called first because every line reads
 * getContentEntity().
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.util.DateUtils;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.tianjin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class HeaderHolder extends BaseContentViewHolder {
  @Bind(R.id.img_book_icon)
  ImageView imgBookIcon;
    @Bind(R.id.img_coll)
    ImageView imgColl;
  @Bind(R.id.txt_coll)
  TextView txtColl;
    @Bind(R.id.txt_time)
    TextView txtTime;
  @Bind(R.id.txt_name)
  TextView txtName;
  @Bind(R.id.txt_desc)
  TextView txtDesc;
    @Bind(R.id.book_count)
    TextView bookCount;
    public HeaderHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setContent() {
        // The cover is loaded without a placeholder resource, unlike in the book rows.
        HttpClient.getInstance().loadImg(getContentEntity().getImage_url(),imgBookIcon);
        imgColl.setImageResource(R.drawable.icon_coll_24dp_white_trans);
        txtName.setText(getContentEntity().getName());
        txtDesc.setText(TextFilter.filterCharacter(getContentEntity().getBrief()));
        txtColl.setText(getContentEntity().getCollect_uv());
        // The count, the character 本 and a trailing space sit on three lines, drawn over
        // icon_bg_count. For example, a count of 8 becomes "8\n本\n ".
        bookCount.setText(getContentEntity().getCount()+"\n本\n ");
        bookCount.setBackgroundResource(R.drawable.icon_bg_count);
        try {
            // The modify time must be 14 digits in yyyyMMddHHmmss order. A fresh SimpleDateFormat
            // is used on each call because instances are not thread-safe. If parsing fails, the
            // stack trace is printed and txtTime is cleared.
            txtTime.setText(DateUtils.setTime(getContentEntity().getModify_time(), new SimpleDateFormat("yyyyMMddHHmmss")));
        } catch (ParseException e) {
            e.printStackTrace();
            txtTime.setText("");
        }
    }
}
