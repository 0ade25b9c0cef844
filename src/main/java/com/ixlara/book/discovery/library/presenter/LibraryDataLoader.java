/*
 * Presenter contract for fetching the detail record of the content item passed in.
 */
package com.ixlara.book.discovery.library.presenter;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.ContentEntity;

public interface LibraryDataLoader extends BasePresenter {

    void loadLibData(ContentEntity content);
}
