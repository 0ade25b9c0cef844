package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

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

    /**
     * A failed first load shows the error view. A failed load-more stops the footer and steps the
     * page back, as an empty page does.
     */
    private void fail(int requestType) {
        if (requestType == 101) {
            presenter.view.showError();
        } else if (requestType == 103) {
            presenter.view.loadMoreList(new ArrayList<ContentEntity>());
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
        // When parsing yields null, nothing reaches the view.
        BookListEntity result=JsonParser.getInstance().paserObjcet(obj, BookListEntity.class);
        if (result != null) {
            // Switches on the type captured at construction, not the method argument. For 101, an
            // empty list calls isEmpty instead of showList. For 102, the page replaces the list.
            // For 103, the page is appended as it is.
            switch (this.requestType) {
                case 101:
                    if (result.getContent().size()!=0){
                        presenter.view.showList(false, result.getContent(), result);
                    }else {
                        presenter.view.isEmpty();
                    }
                    break;
                case 102:
                    presenter.view.showList(true, result.getContent(), result);
                    break;
                case 103:
                    presenter.view.loadMoreList(result.getContent());
                    break;
            }

        }
    }
}
