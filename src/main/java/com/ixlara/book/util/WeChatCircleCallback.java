/*
 * Registered with WXEntryActivity by WeChatCircleShareTask after a Moments share is sent; backData
 * walks task, click listener and ShareHelper to pass that helper's activity, contentType and
 * contentId to shareOkAchieve.
 */
package com.ixlara.book.util;

import com.ixlara.book.wxapi.BackExecutor;
import com.ixlara.book.wxapi.WXBackData;

/**
 * Reports the share to the server whatever data contains.
 */
final class WeChatCircleCallback implements BackExecutor {
    final WeChatCircleShareTask owner;

    WeChatCircleCallback(WeChatCircleShareTask owner) {
        this.owner = owner;
    }

    @Override
    public void backData(WXBackData data) {
        // 分享成功了
        ShareHelper.shareOkAchieve(owner.owner.owner.activity, owner.owner.owner.contentType, owner.owner.owner.contentId);
    }
}
