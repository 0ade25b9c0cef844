/*
 * Callbacks to show a PubBookEntity and report that adding it to the book room succeeded.
 */
package com.ixlara.book.other.bookdetail.contract;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.PubBookEntity;

public interface PubBookDetailView extends BaseView {

    void initMainView(PubBookEntity pubBook);

    void showAddBookRoomSuccess();

}
