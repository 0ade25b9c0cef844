/*
 * Renders the empty state of a study detail list: a fixed no-books message and icon, plus an add
 * button shown only when the list can be edited. The button's clicks go to an
 * EmptyAddClickListener built from this holder and the StudyDetailView passed in.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.discovery.study.view.StudyDetailView;
import com.ixlara.tianjin.R;

public class StudyDetailEmptyViewHolder extends BaseContentViewHolder {
    @Bind(R.id.message_icon)
    ImageView messageIcon;
    @Bind(R.id.message_info)
    TextView messageInfo;
    @Bind(R.id.goto_btn)
    Button gotoBtn;
    @Bind(R.id.bg_button)
    FrameLayout bgButton;

    public StudyDetailEmptyViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setContent(Activity context, boolean isEditable, StudyDetailView view) {
        messageInfo.setText("暂无藏书");
        // The icon drawable comes from the resources of the message icon's own context.
        Drawable drawable = messageIcon.getContext().getResources().getDrawable(R.mipmap.light_no_data);
        messageIcon.setImageDrawable(drawable);
        // When the list is not editable, only the frame holding the button is hidden and no
        // listener is set. A listener from an earlier editable bind stays on the hidden button.
        if (isEditable){
            bgButton.setVisibility(View.VISIBLE);
            gotoBtn.setText("添加藏书");
            gotoBtn.setOnClickListener(new EmptyAddClickListener(this, view));
        }else {
            bgButton.setVisibility(View.GONE);
        }
    }
}
