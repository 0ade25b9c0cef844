/*
 * Receives the result of the bookshelf upload posted by BookShelfSynchronizer and only logs it.
 * Each callback writes the code and payload to the info log. None of them changes local data,
 * retries or tells the user.
 */
package com.ixlara.book.util;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class BookShelfSyncListener implements HttpCallback{

    @Override
    public final void onSuccess(final int code, final JSONObject json) {
        Logger.i("mira-书架云同步onSuccess="+json);
       
        
    }

    @Override
    public final void onNetError(final int code, final String message) {
        Logger.i("mira-书架云同步onNetError="+code+"=obj="+message);
        
    }

    @Override
    public final void onJsonError(final int code, final Object obj) {
        Logger.i("mira-书架云同步onJsonError="+code+"=obj="+obj);
        
    }

    @Override
    public final void onErrorMsg(final int code, final ErrorVo error) {
        Logger.i("mira-书架云同步onErrorMsg="+code+"=obj="+error);
        
    }

}
