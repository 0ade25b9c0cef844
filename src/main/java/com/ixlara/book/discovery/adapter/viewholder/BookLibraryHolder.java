/*
 * Fills one library entry with a rounded image and the entity's name. Clicking the entry goes
 * through a BookLibraryClickListener built from the page, block and position that DiscoveryAdapter
 * passes in.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.skin.widget.RelativeLayout;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.tianjin.R;

public class BookLibraryHolder extends BaseContentViewHolder {
    @Bind(R.id.rang_image)
    NightImageView rangImage;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.lt_rank_new)
    RelativeLayout ltRankNew;

    public BookLibraryHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setContent(int pageID, int blockId, int mListSize, int position) {
        rangImage.setCorners(true);//可以设置圆角
        // With no image URL, the view shows colorPrimary as a flat fill instead of loading.
        // Setting it explicitly also replaces any image a reused row still shows.
        if (!TextUtils.isEmpty(getContentEntity().getImage_url())) {
            HttpClient.getInstance().loadRoundImg(getContentEntity().getImage_url(), rangImage);
        } else {
            rangImage.setImageResource(R.color.colorPrimary);
        }
        textContent.setText(getContentEntity().getName());
        // The listener is replaced on each bind, so it always carries the current position.
        ltRankNew.setOnClickListener(new BookLibraryClickListener(this, pageID, blockId, position));
    }
}
