/*
 * Turns screen requests into HTTP calls and routes the replies back to the view through
 * per-request callbacks. Each list load goes through loadPage, which tags the request with a type
 * that the HTTP client hands back to DataLoadCallback so it picks the right view method. Deletes
 * go to DeleteCallback with the id to remove, and thumbs go to ThumbCallback with the state and
 * position to update. The view field is package-visible so these callbacks can reach it.
 */
package com.ixlara.book.other.booksummary.presenter.impl;

import android.content.Context;

import com.ixlara.book.other.booksummary.presenter.BookSummaryPresenter;
import com.ixlara.book.other.booksummary.view.BookSummaryView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public final class BookSummaryPresenterImpl implements BookSummaryPresenter {
    private Context context;
    BookSummaryView view;
    private int pageSize;

    public BookSummaryPresenterImpl(Context context, BookSummaryView view) {
        // A null view is rejected here, so the callbacks can call the view without checking for
        // null.
        if (view == null) throw new RuntimeException(" must implement BookSummaryView");
        this.view = view;
        this.context = context;
        // Every list request asks for 20 rows per page.
        this.pageSize = 20;
    }

    @Override
    public void start() {
        // start only shows the error state when offline; it loads nothing itself.
        if (!NetworkUtils.isNetworkAvailable(context)) view.showError();
    }

    // requestType: 0 首次加载, 1 下拉刷新, 2 加载更多
    @Override
    public void firstLoad(String query_str) {
        view.showLoading(null);
        loadPage(query_str, 1, 0);
    }

    @Override
    public void refreshData(String query_str) {
        loadPage(query_str, 1, 1);
    }

    @Override
    public void loadmoreData(String query_str, int page) {
        loadPage(query_str, page, 2);
    }

    private void loadPage(String query_str, int page, int requestType) {
        String url = ApiUrls.getPubBookSummary(query_str, page, pageSize);
        // The page is kept in the callback as well, because only the request type comes back with
        // the reply.
        HttpClient.getInstance().get(null, url, requestType, null, ApiUrls.getMapHeaders(null), new DataLoadCallback(this, page));
    }


    @Override
    public void delSummary(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("review_id", id);
        Logger.i("delSummary %s", params);
        HttpClient.getInstance().post("", ApiUrls.getDelComments(), 0, params, ApiUrls.getMapHeaders(null), new DeleteCallback(this, id));
    }


    @Override
    public void sendThumbs(int isLike, String commentId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        // When isLike is 1, getZan gets true; any other value gets false.
        HttpClient.getInstance().post("", ApiUrls.getZan(isLike == 1), 0, params, ApiUrls.getMapHeaders(null), new ThumbCallback(this, isLike, commentId, position));
    }
}
