/*
 * Renders the tip row that the adapter builds from a long recommendation. It shows the icon word
 * as the title and the recommendation text as the description, sets an optional title background
 * colour, and picks the description colour by night mode.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.widget.MixtureTextView;
import com.ixlara.tianjin.R;

public class BaseTipViewHolder extends BaseContentViewHolder {

    @Bind(R.id.recommend_title)
    TextView recommendTitle;
    @Bind(R.id.recommend_desc)
    MixtureTextView recommendDesc;
    @Bind(R.id.lt_recommend_bg)
    RelativeLayout ltRecommendBg;

    public BaseTipViewHolder(Context context, View v) {
        super(context, v);
        ButterKnife.bind(this, v);
    }

    public void setContent() {
        // Equal top and bottom padding of getMargin4DP() is set on every bind, then a layout is
        // requested so the new padding takes effect.
        ltRecommendBg.setPadding(0, getMargin4DP(), 0, getMargin4DP());
        ltRecommendBg.requestLayout();

        recommendTitle.setText(getContentEntity().getName());
        recommendDesc.setText(" " + getContentEntity().getRecommend_words());

        // The brief holds a hex colour (RRGGBB or AARRGGBB) for the title background; getBrief()
        // indents it with two ideographic spaces, which are dropped here.
        String color = getContentEntity().getBrief().replace("\u3000", "");
        // Only the length is checked, so the text must also be valid hex for Color.parseColor. For
        // example, FF8800 becomes #FF8800, while a five-character value leaves the background as
        // it was.
        if (!TextUtils.isEmpty(color) && (color.length() == 6 || color.length() == 8)) {
            recommendTitle.setBackgroundColor(Color.parseColor("#" + color));
        }

        // The static night-mode flag is read on every bind, so a mode change reaches this row the
        // next time it is bound.
        if (IMReadApplication.isNightMode) {
            recommendDesc.setTextColor(getContext().getResources().getColor(R.color.font_tip_color_dark));
        } else
            recommendDesc.setTextColor(getContext().getResources().getColor(R.color.font_tip_color));
    }
}
