/*
 * View contract for a list of blocks, with separate callbacks to show, refresh, or append more of
 * the list.
 */
package com.ixlara.book.discovery.study.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;

import java.util.ArrayList;

public interface StudyBlockView extends BaseView {

	void loadMoreList(ArrayList<BlockEntity> list);

	void refreshList(ArrayList<BlockEntity> list);

	void showList(ArrayList<BlockEntity> list);
}
