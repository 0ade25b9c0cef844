/*
 * Passes an incoming share result to a static executor that serves one result, then closes at
 * once.
 */
package com.ixlara.book.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by WeChat with the answer to a share; hands it to the executor set before sending.
 */
public class WXEntryActivity extends Activity {
    private static BackExecutor backExecutor;

    public static void setbackExcutor(BackExecutor executor) {
        backExecutor = executor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackExecutor executor = backExecutor;
        // Cleared before the call, so each registration serves one result; a later start with
        // nothing set only finishes.
        backExecutor = null;
        if (executor != null) {
            executor.backData(WXBackData.fromIntent(getIntent()));
        }
        finish();
    }
}
