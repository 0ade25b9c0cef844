/*
 * Each method gets or posts one request and hands the answer to a callback that reports to the
 * shared view. The WeChat path takes two calls in order: getOrderData opens an order, then
 * weChatData asks for prepay data with that order's out_trade_no. loadData with an order number
 * reads the balance again after a payment.
 */
package com.ixlara.book.personaldata.presenter.impl;

import android.content.Context;

import com.ixlara.book.personaldata.model.PayOrder;
import com.ixlara.book.personaldata.presenter.PayPresenter;
import com.ixlara.book.personaldata.view.PayView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Balance and recharge requests of the AiDou screen. Pay types: 1 phone bill, 2 WeChat, 3 Alipay.
 */
public class PayPresenterImpl implements PayPresenter {
    private static final String TAG = "PayPresenterImpl";

    final PayView view;

    public PayPresenterImpl(Context context, PayView view) {
        this.view = view;
    }

    @Override
    public void loadData(String orderno) {
        // Every request here uses request code 0, and the callbacks in this package do not look at
        // it.
        HttpClient.getInstance().get(TAG, ApiUrls.PayPhoneListUrl(orderno), 0, null, ApiUrls.getMapHeaders(null), new BalanceListCallback(this));
    }

    @Override
    public void getOrderData(String productId, String ip) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("ip", ip);
        // Each method fixes its own pay_type: 2 here and 3 in zfbPay.
        params.put("pay_type", "2");
        view.showTransLoadingDialog();
        HttpClient.getInstance().post(TAG, ApiUrls.ADD_ORDER(), 0, params, ApiUrls.getMapHeaders(null), new PayOrderCallback(this));
    }

    @Override
    public void zfbPay(int productId) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", productId + "");
        params.put("pay_type", "3");
        view.showTransLoadingDialog();
        HttpClient.getInstance().post(TAG, ApiUrls.PayZfbUrl(), 0, params, ApiUrls.getMapHeaders(null), new ZfbPayCallback(this));
    }

    @Override
    public void weChatData(PayOrder order) {
        // No loading dialog is shown here, because PayOrderCallback leaves the one from
        // getOrderData open on success.
        Map<String, String> params = new HashMap<>();
        params.put("out_trade_no", order.getOut_trade_no());
        HttpClient.getInstance().post(TAG, ApiUrls.PayWeChatUrl(), 0, params, ApiUrls.getMapHeaders(null), new WeChatPayCallback(this));
    }
}
