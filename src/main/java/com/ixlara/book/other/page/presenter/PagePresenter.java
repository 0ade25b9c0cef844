/*
 * Contract for a paged list: first load, refresh, and loading a page index.
 */
package com.ixlara.book.other.page.presenter;

import com.ixlara.book.base.BasePresenter;

/**
 * 页面的区块列表
 */
public interface PagePresenter extends BasePresenter {

    void firstLoad();

    void loadmoreData(int pageIndex);

    void refreshData();
}
