package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles study block list pages. Every failure during a first load ends in the empty view.
 */
final class StudyListCallback implements HttpCallback {
    final StudyListPresenter presenter;

    StudyListCallback(StudyListPresenter studyListPresenter) {
        this.presenter = studyListPresenter;
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo error) {
        // Reads the presenter's type at response time, so a newer request changes how an older
        // response is handled. Failures on 102 and 103 change nothing.
        if (presenter.currentType == 101) {
            presenter.view.hideLoading();
            presenter.view.showEmpty("数据为空", null);
        }
    }

    @Override
    public void onJsonError(int requestType, Object error) {
        if (presenter.currentType == 101) {
            presenter.view.hideLoading();
            presenter.view.showEmpty("数据为空", null);
        }
    }

    @Override
    public void onNetError(int requestType, String msg) {
        if (presenter.currentType == 101) {
            presenter.view.hideLoading();
            presenter.view.showEmpty("数据为空", null);
        }
    }

    @Override
    public void onSuccess(int requestType, JSONObject obj) {
        // optJSONArray returns null when "blocklist" is missing or is not an array.
        JSONArray jsonArray = obj.optJSONArray("blocklist");
        final ArrayList<BlockEntity> result = JsonParser.getInstance().paserArrayObject(jsonArray, BlockEntity.class);
        switch (presenter.currentType) {
            case 101:
                presenter.view.hideLoading();
                // An empty first page shows the empty view instead of the list.
                if (result.size() != 0) {
                    presenter.view.showList(result);
                    presenter.view.hideLoading();
                } else {
                    presenter.view.showEmpty("数据为空", null);
                }
                break;
            case 102:
                presenter.view.refreshList(result);
                break;
            case 103:
                presenter.view.loadMoreList(result);
                break;
        }
    }
}
