/*
 * The presenter calls the three tab methods with the page id and GroupEntity it loaded for that
 * tab. The shelf menu and the promotional dialog methods carry no data.
 */
package com.ixlara.book.main.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.GroupEntity;

/**
 * The main screen as its presenter sees it: the three tabs, their toolbar menus and the
 * promotional dialog.
 */
public interface MainView extends BaseView {

    void showShelfMenu();

    void showAdsSpringDialog();

    void dismissAdsSpringDialog();

    void showStoreView(int pageId, GroupEntity groupEntity);

    void showDiscovery(int pageId, GroupEntity groupEntity);

    void showShelfView(int pageId, GroupEntity groupEntity);

    void showToolBarMenu(int type, int pageId, int entityId, int themeType);
}
