/*
 * Maps a block-list response to StudyBlockView calls, switching on the type the HTTP client passes
 * back rather than a stored one. The "blocklist" array is parsed into BlockEntity objects. A first
 * load hides loading and then shows the list, the empty state or the error view. A refresh or
 * load-more passes its page, possibly empty, to refreshList or loadMoreList.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles study block list pages by the request type each was sent with.
 */
final class StudyListCallback implements HttpCallback {
    /**
     * Held to reach the presenter's package-private view field.
     */
    final StudyListPresenter presenter;

    StudyListCallback(StudyListPresenter studyListPresenter) {
        this.presenter = studyListPresenter;
    }

    /**
     * A failed first load shows the error view. A failed refresh or load-more stops its spinner,
     * as an empty page does.
     */
    private void fail(int requestType) {
        if (requestType == 101) {
            presenter.view.hideLoading();
            presenter.view.showError();
        } else if (requestType == 102) {
            presenter.view.refreshList(new ArrayList<BlockEntity>());
        } else if (requestType == 103) {
            presenter.view.loadMoreList(new ArrayList<BlockEntity>());
        }
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo error) {
        fail(requestType);
    }

    @Override
    public void onJsonError(int requestType, Object error) {
        fail(requestType);
    }

    @Override
    public void onNetError(int requestType, String msg) {
        fail(requestType);
    }

    @Override
    public void onSuccess(int requestType, JSONObject obj) {
        // Reads the top-level "blocklist" array, and each element becomes one BlockEntity.
        JSONArray jsonArray = obj.optJSONArray("blocklist");
        final ArrayList<BlockEntity> result = JsonParser.getInstance().paserArrayObject(jsonArray, BlockEntity.class);
        switch (requestType) {
            case 101:
                // Loading is hidden before either outcome, so the empty branch also clears it.
                presenter.view.hideLoading();
                if (result.size() != 0) {
                    presenter.view.showList(result);
                    presenter.view.hideLoading();
                } else {
                    // An empty first page shows the empty state with a fixed message and a null
                    // second argument.
                    presenter.view.showEmpty("数据为空", null);
                }
                break;
            case 102:
                // A refresh replaces the list with this page. A failed refresh passes an empty
                // list the same way.
                presenter.view.refreshList(result);
                break;
            case 103:
                presenter.view.loadMoreList(result);
                break;
        }
    }
}
