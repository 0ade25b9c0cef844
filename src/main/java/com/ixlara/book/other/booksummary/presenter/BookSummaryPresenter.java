/*
 * Requests the summary list screen sends to its presenter: three ways to fetch list pages,
 * deleting a summary, and sending or withdrawing a thumb.
 */
package com.ixlara.book.other.booksummary.presenter;

import com.ixlara.book.base.BasePresenter;

public interface BookSummaryPresenter extends BasePresenter {
    void delSummary(String id);

    void firstLoad(String query_str);

    void refreshData(String query_str);

    void loadmoreData(String query_str, int page);

    void sendThumbs(int isLike, String commentId, int position);
}
