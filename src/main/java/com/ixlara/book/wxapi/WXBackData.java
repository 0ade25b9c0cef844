/*
 * Holds a result code and text; there are no setters, so a value never changes after construction.
 */
package com.ixlara.book.wxapi;

import android.content.Intent;

/**
 * WeChat's answer as it reaches the entry activities: error code (0 ok, -2 cancelled) and text.
 */
public class WXBackData {
    private int errCode;
    private String errStr;

    public WXBackData(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }

    static WXBackData fromIntent(Intent intent) {
        // A missing code extra reads as -1 and a missing text as null.
        return new WXBackData(intent.getIntExtra("_wxapi_baseresp_errcode", -1),
                intent.getStringExtra("_wxapi_baseresp_errstr"));
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }
}
