/*
 * Shows one city-read activity as a themed card with an image, a name and two detail lines, and
 * wires a tap on the row to ActivityClickListener. The constructor fills the view fields through
 * ButterKnife. The adapter must set the entity before setContent runs.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.book.util.ThemeHelper;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public class BaseActivityViewHolder extends BaseContentViewHolder {

    @Bind(R.id.lt_card_view)
    CardView cardView;
    @Bind(R.id.lib_img)
    ImageView libImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.lib_address_name)
    TextView lib_address_name;
    @Bind(R.id.lib_time_name)
    TextView lib_time_name;
    @Bind(R.id.lt_single_img_book)
    LinearLayout lt_single_img_book;

    public BaseActivityViewHolder(Context context, View v) {
        super(context, v);
        ButterKnife.bind(this, v);
    }

    public void setContent(int pageId, int position) {
        ThemeHelper.getInstance().setCardViewBackgourndColor(cardView);

        HttpClient.getInstance().loadImg(getContentEntity().getImage_url(), libImg);
        name.setText(getContentEntity().getName());
        // The address line shows the entity's packge name, and the time line shows its button
        // name.
        lib_address_name.setText(getContentEntity().getPackgeName());
        lib_time_name.setText(getContentEntity().getButton_name());
        // Position is the adapter position and counts the tip row, so when a tip is present the
        // first activity card sits at 1 and gets getCardLayoutParams(false).
        if(position == 0){
            mView.setLayoutParams(getCardLayoutParams(true));
        }else{
            mView.setLayoutParams(getCardLayoutParams(false));
        }

        // A new listener is made on each bind and captures the current page and position. The
        // entity is read only when the row is tapped.
        lt_single_img_book.setOnClickListener(new ActivityClickListener(this, pageId, position));

    }
}
