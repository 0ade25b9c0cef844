/*
 * Contract for fetching a book by scanned code and then adding that book.
 */
package com.ixlara.book.other.camera.contract;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.PubBookEntity;

public interface ScanPresenter extends BasePresenter {

    void loadScan(String scancode);

    void addBookHouse(PubBookEntity bookEntity);
}
