package com.ixlara.book.other.bookdetail.presenter;

import com.ixlara.book.base.BasePresenter;

/**
 * 书籍列表
 */

public interface BookListPresenter extends BasePresenter {

    /**
     * Reloads the first page of the book's chapters in the given order.
     */
    void changeListOrder(String bookId,String order);

    String getOrderType();

    void refreshData(String type);

    void loadmoreData(String type,int page);

    void firstLoad(String type);
}
