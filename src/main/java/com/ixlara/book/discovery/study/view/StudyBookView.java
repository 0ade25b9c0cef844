/*
 * View contract for a paged book list. showList also receives a refresh flag and a BookListEntity
 * alongside the contents.
 */
package com.ixlara.book.discovery.study.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

public interface StudyBookView extends BaseView {

	void loadMoreList(ArrayList<ContentEntity> list);

	void showList(boolean isRefresh, BookListEntity bookListEntity, ArrayList<ContentEntity> list);

	void refreshList(ArrayList<ContentEntity> list);
}
