/*
 * Bridges the WeChat pay answer back to AiDouActivity's presenter.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.wxapi.BackExecutor;
import com.ixlara.book.wxapi.WXBackData;

/**
 * WeChat's pay answer: whatever it says, the balance is read again with the order number, so the
 * server decides whether the order was paid.
 */
final class WXPayResultExecutor implements BackExecutor {
    final AiDouActivity activity;

    WXPayResultExecutor(AiDouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void backData(WXBackData data) {
        // The answer data is ignored; outTradeNo is read when the answer arrives, so it must still
        // hold the order just paid.
        activity.presenter.loadData(activity.outTradeNo);
    }
}
