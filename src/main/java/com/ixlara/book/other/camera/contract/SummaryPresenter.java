/*
 * Contract for posting a book summary built from a given book entity.
 */
package com.ixlara.book.other.camera.contract;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.PubBookEntity;

public interface SummaryPresenter extends BasePresenter {

    void postData(PubBookEntity bookEntity);
}
