/*
 * Declares the three content-list requests, each scoped by block id, page id and the spm and scm
 * strings. Only load-more takes a page index.
 */
package com.ixlara.book.discovery.contract;

import com.ixlara.book.base.BasePresenter;

public interface DiscoveryListPresenter extends BasePresenter {
    /**
     * 第一次加载数据
     */
    public void firstLoad(int blockId, int pageId, String spm, String scm);

    /**
     * 下拉刷新
     */
    public void refreshData(int blockId, int pageId, String spm, String scm);

    /**
     * 上拉读取更多数据
     */
    public void loadmoreData(int blockId, int pageId, int pageIndex, String spm, String scm);

}
