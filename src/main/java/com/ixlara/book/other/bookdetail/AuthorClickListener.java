/*
 * Opens the author screen when the author name is tapped. The bundle carries the book's author
 * under BookBroadcasts.AUTHOR_NAME and ContentNavigator.TYPE_PUB_BOOK under intent_type, marking
 * the request as coming from a published-book page.
 */
package com.ixlara.book.other.bookdetail;

import android.os.Bundle;
import android.view.View;

import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.author.AuthorActivty;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class AuthorClickListener extends EffectiveClickListener {

    final PubBookDetailActivity activity;
    final PubBookEntity entity;

    AuthorClickListener(final PubBookDetailActivity pbda, final PubBookEntity e) {
        activity = pbda;
        entity = e;
    }

    @Override
    public final void onClickEffective(final View view) {
        Bundle bundle = new Bundle();
        bundle.putString(BookBroadcasts.AUTHOR_NAME, entity.getAuthor());
        bundle.putInt("intent_type", ContentNavigator.TYPE_PUB_BOOK);
        ContentNavigator.readyGo(activity, AuthorActivty.class, bundle);
    }

}
