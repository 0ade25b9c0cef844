/*
 * Handles the reply to one list request from BookSummaryPresenterImpl and forwards it to the
 * presenter's view. The request type the HTTP client passes back picks the target: a first load
 * fills the list or shows the empty state, a refresh goes to refreshList, and a load-more goes to
 * loadMoreList with the page it asked for. Network, server and parse failures all go through fail.
 */
package com.ixlara.book.other.booksummary.presenter.impl;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class DataLoadCallback implements HttpCallback {
    final BookSummaryPresenterImpl presenter;
    final int page;

    DataLoadCallback(BookSummaryPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(int requestType, JSONObject data) {
        // A reply without a content array ends here with no view call, so no indicator stops and
        // the loading view is not hidden.
        if (data.optJSONArray("content") == null) return;
        ArrayList<BookSummaryEntity> arrayList = JsonParser.getInstance().paserArrayObject(data.optJSONArray("content"), BookSummaryEntity.class);
        switch (requestType) {
            case 0:
                // An empty first page shows the empty state. Otherwise the list is shown before
                // the loading view is hidden.
                if (arrayList.size() == 0) presenter.view.showEmpty("暂无书摘", null);
                else {
                    presenter.view.showList(arrayList);
                    presenter.view.hideLoading();
                }
                break;
            case 1:
                presenter.view.refreshList(arrayList);
                break;
            case 2:
                presenter.view.loadMoreList(page, arrayList);
                break;
        }
    }

    /**
     * A failed first load shows the error view. A failed refresh or load-more stops its indicator
     * and keeps the rows shown, as an empty page does.
     */
    private void fail(int requestType) {
        if (requestType == 0) presenter.view.showError();
        else if (requestType == 1) presenter.view.refreshList(new ArrayList<BookSummaryEntity>());
        else if (requestType == 2) presenter.view.loadMoreList(page, new ArrayList<BookSummaryEntity>());
    }

    @Override
    public void onNetError(int requestType, String error) {
        fail(requestType);
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo errorVo) {
        fail(requestType);
    }

    @Override
    public void onJsonError(int requestType, Object json) {
        fail(requestType);
    }
}
