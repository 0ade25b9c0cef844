/*
 * Declares what the book detail screen asks of its presenter: load the details, download and pay,
 * open the reader, save the book to the shelf, and play the add-to-shelf animation.
 */
package com.ixlara.book.other.bookdetail.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.widget.BookCoverView;

public interface BookDetailPresenter extends BasePresenter {

    void getBookDetailInfo();

    void downloadBook(BookDetailEntity bookDetailEntity);

    void payBook();

    void payToDownload();

    void startRead(boolean read, BookDetailEntity bookDetailEntity, BookCoverView bookCoverView);

    void addShelfAnim(ViewGroup anim_mask, View addShelf, ImageView imageView);

    void addBookShelfDatabase(BookDetailEntity bookDetailEntity);
}
