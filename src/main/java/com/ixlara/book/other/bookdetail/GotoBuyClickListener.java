/*
 * Opens the purchase screen for the book shown by the published-book detail activity.
 */
package com.ixlara.book.other.bookdetail;

import android.os.Bundle;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.bookpay.PurchaseBookActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class GotoBuyClickListener extends EffectiveClickListener {

    final PubBookDetailActivity activity;

    GotoBuyClickListener(final PubBookDetailActivity pbda) {
        activity = pbda;
    }

    @Override
    public final void onClickEffective(final View view) {
        // Forwards the ContentEntity this activity was started with, under the same intent_entity
        // key, not the loaded PubBookEntity; if that extra is absent, null is forwarded.
        ContentEntity contentEntity = activity.getIntent().getParcelableExtra("intent_entity");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_entity",contentEntity);
        ContentNavigator.readyGo(activity, PurchaseBookActivity.class,bundle);
    }
}
