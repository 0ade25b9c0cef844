/*
 * Click handler for reading: each click builds a fresh ReadGrowthOverListener for the activity and
 * calls its growthOver, keeping no state between clicks.
 */
package com.ixlara.book.other.bookdetail;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class ReadClickListener extends EffectiveClickListener {

    final BookDetailActivity activity;

    ReadClickListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void onClickEffective(final View view) {
        new ReadGrowthOverListener(activity).growthOver();
    }
}
