/*
 * Signs the user in. login checks both fields and posts them with a loading dialog, and
 * LoginCallback reports back through loginSuccess or loginError, both of which close the dialog.
 * On success the user info is stored in the application, and then the requester named in the
 * intent extras is notified. The screen finishes afterwards.
 */
package com.ixlara.book.personaldata;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.UserInfoEntity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with account and password. Answers RESULT_OK; when LoginInterceptor sent it
 * ("intent_target" / "intent_action" with "intent_bundle"), it goes on to that screen (its result
 * forwarded to the caller) or sends that broadcast.
 */
public class IMreadLoginActivity extends BasePersonalActivity {
    private static final String TAG = "IMreadLoginActivity";

    EditText account;
    EditText password;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.user_login);
        account = (EditText) findViewById(R.id.login_account);
        password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new LoginClickListener(this));
    }

    void login() {
        String name = account.getText().toString().trim();
        String pwd = password.getText().toString();
        // The account is trimmed, but the password is sent exactly as typed, so spaces count.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(R.string.login_empty);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_name", name);
        params.put("password", pwd);
        showTransLoadingDialog();
        // Request code 0; LoginCallback passes it along and does not read it.
        HttpClient.getInstance().post(TAG, ApiUrls.Login_url(), 0, params, ApiUrls.getMapHeaders(null), new LoginCallback(this));
    }

    void loginSuccess(UserInfoEntity user) {
        hideTransLoadingDialog();
        IMReadApplication.getInstance().setUserInfo(user);
        Bundle bundle = getIntent().getBundleExtra("intent_bundle");
        String action = getIntent().getStringExtra("intent_action");
        // The broadcast goes out first and apart from the target check, so an intent may carry
        // both.
        if (!TextUtils.isEmpty(action)) {
            Intent broadcast = new Intent(action);
            if (bundle != null) {
                broadcast.putExtras(bundle);
            }
            sendBroadcast(broadcast);
        }
        String target = getIntent().getStringExtra("intent_target");
        // A target named "login" counts as no target, so this screen only sets RESULT_OK.
        if (!TextUtils.isEmpty(target) && !"login".equals(target)) {
            Intent intent = new Intent();
            intent.setClassName(this, target);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's caller to the target, so the
            // target's result reaches whoever started the login. This screen sets no result on
            // this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        // Finishing on both paths removes the login screen once the user is signed in.
        finshActivity();
    }

    void loginError(String msg) {
        hideTransLoadingDialog();
        ToastUtils.showToast(msg);
    }
}
