/*
 * Lists what the notice screen asks of its presenter: the first load, a pull refresh, a further
 * page, and deleting one notice at its list position.
 */
package com.ixlara.book.comments.contract;

import com.ixlara.book.comments.bean.NoticeBean;

public interface NoticePresenter {

    void firstLoadData();

    void refreshData();

    void loadMoreData(int page);

    void deleteItem(NoticeBean.ContentBean item, int position);
}
