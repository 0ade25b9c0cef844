/*
 * Lists the calls the notice presenter and its callbacks make on the screen, plus the two item
 * clicks the list forwards: a tap on a notice and a tap on its delete control.
 */
package com.ixlara.book.comments.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.comments.bean.NoticeBean;

import java.util.ArrayList;

public interface NoticeView extends BaseView {

    void showList(ArrayList<NoticeBean.ContentBean> content);

    void refreshList(ArrayList<NoticeBean.ContentBean> data);

    /**
     * Receives an empty list when a further page fails to load.
     */
    void loadMoreList(int page, ArrayList<NoticeBean.ContentBean> data);

    void onItemClicked(NoticeBean.ContentBean item);

    void onDeleteItemClick(NoticeBean.ContentBean item, int position);

    void deleteItemSuccess(NoticeBean.ContentBean item, int position);
}
