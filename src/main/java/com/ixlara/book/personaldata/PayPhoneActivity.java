/*
 * Drives a phone-bill payment through three server calls. Each call is posted with a loading
 * dialog and answered by PayPhoneCallback, which calls codeSent, paid or payError, and each of
 * these closes the dialog. The orderno field links the steps. While it is empty, the code button
 * opens an order; once it is set, the same button resends the code and submit can verify.
 */
package com.ixlara.book.personaldata;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Recharge by phone bill (extras "price", "productId", "productPrice", "fee"): the first code
 * request opens the order (PayPhoneVerialfy → orderno), later ones resend the code
 * (PayAidouVerAgain); the code is then verified (PayAidouVer). Only a verified payment answers
 * RESULT_OK with "orderno".
 */
public class PayPhoneActivity extends BasePersonalActivity {
    private static final String TAG = "PayPhoneActivity";
    /**
     * One request code per kind of post, sent along with it to HttpClient.
     */
    static final int REQUEST_ORDER = 1;
    static final int REQUEST_RESEND = 2;
    static final int REQUEST_VERIFY = 3;

    EditText phoneEdit;
    EditText codeEdit;
    /**
     * Empty until the order reply supplies one, and this class never clears it. A second order
     * therefore cannot be opened from the same screen instance.
     */
    String orderno = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_phone;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.pay_phone_title);
        ((TextView) findViewById(R.id.pay_phone_price)).setText(getString(R.string.pay_phone_price) + getIntent().getStringExtra("price"));
        phoneEdit = (EditText) findViewById(R.id.pay_phone_number);
        codeEdit = (EditText) findViewById(R.id.pay_phone_code);
        PayPhoneClickListener listener = new PayPhoneClickListener(this);
        findViewById(R.id.pay_phone_code_btn).setOnClickListener(listener);
        findViewById(R.id.pay_phone_submit).setOnClickListener(listener);
    }

    void getCode() {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(orderno)) {
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(R.string.pay_phone_hint);
                return;
            }
            // productId and fee are read as int extras and sent as decimal strings, so a missing
            // extra sends "0". productPrice is sent as given.
            params.put("product_id", getIntent().getIntExtra("productId", 0) + "");
            params.put("product_price", getIntent().getStringExtra("productPrice"));
            params.put("fee", getIntent().getIntExtra("fee", 0) + "");
            params.put("phone", phone);
            params.put("pay_type", "1");
            post(ApiUrls.PayPhoneVerialfy(), REQUEST_ORDER, params);
        } else {
            params.put("orderno", orderno);
            // Once an order exists, the phone field is not read again, so editing the number has
            // no effect on the resend.
            post(ApiUrls.PayAidouVerAgain(), REQUEST_RESEND, params);
        }
    }

    void submit() {
        String code = codeEdit.getText().toString().trim();
        // Without an order number there is nothing to verify, so the same hint shows as for an
        // empty code.
        if (TextUtils.isEmpty(orderno) || TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.code_hint);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderno);
        params.put("code", code);
        post(ApiUrls.PayAidouVer(), REQUEST_VERIFY, params);
    }

    private void post(String url, int requestCode, Map<String, String> params) {
        showTransLoadingDialog();
        HttpClient.getInstance().post(TAG, url, requestCode, params, ApiUrls.getMapHeaders(null), new PayPhoneCallback(this));
    }

    void codeSent(String newOrderno) {
        hideTransLoadingDialog();
        // An empty or null new number keeps the current order, so a resend reply without one
        // changes nothing.
        if (!TextUtils.isEmpty(newOrderno)) {
            orderno = newOrderno;
        }
        ToastUtils.showToast(R.string.code_sent);
    }

    void paid() {
        hideTransLoadingDialog();
        Intent intent = new Intent();
        // The order number is the only extra returned, and RESULT_OK is set only here.
        intent.putExtra("orderno", orderno);
        setResult(RESULT_OK, intent);
        finshActivity();
    }

    void payError(String msg) {
        hideTransLoadingDialog();
        ToastUtils.showToast(msg);
    }
}
