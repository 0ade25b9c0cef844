/*
 * Adds the loaded book to the shelf database through the detail presenter. It is bound only after
 * initMainView has set bookDetailEntity, and only while the book is not yet on the shelf.
 * EffectiveClickListener decides which taps reach onClickEffective.
 */
package com.ixlara.book.other.bookdetail;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class AddShelfClickListener extends EffectiveClickListener {

    final BookDetailActivity activity;

    AddShelfClickListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void onClickEffective(final View view) {
        activity.prsesnter.addBookShelfDatabase(activity.bookDetailEntity);
    }
}
