package com.ixlara.book.discovery.study.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;

import java.util.ArrayList;

/**
 * Receives block lists for the first display, a refresh and a load-more.
 */
public abstract interface StudyBlockView extends BaseView {

	void loadMoreList(ArrayList<BlockEntity> paramArrayList);

	void refreshList(ArrayList<BlockEntity> paramArrayList);

	void showList(ArrayList<BlockEntity> paramArrayList);
}
