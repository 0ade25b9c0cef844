/*
 * Reports the outcome of a rename POST. Each failure kind shows its message as a toast. Success
 * shows a fixed toast and then tells the editor's view the edit is done.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class StudyNameEditCallback implements HttpCallback {
    final StudyNameEditor editor;

    StudyNameEditCallback(StudyNameEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo error) {
        ToastUtils.showToast(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestType, Object error) {
        // The error object is turned to text with toString, so it must be non-null.
        ToastUtils.showToast(error.toString());
    }

    @Override
    public void onNetError(int requestType, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onSuccess(int requestType, JSONObject obj) {
        ToastUtils.showToast("修改成功");
        // Reached through the editor's package-private view field.
        editor.view.editOk();
    }
}
