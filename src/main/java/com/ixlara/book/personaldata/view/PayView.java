/*
 * Callbacks that a pay presenter drives the payment screen with: the product list and its expiry,
 * the pay button, a placed order, the selected price, and WeChat pay data.
 */
package com.ixlara.book.personaldata.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.personaldata.model.NewAidouModel;
import com.ixlara.book.personaldata.model.PayOrder;

import java.util.List;

public interface PayView extends BaseView {
    void showDataList(List<NewAidouModel.SuccessBean.ContentBean> list, int expire);

    void btnPay(String price, int productId, String productPrice, int fee, int payType);

    void payOrder(PayOrder order);

    void selectPrice(int pos, int index);

    void returnWeChatPayData(Object object);
}
