package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Handles study detail pages for StudyDetailLoaderImpl and reports them to a StudyListView.
 */
final class StudyDetailCallback implements HttpCallback {
    final int requestType;
    final StudyDetailLoaderImpl presenter;

    StudyDetailCallback(StudyDetailLoaderImpl presenter, int requestType) {
        this.presenter = presenter;
        this.requestType = requestType;
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo error) {
        if (requestType == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onJsonError(int requestType, Object error) {
        if (requestType == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onNetError(int requestType, String msg) {
        if (requestType == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onSuccess(int requestType, JSONObject obj) {
        // When parsing yields null, nothing reaches the view.
        BookListEntity result=JsonParser.getInstance().paserObjcet(obj, BookListEntity.class);
        if (result != null) {
            // Switches on the type captured at construction, not the method argument. For 101, an
            // empty list calls isEmpty instead of showList. For 103, the page is appended as it
            // is.
            switch (this.requestType) {
                case 101:
                    if (result.getContent().size()!=0){
                        presenter.view.showList(false, result.getContent(), result);
                    }else {
                        presenter.view.isEmpty();
                    }
                    break;
                case 103:
                    presenter.view.loadMoreList(result.getContent());
                    break;
            }

        }
    }
}
