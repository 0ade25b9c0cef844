/*
 * Declares what the book list detail screen asks of its presenter: the sheet id, the first,
 * further and refreshed pages, the collect state set locally or over the network, and the entity
 * the header shows.
 */
package com.ixlara.book.discovery.contract;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

/**
 * Book list detail: loading its pages and collecting it.
 */
public interface BookListPresenter extends BasePresenter {
    String getSheetId();

    void firstLoad();

    void loadmoreData(int page);

    void refreshData();

    void setCollStatus(int collStatus);

    void setCollStatusWithNet();

    ContentEntity getheaderentity(BookListEntity entity);
}
