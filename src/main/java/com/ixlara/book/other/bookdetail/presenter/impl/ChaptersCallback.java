/*
 * Turns one chapter-list reply into a view call chosen by the request type, and reports failures
 * only for the first load and load more.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Chapter list reply: "content" holds the chapters, "chapter_count" the book's total.
 */
final class ChaptersCallback implements HttpCallback {
    final ChaptersPresenterImpl presenter;
    final int page;

    ChaptersCallback(ChaptersPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(int type, JSONObject result) {
        presenter.view.hideLoading();
        ArrayList<CatalogEntity> list = JsonParser.getInstance().paserArrayObject(result.optJSONArray("content"), CatalogEntity.class);
        // A missing array becomes an empty list, so later code never sees null.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Falls back to the page's size: a reply with 20 chapters and no chapter_count yields 20.
        int count = result.optInt("chapter_count", list.size());
        switch (type) {
            case 0:
                // Only the first load turns an empty list into the empty state; refresh and load
                // more pass an empty list through.
                if (list.size() == 0) {
                    presenter.view.showEmpty("暂无目录", null);
                } else {
                    presenter.view.showFirstList(list, count);
                }
                break;
            case 1:
                presenter.view.refreshList(list, count);
                break;
            case 2:
                presenter.view.loadMoreList(page, list, count);
                break;
            // Covers the order change request (type 3) and any other type.
            default:
                presenter.view.showNewOrderList(list, count);
                break;
        }
    }

    /**
     * Type 0 shows the error screen, and type 2 ends loading more with an empty page and a count
     * of 0; types 1 and 3 get no view call.
     */
    private void onFailed(int type) {
        if (type == 0) {
            presenter.view.showError();
        } else if (type == 2) {
            presenter.view.loadMoreList(page, new ArrayList<CatalogEntity>(), 0);
        }
    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        onFailed(type);
    }

    @Override
    public void onJsonError(int type, Object data) {
        onFailed(type);
    }

    @Override
    public void onNetError(int type, String msg) {
        onFailed(type);
    }
}
