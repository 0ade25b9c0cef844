/*
 * Fills the header of a study list from a BookListEntity. The user avatar and grade icon are
 * loaded by HttpClient, and the grade name, user name and book count are written as text. The
 * constructor must bind the views before setContent is called.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.tianjin.R;

public class StudyHeaderViewHolder extends BaseContentViewHolder {
    @Bind(R.id.user_heard_img)
    RadianImage userHeardImg;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.grade_img)
    ImageView gradeImg;
    @Bind(R.id.grade_name)
    TextView gradeName;
    @Bind(R.id.book_number)
    TextView bookNumber;

    public StudyHeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setContent(BookListEntity entity){
        HttpClient.getInstance().loadImg(entity.getUser_image_url(), userHeardImg);
        HttpClient.getInstance().loadImg(entity.getGrade_url(), gradeImg);
        gradeName.setText(entity.getGrade_name());
        // A null or empty user name leaves the name view unchanged rather than clearing it.
        if (!TextUtils.isEmpty(entity.getUser_name())){
            userName.setText(entity.getUser_name());
        }
        // The count is followed by the character 册, so a content_cnt of 12 shows as "12册".
        bookNumber.setText(entity.getContent_cnt()+"册");
    }
}
