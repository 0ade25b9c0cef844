/*
 * Carries the nickname that was posted and reports back to PersonalDataActivity. Success calls
 * nameSaved with that name; every failure calls saveError with the server's message or with a
 * server or network error string.
 */
package com.ixlara.book.personaldata;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class PersonalSaveCallback implements HttpCallback {
    final PersonalDataActivity activity;
    /**
     * Kept so that the stored name is the one sent, even if the field changed meanwhile.
     */
    final String name;

    PersonalSaveCallback(PersonalDataActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        activity.nameSaved(name);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        activity.saveError(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        activity.saveError(activity.getString(R.string.expert_setver_error));
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        activity.saveError(activity.getString(R.string.expert_network_error));
    }
}
