package com.ixlara.book.other.calassify.list;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

/**
 * Only showList takes a typeId; refreshList and loadMoreList carry none.
 */
public interface AssociatedListView extends BaseView {
    void showList(ArrayList<ContentEntity> list, String table_name,int typeId);

    void refreshList(ArrayList<ContentEntity> list, String table_name);

    void loadMoreList(int count, ArrayList<ContentEntity> results);
}
