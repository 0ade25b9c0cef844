/*
 * Runs off the main thread to send the shared link to WeChat Moments: it wraps url, title and
 * description in a web page message, attaches the ShareHelper's cached thumbnail, sends the
 * request through the helper's IWXAPI, and then registers WeChatCircleCallback for the result.
 */
package com.ixlara.book.util;

import android.graphics.BitmapFactory;

import com.ixlara.book.wxapi.WXEntryActivity;
import com.ixlara.tianjin.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

final class WeChatCircleShareTask implements Runnable {
    final WeChatCircleClickListener owner;

    WeChatCircleShareTask(WeChatCircleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = owner.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = owner.title;
        msg.description = owner.description;
        // The cached bitmap is reused unless missing or recycled, which shareMethods does after
        // each dialog shows; when loading from imageUrl yields null, the app logo is used.
        if (owner.owner.thumbnail == null || owner.owner.thumbnail.isRecycled())
            owner.owner.thumbnail = FileUtils.GetLocalOrNetBitmap(owner.imageUrl);
        if (owner.owner.thumbnail == null) {
            owner.owner.thumbnail = BitmapFactory.decodeResource(owner.owner.activity.getResources(), R.mipmap.logo);
        }
        msg.thumbData = FileUtils.bmpToByteArray(owner.owner.thumbnail, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareHelper.buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.openId = "";
        owner.owner.wxApi.sendReq(req);
        WXEntryActivity.setbackExcutor(new WeChatCircleCallback(this));
    }
}
