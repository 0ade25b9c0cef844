/*
 * Loads a book's purchase options and builds their rows without a list adapter. getData sends the
 * detail request, and BookDetailCallback reports the result or an error to the view. addPriceList
 * takes a parsed entity, inflates one row per buy-list entry in order and appends each to a
 * LinearLayout. Row clicks open the entry's URL through BrowserUrlClickListener, which reads this
 * presenter's context.
 */
package com.ixlara.book.other.bookpay.presenter.impl;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.bean.PurchaseListEntity;
import com.ixlara.book.other.bookpay.view.PurchaseBookView;
import com.ixlara.book.other.bookpay.presenter.PurchaseBookPresenter;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public class PurchaseBookPresenterImpl implements PurchaseBookPresenter {


    /**
     * Receives load results and errors; BookDetailCallback reads this field directly.
     */
    PurchaseBookView view;
    /**
     * Used for inflation, for resources and for opening the browser from row clicks.
     */
    Context context;


    public PurchaseBookPresenterImpl(Context context, PurchaseBookView view) {
        this.view = view;
        this.context = context;
    }

    @Bind(R.id.resource)
    TextView resource;

    @Bind(R.id.resource_price_danwei)
    TextView resourcePriceDanwei;

    @Bind(R.id.resource_price)
    TextView resourcePrice;

    @Bind(R.id.jindong_rel)
    RelativeLayout jindongRel;


    /**
     * Builds one standalone row for data, following the same temp rules as the adapter's holder.
     * isLast hides the divider and is true only for the last entry.
     */
    public View addItemView(final PurchaseListEntity data, boolean isLast) {

        // Inflated with no parent, so the layout's own root layout parameters are dropped and the
        // LinearLayout gives the row default ones when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.lt_purchase_book_item, null);
        RelativeLayout jindongRel = (RelativeLayout) view.findViewById(R.id.jindong_rel);
        TextView resource = (TextView) view.findViewById(R.id.resource);
        TextView resourcePriceDanwei = (TextView) view.findViewById(R.id.resource_price_danwei);
        TextView resourcePrice = (TextView) view.findViewById(R.id.resource_price);
        ImageView toMore = (ImageView) view.findViewById(R.id.to_more);
        RelativeLayout lineDivider = (RelativeLayout) view.findViewById(R.id.line_divider);
        // Views are looked up locally rather than through the @Bind fields, so each call works
        // only on its own inflated row.
        resource.setText(data.getEcom_name());
        resourcePrice.setText(data.getEcom_price());
        if (data.getTemp() == 1) {
            // The first character of the price is its unit, shown in a separate view
            resourcePrice.setTextSize(24.0f);
            String price = data.getEcom_price().substring(1);
            String danwei = data.getEcom_price().substring(0, 1);
            resourcePrice.setText(price);
            resourcePriceDanwei.setVisibility(View.VISIBLE);
            resourcePriceDanwei.setText(danwei);


        } else if (data.getTemp() == 2) {
            // The greyed tip colour is chosen by the app-wide night mode flag.
            resourcePrice.setTextColor(
                   IMReadApplication.isNightMode
                    ? context.getResources().getColor(R.color.font_tip_color_dark)
                    : context.getResources().getColor(R.color.font_tip_color));
            toMore.setVisibility(View.GONE);
        } else {
            toMore.setVisibility(View.VISIBLE);

        }
        VectorDrawableCompat vectorDrawableCompat = IMReadApplication.isNightMode ? VectorDrawableCompat.create(context.getResources(), R.drawable.ic_tomore_night, null) : VectorDrawableCompat.create(context.getResources(), R.drawable.ic_tomore, null);
        toMore.setImageDrawable(vectorDrawableCompat);
        // Rows that are not last keep the divider visibility the layout declares.
        if (isLast) {
            lineDivider.setVisibility(View.GONE);
        }
        // The URL string is read now, so reassigning the entity's URL later does not change where
        // the click goes.
        String url = data.getEcom_url();
        jindongRel.setOnClickListener(new BrowserUrlClickListener(this, url));

        return view;
    }

    @Override
    public void addPriceList(LinearLayout layout, PubBookEntity content) {

        // For a three-entry list only i = 2 satisfies i + 1 == 3, so only the final row is built
        // with isLast true; an empty list adds nothing.
        for (int i = 0; i < content.getBuy_list().size(); i++) {
            PurchaseListEntity purchaseListEntity = content.getBuy_list().get(i);
            if ((i + 1) == content.getBuy_list().size())
                layout.addView(addItemView(purchaseListEntity, true));
            else
                layout.addView(addItemView(purchaseListEntity, false));

        }
    }

    @Override
    public void getData(String resource_id) {

        // The response is delivered to a new BookDetailCallback; resource_id is used only to build
        // the request URL through ApiUrls.
        HttpClient.getInstance().get("", ApiUrls.getPubBookDetail(resource_id), 0,
                null, ApiUrls.getMapHeaders(null),
                new BookDetailCallback(this));


    }

}
