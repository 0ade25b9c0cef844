/*
 * Turns a detail-page response for StudyDetailPresenterImpl into calls on its StudyBookView. The
 * request type captured when the callback is built decides how a successful page is shown: 101 is
 * a first load, 102 a refresh and 103 a load-more. Failures go through fail, which uses the type
 * that the HTTP client passes back.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class StudyDetailHttpCallback implements HttpCallback {
    /**
     * The type this request was sent with. onSuccess switches on this field, not on its own
     * argument.
     */
    final int requestType;
    final StudyDetailPresenterImpl presenter;

    StudyDetailHttpCallback(StudyDetailPresenterImpl studyDetailPresenterImpl, int requestType) {
        this.presenter = studyDetailPresenterImpl;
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
        // When parsing yields null, the method returns without calling any view method.
        BookListEntity result=JsonParser.getInstance().paserObjcet(obj, BookListEntity.class);
        if (result != null) {
            switch (this.requestType) {
                case 101:
                    if (result.getContent().size()!=0){
                        // A non-empty first page goes to showList with false, the whole parsed
                        // result and its list.
                        presenter.view.showList(false, result, result.getContent());

                    }else {
                        // 空列表时插入一条类型 38 的占位项
                        ContentEntity noDataEntity=new ContentEntity();
                        noDataEntity.setType(38);
                        // Inserting at index 0 changes the parsed list itself. An empty first page
                        // therefore reaches the view as a one-item list holding only the
                        // placeholder, and the flag becomes true.
                        result.getContent().add(0,noDataEntity);
                        presenter.view.showList(true, result,  result.getContent());
                    }
                    break;
                case 102:
                    // A refresh hands the page to refreshList as it is. An empty refresh page is
                    // passed on empty, with no placeholder.
                    presenter.view.refreshList(result.getContent());
                    break;
                case 103:
                    presenter.view.loadMoreList(result.getContent());
                    break;
            }

        }
    }
}
