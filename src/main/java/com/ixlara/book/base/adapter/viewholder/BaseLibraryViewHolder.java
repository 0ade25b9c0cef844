/*
 * Shows one library as a themed card with an image, a name, an address and a phone number, and has
 * two tap targets. The phone line dials through LibraryPhoneClickListener. The whole row reports a
 * click through LibraryClickListener.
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

public class BaseLibraryViewHolder extends BaseContentViewHolder {

    @Bind(R.id.lt_card_view)
    CardView cardView;
    @Bind(R.id.lib_img)
    ImageView libImg;
    @Bind(R.id.lib_name)
    TextView lib_name;
    @Bind(R.id.lib_address_name)
    TextView lib_address_name;
    @Bind(R.id.lib_phone_name)
    TextView lib_phone_name;
    @Bind(R.id.lt_single_img_book)
    LinearLayout lt_single_img_book;

    public BaseLibraryViewHolder(Context context, View v) {
        super(context, v);
        ButterKnife.bind(this, v);
    }

    public void setContent(int pageId, int position) {
        ThemeHelper.getInstance().setCardViewBackgourndColor(cardView);
        HttpClient.getInstance().loadImg(getContentEntity().getImage_url(), libImg);
        lib_name.setText(getContentEntity().getName());
        lib_address_name.setText(getContentEntity().getPackgeName());
        // The entity's author field carries the phone number shown here, which
        // LibraryPhoneClickListener later dials.
        lib_phone_name.setText(getContentEntity().getAuthor());
        // Only adapter position 0 gets the first-card parameters. When a tip is present, position
        // 0 is the tip, so the first library card at 1 gets false.
        if(position== 0){
            mView.setLayoutParams(getCardLayoutParams(true));
        }else{
            mView.setLayoutParams(getCardLayoutParams(false));
        }
        // Both listeners are renewed on every bind. The phone listener reads the number only at
        // tap time.
        lib_phone_name.setOnClickListener(new LibraryPhoneClickListener(this));
        lt_single_img_book.setOnClickListener(new LibraryClickListener(this, pageId, position));
    }
}
