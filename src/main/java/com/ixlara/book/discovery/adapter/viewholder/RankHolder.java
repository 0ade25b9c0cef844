/*
 * Shows one ranking entry in a two-column grid as an image and a name, and attaches a
 * RankClickListener to the ltRankNew view. The left and right layout-param methods mirror each
 * other: the outer side of a cell gets the full margin and the inner side a smaller one, and the
 * top margin doubles when isFirst is set. Lollipop and later use an 8dp base, older versions a 6dp
 * base.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.widget.CustomSquareView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public class RankHolder extends BaseContentViewHolder {


    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.rang_image)
    ImageView rangImage;
    @Bind(R.id.lt_rank_new)
    CustomSquareView ltRankNew;

    public RankHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * The left cell gets full left margin, small right margin and half-base bottom. On Lollipop
     * and later that is left 8dp, right 4dp, bottom 8dp/2, and top 8dp/2, or 8dp when isFirst.
     * Older versions use 6dp, 2dp and 6dp/2 in the same places.
     */
    @Override
    public ViewGroup.LayoutParams getLeftLayoutParams(boolean isFirst) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int topMargin = getMargin8DP()/2;
            if(isFirst) topMargin = getMargin8DP();params.setMargins(getMargin8DP(), topMargin, getMargin4DP(), getMargin8DP() / 2);
        } else {
            int topMargin = getMargin6DP()/2;
            if(isFirst) topMargin = getMargin6DP();params.setMargins(getMargin6DP(), topMargin, getMargin2DP(), getMargin6DP() / 2);
        }

        return params;


    }

    /**
     * Mirror of the left params: small inner left margin, full outer right margin. The left cell's
     * right margin plus this cell's left margin gives 4+4=8dp between cells on Lollipop and later,
     * and 2+2=4dp before.
     */
    @Override
    public ViewGroup.LayoutParams getRightLayoutParams(boolean isFirst) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int topMargin = getMargin8DP()/2;
            if(isFirst) topMargin = getMargin8DP();params.setMargins(getMargin4DP(), topMargin, getMargin8DP(), getMargin8DP() / 2);
        } else {
            int topMargin = getMargin6DP()/2;
            if(isFirst) topMargin = getMargin6DP(); params.setMargins(getMargin2DP(), topMargin, getMargin6DP(), getMargin6DP() / 2);
        }

        return params;


    }

    /**
     * getContentEntity() must already return the entry before this runs, since its image URL and
     * name are read directly. The listener captures blockId, pageId and styleType for later
     * clicks.
     */
    public void setContent(int blockId, int pageId, int position, int styleType) {
        HttpClient.getInstance().loadImg(getContentEntity().getImage_url(), rangImage);
        textContent.setText(getContentEntity().getName());
        ltRankNew.setOnClickListener(
                new RankClickListener(this, blockId, pageId, styleType));
    }


}
