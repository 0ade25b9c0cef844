/*
 * Takes the reply to the store page request and passes it to the owning StorePageFragment. A
 * success is parsed from the "blocklist" array into BlockEntity rows for showBlocks, and every
 * kind of failure shows the same error state.
 */
package com.ixlara.book.store.fragment;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class StorePageCallback implements HttpCallback {

    final StorePageFragment fragment;

    StorePageCallback(StorePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        // requestCode is not read here, because the fragment already knows its own pageId.
        fragment.showBlocks(JsonParser.getInstance().paserArrayObject(response.optJSONArray("blocklist"), BlockEntity.class));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        fragment.showError();
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        fragment.showError();
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        fragment.showError();
    }
}
