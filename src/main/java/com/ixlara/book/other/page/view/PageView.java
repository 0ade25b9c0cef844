/*
 * View contract for paged block lists: the first and refreshed lists carry a name, while pages
 * loaded later carry their page index.
 */
package com.ixlara.book.other.page.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;

import java.util.ArrayList;

public interface PageView extends BaseView {

    void showList(ArrayList<BlockEntity> list, String name);

    void refreshList(ArrayList<BlockEntity> list, String name);

    void loadMoreList(int pageIndex, ArrayList<BlockEntity> list);
}
