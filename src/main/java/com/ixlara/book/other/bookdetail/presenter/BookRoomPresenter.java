/*
 * Declares what the public book detail screen asks of its presenter: load the details, add the
 * book to a book room by a ticket string, and play the shelf animation.
 */
package com.ixlara.book.other.bookdetail.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlara.book.base.BasePresenter;

public interface BookRoomPresenter extends BasePresenter {

    void getBookDetailInfo();

    void addBookToBookRoom(String readBookTickets);

    void addShelfAnim(ViewGroup anim_mask, View addShelf, ImageView imageView);
}
