/*
 * Lists the requests the AiDou screen makes: balance and products, a WeChat order and its prepay
 * data, and an Alipay order.
 */
package com.ixlara.book.personaldata.presenter;

import com.ixlara.book.personaldata.model.PayOrder;

public interface PayPresenter {
    void loadData(String orderno);

    void getOrderData(String productId, String ip);

    void zfbPay(int productId);

    void weChatData(PayOrder order);
}
