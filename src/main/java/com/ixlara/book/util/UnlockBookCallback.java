/*
 * Handles a chapter-list reply for one book: each entry in the content array with feeType 0 has
 * its cid passed to BookUtilities.unLockCatalog with the stored book id. Failures are only logged
 * and unlock nothing.
 */
package com.ixlara.book.util;

import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Records the chapters of the chapter-list reply ({"content":[{cid,feeType,…}]}) that the server
 * marks readable (feeType 0: free or bought) as unlocked for the book; a paid chapter never is.
 */
final class UnlockBookCallback implements HttpCallback {
    final String book_id;

    UnlockBookCallback(String book_id) {
        this.book_id = book_id;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject data) {
        JSONArray array = data.optJSONArray("content");
        // A reply with no content array unlocks nothing and logs nothing.
        if (array == null) {
            return;
        }
        ArrayList<CatalogEntity> list = JsonParser.getInstance().paserArrayObject(array, CatalogEntity.class);
        for (CatalogEntity entity : list) {
            // Entries with any other feeType are skipped, so a paid chapter is never unlocked
            // here.
            if (entity.getFeeType() == 0) {
                BookUtilities.unLockCatalog(entity.getCid(), book_id);
            }
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        Logger.e("unLockBook " + errorVo);
    }

    @Override
    public void onNetError(int requestCode, String errorMsg) {
        Logger.e("unLockBook " + errorMsg);
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        Logger.e("unLockBook json error");
    }
}
