/*
 * Receives the book list's header with its collect state, the first, refreshed and further pages
 * of books, and the result of a collect change together with whether the request succeeded.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

/**
 * Book list detail screen: its header, its books and the collect state.
 */
public interface BookListView extends BaseView {
    void showHeaderView(int collStatus, BookListEntity entity);

    void showList(ArrayList<ContentEntity> list);

    void refreshList(ArrayList<ContentEntity> list);

    void loadMoreList(int index, ArrayList<ContentEntity> list);

    void setColl(int status, boolean requestOK);
}
