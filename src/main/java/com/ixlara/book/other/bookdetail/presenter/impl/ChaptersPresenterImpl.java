/*
 * Builds chapter-list requests from the book id, page, page size and current order, and sends each
 * one with a ChaptersCallback that keeps the page number and a reference back here. Each public
 * method picks the page and request type; the type travels through the HTTP call to the callback,
 * which uses it to choose the view method.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import android.content.Context;

import com.ixlara.book.other.bookdetail.contract.ChaptersView;
import com.ixlara.book.other.bookdetail.presenter.BookListPresenter;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

/**
 * Loads the chapter list page by page in the current order. Request types: 0 first load, 1
 * refresh, 2 load more, 3 order change.
 */
public final class ChaptersPresenterImpl implements BookListPresenter {

    /**
     * Read directly by ChaptersCallback, in the same package.
     */
    ChaptersView view;
    private Context context;
    private String tag;
    private String order;
    private int pageSize;

    public ChaptersPresenterImpl(Context context, String tag, String order, int pageSize, ChaptersView view) {
        // Fails fast on a null view, since every reply is delivered to it.
        if (view == null) {
            throw new RuntimeException(" must implement ChaptersView");
        }
        this.context = context;
        this.tag = tag;
        this.order = order;
        this.pageSize = pageSize;
        this.view = view;
    }

    private void loadPage(String bookId, int page, int type) {
        String url = ApiUrls.BookChaptersUrl(bookId, page, pageSize, order);
        HttpClient.getInstance().get(tag, url, type, null, ApiUrls.getMapHeaders(null), new ChaptersCallback(this, page));
    }

    @Override
    public void changeListOrder(String bookId, String order) {
        // Stored before the request, so the new order applies to this page and to later refreshes
        // and loads, and getOrderType reports it.
        this.order = order;
        loadPage(bookId, 1, 3);
    }

    @Override
    public String getOrderType() {
        return order;
    }

    @Override
    public void refreshData(String bookId) {
        loadPage(bookId, 1, 1);
    }

    @Override
    public void loadmoreData(String bookId, int page) {
        loadPage(bookId, page, 2);
    }

    @Override
    public void firstLoad(String bookId) {
        // Only the first load shows the loading state; ChaptersCallback hides it on success.
        view.showLoading(null);
        loadPage(bookId, 1, 0);
    }

    @Override
    public void start() {
    }
}
