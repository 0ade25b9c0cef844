/*
 * View contract for a block's content list. The presenter delivers the first page, a refreshed
 * page, or an appended page together with its index.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

public interface ContentListView extends BaseView {
    void showList(int style, ArrayList<ContentEntity> blockEntitys);

    void refreshList(int style, ArrayList<ContentEntity> blockEntitys);

    void loadMoreList(int style, int pageIndex, ArrayList<ContentEntity> blockEntitys);

}
