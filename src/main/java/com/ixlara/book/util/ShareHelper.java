/*
 * Shares one piece of content, identified by contentType and contentId, to Weibo, WeChat friends,
 * WeChat Moments, QQ and Qzone. shareMethods either opens the system chooser or builds a
 * ShareDialog whose entry listeners keep a reference to this helper and read its activity, SDK
 * handles, dialog and cached thumbnail. QQ shares are posted to the main thread, WeChat shares run
 * on new threads, and WeChat results reach shareOkAchieve, which reports the share to the server.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.widget.dialog.ShareDialog;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.LevelInfoDialogListener;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.tianjin.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享辅助类
 * 分享到不同的平台
 */
public final class ShareHelper implements IWeiboHandler.Response {

    String contentType;
    String contentId;
    /**
     * Static, so shared by every ShareHelper; shareMethods sets it true just before showing its
     * dialog.
     */
    public static boolean shareDialogShowing = false;
    ShareDialog shareDialog;
    IWXAPI wxApi;
    Activity activity;
    Tencent tencent;
    /**
     * Shared by both WeChat share tasks: loaded on first use, reloaded whenever it has been
     * recycled, and recycled by shareMethods after each dialog shows.
     */
    Bitmap thumbnail;
    IUiListener qqListener = new QqUiListener(this);

    public ShareHelper(Activity activity, String contentType, String contentId) {
        // instanceof is false for null, so a null activity leaves every field except qqListener
        // null.
        if (activity instanceof Activity) {
            this.activity = activity;
            tencent = Tencent.createInstance(this.activity.getResources().getString(R.string.tencent_appid), activity);
            wxApi = WXAPIFactory.createWXAPI(this.activity, this.activity.getResources().getString(R.string.weichat_app_id));
            this.contentType = contentType;
            this.contentId = contentId;
        }
    }
    public void cancel() {
        if (shareDialog != null)
            shareDialog.dismiss();
        // After this, shareMethods and any still-visible share listener would read a null activity
        // and null SDK handles.
        shareDialog = null;
        activity = null;
        tencent = null;
        wxApi = null;
    }
    /**
     * 分享到QQ
     */
    public void doShareToQQ(final Bundle params) {
        // 在主线程执行QQ分享
        ThreadManager.getMainHandler().post(new QqShareTask(this, params));
    }

    /**
     * Appends the current millisecond count to type, so "webpage" becomes webpage followed by that
     * count; a null type gives just the count.
     */
    static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }

    public static void shareOkAchieve(final Context context, final String type, final String contentId) {
        shareOkAchieve(context, type, contentId, null, true);
    }
    public static void shareOkAchieve(final Context context, final String type, final String contentId, final LevelInfoDialogListener listener, final boolean showDialog) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("content_id", contentId);
        // Posts type and content_id to the share-achievement endpoint; the reply goes to
        // ShareAchieveCallback.
        HttpClient.getInstance().post(null, ApiUrls.getShareAchieve(), 0, map, ApiUrls.getMapHeaders(null), new ShareAchieveCallback(context, listener, showDialog));
    }
    @Override
    public void onResponse(BaseResponse baseResp) {

    }


    /**
     * 显示分享方式
     */
    public void shareMethods(String title, String description, String url, String resUrl) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.expert_network_fail_again, Toast.LENGTH_LONG).show();
            return;
        }
        Logger.i("sun-_title=" + title + "=_description=" + description + "=_avatar=" + url + "=readActivityStr=" + resUrl);
        // For this package name the system chooser replaces the custom dialog, sending title,
        // description and resUrl joined by two tabs each.
        if (activity.getPackageName().equals("com.ixlara.guangzhou")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\t\t" + description + "\t\t" + resUrl);
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } else {
            // Default link, replaced only by a non-empty resUrl containing http; a
            // readHistory.html link also gets the current user's id as user_id.
            String strUrl = "http://www.reader.example";
            if (!TextUtils.isEmpty(resUrl) && resUrl.contains("http")) {
                strUrl = resUrl;
                if (resUrl.contains("readHistory.html")) {
                    strUrl = strUrl + "?user_id=" + IMReadApplication.userInfo.getUser_id();
                }
            }
            Logger.e("sun _title=" + title + "=_description=" + description + "=_avatar=" + url);
            // Listener constructors take their arguments in different orders, so check each one
            // when changing what is passed.
            shareDialog = new ShareDialog(activity).builder().setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setSina(new WeiboClickListener(this, title, description, strUrl, url))
                    .setWeChatLine(new WeChatFriendClickListener(this, strUrl, title, description, url))
                    .setWeChatCircle(new WeChatCircleClickListener(this, strUrl, title, description, url))
                    .setQQ(new QqFriendClickListener(this, title, strUrl, description, url))
                    .setQQzone(new QzoneClickListener(this, title, strUrl, description, url));
            shareDialogShowing = true;
            shareDialog.show();
            // Recycling right after show means the next WeChat share finds the thumbnail recycled
            // and loads it again.
            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
            }
        }
    }

}
