/*
 * Catalog callback that picks one entry and passes it to BookReaderActivity.onCatalog with the
 * token, offset and a total no smaller than the list size.
 */
package com.ixlara.book.util;

import android.text.TextUtils;

import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.util.booksnyc.CatalogsCallback;

import java.util.ArrayList;

/**
 * Picks the wanted chapter from the catalog page: by cid when given, else by chapter index.
 */
final class ReaderCatalogsCallback implements CatalogsCallback {

    final BookReaderActivity activity;
    final int token;
    final int index;
    final String cid;
    final int offset;

    ReaderCatalogsCallback(BookReaderActivity activity, int token, int index, String cid, int offset) {
        this.activity = activity;
        this.token = token;
        this.index = index;
        this.cid = cid;
        this.offset = offset;
    }

    @Override
    public void callBack(ArrayList<CatalogEntity> list, int catalogTotal) {
        CatalogEntity found = null;
        for (CatalogEntity entity : list) {
            // A cid match wins and ends the scan; until one is seen, the first entry with the
            // wanted chapter index is kept, and it is used even when a cid was given but never
            // matched.
            if (!TextUtils.isEmpty(cid) && cid.equals(entity.getCid())) {
                found = entity;
                break;
            }
            if (found == null && entity.getChapterIndex() == index) {
                found = entity;
            }
        }
        // Only with no cid does a missing match fall back to the first entry; otherwise onCatalog
        // can receive null.
        if (found == null && TextUtils.isEmpty(cid) && list.size() > 0) {
            found = list.get(0);
        }
        activity.onCatalog(token, found, Math.max(catalogTotal, list.size()), offset);
    }
}
