/*
 * Passes the prepay answer to the view, either as a JSONObject or as the raw body. On an error
 * message or a network failure it hides the loading dialog and shows a toast instead.
 */
package com.ixlara.book.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

/**
 * The prepay answer is XML text, not JSON, so it arrives as the raw body of onJsonError; the
 * view reads return_code and prepay_id out of it.
 */
final class WeChatPayCallback implements HttpCallback {
    final PayPresenterImpl presenter;

    WeChatPayCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        presenter.view.returnWeChatPayData(json);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        // This is the normal path for the XML body, so the dialog is not hidden here and is left
        // to the view.
        presenter.view.returnWeChatPayData(raw);
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(R.string.expert_network_error);
    }
}
