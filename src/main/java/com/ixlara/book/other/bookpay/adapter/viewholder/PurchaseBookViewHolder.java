/*
 * Holds one purchase row and fills it from a PurchaseListEntity: name, price, an optional separate
 * unit, the arrow icon, the divider and a click that opens the entry's URL. The constructor binds
 * the views and records the price view's original text size and colours. setContent restores those
 * before applying the entry's style, so a recycled holder starts from the layout's look on each
 * bind.
 */
package com.ixlara.book.other.bookpay.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.PurchaseListEntity;
import com.ixlara.book.other.bookpay.view.PurchaseBookView;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.tianjin.R;

public class PurchaseBookViewHolder extends SwipeViewHolder {


    @Bind(R.id.resource)
    TextView resource;
    @Bind(R.id.resource_price)
    TextView resourcePrice;
    @Bind(R.id.jindong_rel)
    RelativeLayout jindongRel;
    @Bind(R.id.to_more)
    ImageView toMore;
    @Bind(R.id.resource_price_danwei)
    TextView resourcePriceDanwei;
    @Bind(R.id.line_divider)
    RelativeLayout lineDivider;
    /**
     * Text size in pixels as the layout defines it, captured before any setContent call changes
     * it.
     */
    private final float priceSize;
    /**
     * Original price colours, restored on every bind because the temp 2 style overrides them.
     */
    private final ColorStateList priceColors;

    public PurchaseBookViewHolder(Context context, View view) {
        super(view);
        // Binding must happen before resourcePrice is read below; until then the field is null.
        ButterKnife.bind(this, view);
        priceSize = resourcePrice.getTextSize();
        priceColors = resourcePrice.getTextColors();
    }

    /**
     * isLast is true only for the last row and hides its divider. temp picks the style: 1 splits
     * off the unit, 2 greys the price and hides the arrow, any other value shows the arrow.
     */
    public void setContent(Activity activity, final PurchaseListEntity entity, boolean isLast, PurchaseBookView view) {
        resource.setText(entity.getEcom_name());
        resourcePrice.setText(entity.getEcom_price());
        // A recycled holder may still carry another style's price size, colour and unit.
        resourcePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSize);
        resourcePrice.setTextColor(priceColors);
        resourcePriceDanwei.setVisibility(View.GONE);
        if (entity.getTemp() == 1) {
            // The first character of the price is its unit, shown in a separate view
            resourcePrice.setTextSize(24.0f);
            // The price must be non-empty. For "¥12.5" the price view shows 12.5 and the unit view
            // shows ¥.
            String price = entity.getEcom_price().substring(1);
            String danwei = entity.getEcom_price().substring(0, 1);
            resourcePrice.setText(price);
            resourcePriceDanwei.setVisibility(View.VISIBLE);
            resourcePriceDanwei.setText(danwei);
            toMore.setVisibility(View.VISIBLE);


        } else if (entity.getTemp() == 2) {
            // Uses the dark tip colour while the app-wide night mode flag is set, otherwise the
            // normal tip colour.
            resourcePrice.setTextColor(
                    IMReadApplication.isNightMode
                    ? activity.getResources().getColor(R.color.font_tip_color_dark)
                    : activity.getResources().getColor(R.color.font_tip_color));
            toMore.setVisibility(View.GONE);
        } else {
            toMore.setVisibility(View.VISIBLE);

        }
        // The arrow icon is reloaded on every bind so that it follows the current night mode flag.
        VectorDrawableCompat vectorDrawableCompat = IMReadApplication.isNightMode ? VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_tomore_night, null) : VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_tomore, null);
        toMore.setImageDrawable(vectorDrawableCompat);
        if (isLast) {
            lineDivider.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled holder may have hidden the divider while it showed
            // the final row.
            lineDivider.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind ties clicks to the current entry instead of the one the
        // holder showed before.
        jindongRel.setOnClickListener(new EcomUrlClickListener(this, entity, activity));

    }


}
