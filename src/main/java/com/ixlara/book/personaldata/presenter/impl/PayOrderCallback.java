/*
 * Handles the answer to the WeChat order request. Every failure path hides the loading dialog
 * shown by getOrderData and shows a toast. Success leaves the dialog open, because the flow goes
 * on to the prepay request.
 */
package com.ixlara.book.personaldata.presenter.impl;

import com.ixlara.book.personaldata.model.PayOrder;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

/**
 * The WeChat order opened on the server ({"content":{"out_trade_no"}}) goes on to the prepay step.
 */
final class PayOrderCallback implements HttpCallback {
    final PayPresenterImpl presenter;

    PayOrderCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        JSONObject content = json.optJSONObject("content");
        // A success without content carries no order number to continue with, so it ends the flow
        // the same way a bad answer does.
        if (content == null) {
            presenter.view.hideTransLoadingDialog();
            ToastUtils.showToast(R.string.expert_bug);
            return;
        }
        presenter.view.payOrder(JsonParser.getInstance().paserObjcet(content, PayOrder.class));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(R.string.expert_bug);
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(R.string.expert_network_error);
    }
}
