/*
 * Contract for a presenter that pages content and looks up scanned codes.
 */
package com.ixlara.book.other.camera.contract;

import com.ixlara.book.base.BasePresenter;

public interface ContentPresenter extends BasePresenter {

    void loadMore();

    void loadScan(String scancode);
}
