package com.ixlara.book.other.calassify.list;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

/**
 * Only showList takes a linetag; refreshList and loadMoreList carry none.
 */
public interface AssociatedListView extends BaseView {
    void showList(ArrayList<ContentEntity> list, String title,int linetag);

    void refreshList(ArrayList<ContentEntity> list, String title);

    void loadMoreList(int page, ArrayList<ContentEntity> results);
}
