/*
 * View contract for a screen that shows a list of content entries.
 */
package com.ixlara.book.other.bookdetail.contract;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

public interface BookReadsView extends BaseView {

    void showReadList(ArrayList<ContentEntity> readList);
}
