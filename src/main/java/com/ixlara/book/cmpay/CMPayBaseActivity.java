/*
 * Shared base for the CM screens. initView reads the entity from the Intent, and request shows a
 * loading dialog and sends a GET when params are null or a POST otherwise, with CMRequestCallback
 * routing the reply back. A success stores the JSON in reply and calls requestDone, which hides
 * the dialog and hands the request code to the subclass's onRequestDone; any failure goes to
 * requestError, which hides the dialog and shows a toast.
 */
package com.ixlara.book.cmpay;

import com.ixlara.book.bean.cm.CMIntentInfoEntity;
import com.ixlara.book.personaldata.BasePersonalActivity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookPathConfig;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * The login and pay screens BookPayHelper opens for a chapter ("intent_entity"). They answer
 * RESULT_OK only when the server accepted the request (a pay screen: only when its reply says the
 * order is paid); otherwise the server's message is shown.
 */
abstract class CMPayBaseActivity extends BasePersonalActivity {
    CMIntentInfoEntity entity;
    /** The last successful reply. */
    JSONObject reply;

    @Override
    protected void initView() {
        entity = getIntent().getParcelableExtra("intent_entity");
        // Falling back to an empty entity keeps later getters from throwing when the extra is
        // missing; its fields are then null.
        if (entity == null) {
            entity = new CMIntentInfoEntity();
        }
    }

    /** The mobile-reading channel parameter of source "1". */
    String cm() {
        return BookPathConfig.getInstence().getProperty("1", BookPathConfig.CM_PARAM_KEY);
    }

    void request(String url, int requestCode, Map<String, String> params) {
        showTransLoadingDialog();
        if (params == null) {
            HttpClient.getInstance().get(getClass().getSimpleName(), url, requestCode, null, ApiUrls.getMapHeaders(null), new CMRequestCallback(this));
        } else {
            HttpClient.getInstance().post(getClass().getSimpleName(), url, requestCode, params, ApiUrls.getMapHeaders(null), new CMRequestCallback(this));
        }
    }

    void requestDone(int requestCode) {
        hideTransLoadingDialog();
        onRequestDone(requestCode);
    }

    void requestError(String msg) {
        hideTransLoadingDialog();
        ToastUtils.showToast(msg);
    }

    /** The order reply says paid: pay_status 1, at its top or in its content. */
    boolean paid() {
        JSONObject content = reply == null ? null : reply.optJSONObject("content");
        // The value inside content is used only when the top level lacks pay_status:
        // {"content":{"pay_status":1}} counts as paid, while a top-level 0 wins over a nested 1.
        return reply != null && reply.optInt("pay_status", content == null ? 0 : content.optInt("pay_status")) == 1;
    }

    void finishOk() {
        setResult(RESULT_OK);
        finshActivity();
    }

    abstract void onRequestDone(int requestCode);

    abstract void onButtonClick(int id);
}
