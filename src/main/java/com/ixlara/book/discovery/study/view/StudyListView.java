/*
 * View contract for a study list that reports an empty result separately from showing or appending
 * contents.
 */
package com.ixlara.book.discovery.study.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

public interface StudyListView extends BaseView {

	void loadMoreList(ArrayList<ContentEntity> list);

	void isEmpty();

	void showList(boolean isRefresh, ArrayList<ContentEntity> list, BookListEntity bookListEntity);
}
