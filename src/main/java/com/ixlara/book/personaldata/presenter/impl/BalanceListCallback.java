/*
 * Turns the balance answer into a product list and a balance for the view's showDataList. Failures
 * only show a toast and leave the view as it was.
 */
package com.ixlara.book.personaldata.presenter.impl;

import com.ixlara.book.personaldata.model.NewAidouModel;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * {"success":{"expire":…,"content":[…]}} → balance and products; no products = recharge closed.
 */
final class BalanceListCallback implements HttpCallback {
    final PayPresenterImpl presenter;

    BalanceListCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        JSONObject success = json.optJSONObject("success");
        if (success == null) {
            // A missing success object is treated as empty, so the view gets no products and a
            // balance of 0 instead of a failure.
            success = new JSONObject();
        }
        JSONArray content = success.optJSONArray("content");
        // A missing content array gives an empty list instead of null, so the view always receives
        // a list.
        List<NewAidouModel.SuccessBean.ContentBean> list = content == null
                ? new ArrayList<NewAidouModel.SuccessBean.ContentBean>()
                : JsonParser.getInstance().paserArrayObject(content, NewAidouModel.SuccessBean.ContentBean.class);
        // optInt gives 0 when expire is absent or is not a number.
        presenter.view.showDataList(list, success.optInt("expire"));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        ToastUtils.showToast(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        ToastUtils.showToast(R.string.expert_setver_error);
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        ToastUtils.showToast(R.string.expert_network_error);
    }
}
