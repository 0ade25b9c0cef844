/*
 * Builds one radio button per product in initData. When a pay button is tapped, it maps the
 * checked button back to its product and passes the product's price, id, phone-bill price and fee
 * to PayView.btnPay along with the pay type.
 */
package com.ixlara.book.personaldata.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixlara.book.personaldata.model.NewAidouModel;
import com.ixlara.book.personaldata.view.PayView;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge products, one to pick, and the three ways to pay for it (1 phone bill, 2 WeChat,
 * 3 Alipay), handed to PayView.btnPay.
 */
public class AIdouFragment extends Fragment {
    RadioGroup products;
    final List<NewAidouModel.SuccessBean.ContentBean> items = new ArrayList<>();
    PayView payView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aidou, container, false);
        products = (RadioGroup) view.findViewById(R.id.aidou_products);
        // Each pay button gets its own listener that carries its pay type.
        view.findViewById(R.id.aidou_pay_phone).setOnClickListener(new AidouPayClickListener(this, 1));
        view.findViewById(R.id.aidou_pay_wechat).setOnClickListener(new AidouPayClickListener(this, 2));
        view.findViewById(R.id.aidou_pay_zfb).setOnClickListener(new AidouPayClickListener(this, 3));
        return view;
    }

    public void initData(List<NewAidouModel.SuccessBean.ContentBean> list, PayView payView) {
        this.payView = payView;
        // initData replaces the whole list, so calling it again after a reload does not duplicate
        // products.
        items.clear();
        items.addAll(list);
        products.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            // Ids start at 1, so a button's id minus 1 is its index in items: id 3 is
            // items.get(2).
            button.setId(i + 1);
            button.setText(items.get(i).getName() + "  " + items.get(i).getPrice());
            products.addView(button);
        }
    }

    void pay(int payType) {
        int checked = products.getCheckedRadioButtonId();
        // getCheckedRadioButtonId gives -1 when nothing is checked, which fails the range check.
        // Calling pay before initData has set payView is caught here too.
        if (payView == null || checked < 1 || checked > items.size()) {
            ToastUtils.showToast(R.string.pay_select_product);
            return;
        }
        NewAidouModel.SuccessBean.ContentBean item = items.get(checked - 1);
        payView.btnPay(item.getPrice(), item.getId(), item.getProduct_price(), item.getFee(), payType);
    }
}
