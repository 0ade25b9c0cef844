package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Handles study detail pages for StudyNameEditor and reports them to its StudyDetailView.
 */
final class StudyDetailListCallback implements HttpCallback {
    final StudyNameEditor editor;
    final int requestType;

    StudyDetailListCallback(StudyNameEditor editor, int requestType) {
        this.editor = editor;
        this.requestType = requestType;
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo error) {
        if (requestType == 0) {
            editor.view.showError();
        }
    }

    @Override
    public void onJsonError(int requestType, Object error) {
        if (requestType == 0) {
            editor.view.showError();
        }
    }

    @Override
    public void onNetError(int requestType, String msg) {
        if (requestType == 0) {
            editor.view.showError();
        }
    }

    @Override
    public void onSuccess(int requestType, JSONObject obj) {
        BookListEntity result = JsonParser.getInstance().paserObjcet(obj, BookListEntity.class);
        if (result != null) {
            // Uses the type captured when the request was sent, not the method argument.
            switch (this.requestType) {
                case 101:
                    if (result.getContent().size() != 0) {
                        editor.view.showList(false, result, result.getContent());
                    }else {
                        // 空列表时插入一条类型 38 的占位项
                        ContentEntity noDataEntity=new ContentEntity();
                        noDataEntity.setType(38);
                        result.getContent().add(0,noDataEntity);
                        // true marks that the list holds only the type 38 placeholder item.
                        editor.view.showList(true, result,  result.getContent());
                    }
                    break;
                // Pages after the first are appended with no placeholder, even when they are
                // empty.
                case 103:
                    editor.view.loadMoreList(result.getContent());
                    break;
            }

        }
    }
}
