/*
 * Hands the "content" array of the tag-list answer to MyTagActivity.showTags. Failures only show a
 * toast and leave the shown tags unchanged.
 */
package com.ixlara.book.personaldata;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class TagListCallback implements HttpCallback {
    final MyTagActivity activity;

    TagListCallback(MyTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        // optJSONArray passes null when content is missing or is not an array.
        activity.showTags(json.optJSONArray("content"));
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
