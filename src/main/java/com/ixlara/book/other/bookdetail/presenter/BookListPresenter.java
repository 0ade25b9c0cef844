/*
 * Declares list loading by type: first load, refresh and paging, plus reading and changing the
 * sort order.
 */
package com.ixlara.book.other.bookdetail.presenter;

import com.ixlara.book.base.BasePresenter;

/**
 * 书籍列表
 */

public interface BookListPresenter extends BasePresenter {

    void changeListOrder(String order,String position);

    String getOrderType();

    void refreshData(String type);

    void loadmoreData(String type,int page);

    void firstLoad(String type);
}
