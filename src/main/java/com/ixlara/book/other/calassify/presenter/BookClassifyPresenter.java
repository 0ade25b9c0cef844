/*
 * Contract for a paged list: first load, refresh, and loading a given page.
 */
package com.ixlara.book.other.calassify.presenter;

import com.ixlara.book.base.BasePresenter;

/**
 * 分类书籍列表
 */
public interface BookClassifyPresenter extends BasePresenter {

    void firstLoad();

    void loadmoreData(int page);

    void refreshData();
}
