/*
 * Reacts to the result of a delete request: success shows a toast and notifies the view, and every
 * failure kind shows its own toast. The view is the only state and is fixed at construction.
 */
package com.ixlara.book.util;

import com.ixlara.book.base.BaseView;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class DeleteItemHttpCallback implements HttpCallback {
    final BaseView listener;

    DeleteItemHttpCallback(BaseView listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(int requestCode, JSONObject data) {
        ToastUtils.showToast("删除成功");
        // The view is told with an empty string argument, not the deleted item's id.
        listener.onDeleteItemClick("");
    }

    @Override
    public final void onErrorMsg(int requestCode, ErrorVo errorVo) {
        ToastUtils.showToast(errorVo.getError_msg());
    }

    @Override
    public final void onNetError(int requestCode, String errorMsg) {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public final void onJsonError(int requestCode, Object data) {
        ToastUtils.showToast("解析出错");

    }
}
