package com.ixlara.book.other.booksummary.presenter;

import com.ixlara.book.base.BasePresenter;

public interface BookSummaryPresenter extends BasePresenter {
    void delSummary(String id);

    void firstLoad(String kid);

    void refreshData(String kid);

    /**
     * The int passed here is the page number to fetch.
     */
    void loadmoreData(String kid, int loadType);

    void sendThumbs(int isLike, String commentId, int position);
}
