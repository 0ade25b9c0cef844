package com.ixlara.book.other.booksummary.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.bean.ResourceInfo;

import java.util.ArrayList;

/**
 * Screen contract for the summary list: the presenter pushes data through the list methods, and
 * list items report taps through the on* methods.
 */
public interface BookSummaryView extends BaseView{

    void delSummarySuccess(String id);
    void onImgClick(String url);
    /**
     * 展示读后感列表
     *
     * @param list
     */
    void showList(ArrayList<BookSummaryEntity> list);

    /**
     * 加载更多情况
     *
     * @param currentPage
     * @param list
     */
    void loadMoreList(int currentPage, ArrayList<BookSummaryEntity> list);

    /**
     * 刷新数据情况
     *
     * @param list
     */
    void refreshList(ArrayList<BookSummaryEntity> list);

    /**
     * 点击书籍信息
     *
     * @param entity
     */
    void onBookInfoClick(ResourceInfo entity);

    /**
     * 点击用户头像
     *
     * @param userId
     */
    void onUserClick(String userId);

    /**
     * 分享
     *
     * @param summaryEntity
     */
    void onShare(BookSummaryEntity summaryEntity);

    /**
     * position is the list row to update; isGreat is passed as an int flag, not a boolean.
     */
    void sendThumbSuccess(int isGreat, String id, int position);

    void onThumbClick(int isLike, String commentId, int position);

    void onDelSummary(String sId);
}
