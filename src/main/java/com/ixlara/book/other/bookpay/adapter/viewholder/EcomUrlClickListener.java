/*
 * Click handler for a holder row that opens the entry's ecom URL in a browser through
 * ContentNavigator, using the activity it was given.
 */
package com.ixlara.book.other.bookpay.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ixlara.book.bean.PurchaseListEntity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class EcomUrlClickListener extends EffectiveClickListener {
    final PurchaseBookViewHolder holder;
    final PurchaseListEntity entity;
    final Activity activity;

    EcomUrlClickListener(PurchaseBookViewHolder holder, PurchaseListEntity entity, Activity activity) {
        this.holder = holder;
        this.entity = entity;
        this.activity = activity;
    }

    @Override
    public final void onClickEffective(View v) {
        // A null or empty URL makes the click do nothing.
        if (!TextUtils.isEmpty(entity.getEcom_url())) {
            ContentNavigator.openBrowser(activity, entity.getEcom_url());

        }
    }
}
