/*
 * Click handler for a published book's add-to-shelf button. When logged in, the book goes straight
 * to the presenter's add. Otherwise the book id and a pending flag are stored on the activity and
 * login opens for request 1002, after which the activity finishes the add.
 */
package com.ixlara.book.other.bookdetail;

import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class AddBookRoomClickListener extends EffectiveClickListener {

    final PubBookDetailActivity activity;
    final PubBookEntity entity;

    AddBookRoomClickListener(final PubBookDetailActivity pbda, final PubBookEntity e) {
        activity = pbda;
        entity = e;
    }

    @Override
    public final void onClickEffective(final View view) {
        if (IMReadApplication.getInstance().isLogin()) {
            activity.presenter.addBookToBookRoom(entity.getId());
        } else {
            activity.ID = entity.getId();
            activity.is_add_action = true;
            ContentNavigator.readyGoForResult(activity, IMreadLoginActivity.class, 1002);
        }
    }

}
