/*
 * View contract for the study detail screen. EmptyAddClickListener calls addNewBook, and the other
 * callbacks take contents or signal a finished edit.
 */
package com.ixlara.book.discovery.study.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

public interface StudyDetailView extends BaseView {

	void addNewBook();

	void loadMoreList(ArrayList<ContentEntity> list);

	void editOk();

	void showList(boolean refresh, BookListEntity booklistEntity, ArrayList<ContentEntity> list);
}
