/*
 * Every outcome of the order request first hides the loading dialog on the presenter's view, then
 * shows a toast. Success shows the no_alipay string, a server refusal shows the server's own error
 * message, and a JSON or network failure shows a fixed string.
 */
package com.ixlara.book.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

/**
 * The Alipay order: its payment needs the Alipay app, which this device lacks, so an opened order
 * stays unpaid; a refused one shows the server's message.
 */
final class ZfbPayCallback implements HttpCallback {
    /**
     * The presenter whose view owns the loading dialog; this callback reads its view field
     * directly.
     */
    final PayPresenterImpl presenter;

    ZfbPayCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        // Each of the four callbacks hides the dialog before the toast, so the dialog closes
        // whichever way the request ends.
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(R.string.no_alipay);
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
