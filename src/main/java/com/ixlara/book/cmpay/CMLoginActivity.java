/*
 * Two-step sign-in screen built on CMPayBaseActivity: the code button posts the phone number to
 * MiguCode, and the login button sends the typed code, the entity's redirect URL and the cm()
 * parameter to MiguSms as a GET. Both go through request, and onRequestDone tells them apart by
 * request code: the code request only shows a toast, while a successful login closes the screen
 * with RESULT_OK.
 */
package com.ixlara.book.cmpay;

import android.text.TextUtils;
import android.widget.EditText;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Mobile-reading sign-in by SMS code (MiguCode, then MiguSms with the chapter's redirect URL);
 * BookPayHelper request 1007.
 */
public class CMLoginActivity extends CMPayBaseActivity {
    /**
     * These codes come back through HttpClient to onRequestDone, so they must stay distinct.
     */
    static final int REQUEST_CODE = 1;
    static final int REQUEST_LOGIN = 2;

    EditText phoneEdit;
    EditText codeEdit;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cm_login;
    }

    @Override
    protected void initView() {
        super.initView();
        getSupportActionBar().setTitle(R.string.cm_login_title);
        phoneEdit = (EditText) findViewById(R.id.cm_phone);
        codeEdit = (EditText) findViewById(R.id.cm_code);
        CMClickListener listener = new CMClickListener(this);
        findViewById(R.id.cm_code_btn).setOnClickListener(listener);
        findViewById(R.id.cm_login_btn).setOnClickListener(listener);
    }

    @Override
    void onButtonClick(int id) {
        if (id == R.id.cm_code_btn) {
            // Trimmed, so a number made only of spaces counts as empty and no request is sent.
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(R.string.pay_phone_hint);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            request(ApiUrls.MiguCode(), REQUEST_CODE, params);
        } else if (id == R.id.cm_login_btn) {
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(R.string.code_hint);
                return;
            }
            // Null params make request send a GET; a null redirect URL is passed as an empty
            // string.
            request(ApiUrls.MiguSms(code, entity.getRedirecturl() == null ? "" : entity.getRedirecturl(), entity, cm()), REQUEST_LOGIN, null);
        }
    }

    @Override
    void onRequestDone(int requestCode) {
        if (requestCode == REQUEST_LOGIN) {
            finishOk();
        } else {
            ToastUtils.showToast(R.string.code_sent);
        }
    }
}
