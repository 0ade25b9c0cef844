/*
 * Handles a detail-page response for StudyNameEditor and reports to its StudyDetailView. For a
 * first load and a load-more it matches StudyDetailHttpCallback, including the type 38 placeholder
 * on an empty first page. Its success switch has cases only for 101 and 103, and fail acts only on
 * those two types.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class StudyDetailListCallback implements HttpCallback {
    /**
     * Held to reach the editor's package-private view field.
     */
    final StudyNameEditor editor;
    final int requestType;

    StudyDetailListCallback(StudyNameEditor editor, int requestType) {
        this.editor = editor;
        this.requestType = requestType;
    }

    /**
     * A failed first load shows the error view. A failed load-more stops the footer and steps the
     * page back, as an empty page does.
     */
    private void fail(int requestType) {
        if (requestType == 101) {
            editor.view.showError();
        } else if (requestType == 103) {
            editor.view.loadMoreList(new ArrayList<ContentEntity>());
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
        // Success is keyed on the type captured at construction, while fail uses the type the
        // client passes back.
        BookListEntity result = JsonParser.getInstance().paserObjcet(obj, BookListEntity.class);
        if (result != null) {
            switch (this.requestType) {
                case 101:
                    // Example: a first page of 12 items goes straight to showList with false. A
                    // first page of 0 items gets the placeholder instead.
                    if (result.getContent().size() != 0) {
                        editor.view.showList(false, result, result.getContent());
                    }else {
                        // 空列表时插入一条类型 38 的占位项
                        ContentEntity noDataEntity=new ContentEntity();
                        noDataEntity.setType(38);
                        // The parsed list is changed in place, so the view's list and
                        // result.getContent() are the same object.
                        result.getContent().add(0,noDataEntity);
                        editor.view.showList(true, result,  result.getContent());
                    }
                    break;
                case 103:
                    editor.view.loadMoreList(result.getContent());
                    break;
            }

        }
    }
}
