/*
 * Forwards each click that reaches onClickEffective to SearchActivity.search, holding no state
 * beyond the activity.
 */
package com.ixlara.book.other.search;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class SearchClickListener extends EffectiveClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickEffective(View view) {
        activity.search();
    }
}
