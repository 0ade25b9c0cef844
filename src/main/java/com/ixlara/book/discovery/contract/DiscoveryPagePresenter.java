/*
 * Declares a presenter whose single call starts loading a page's blocks from a PageEntity.
 */
package com.ixlara.book.discovery.contract;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.PageEntity;

public interface DiscoveryPagePresenter extends BasePresenter {
    public void initData(PageEntity entity);

}
