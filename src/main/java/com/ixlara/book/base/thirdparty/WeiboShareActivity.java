/*
 * Runs one Weibo share. onCreate reads the image URL and text from the Intent extras, registers
 * with the Weibo SDK and starts LoadShareImageTask. When that task finishes it calls sendShare,
 * which checks the installed Weibo client and sends a text-plus-image message. The static
 * sharedBitmap carries the image from the task to the activity. Weibo's reply reaches onResponse
 * through handleWeiboResponse, called from onNewIntent or from onCreate after re-creation, and
 * onResponse closes the activity.
 */
package com.ixlara.book.base.thirdparty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

	private ProgressDialog progressDialog;

	/** 微博分享接口实例 */
	private IWeiboShareAPI weiboShareAPI;

	private String imageUrl;
	private String shareType;
	private String contentId;
	private String logTag = "sun";
	/**
	 * Written by LoadShareImageTask just before sendShare and read by createImageObject; being
	 * static, it is shared by every instance of this activity.
	 */
	static Bitmap sharedBitmap = null;
	String shareInfo;

	/**
	 * Only ever holds 1 here, so both the client check in sendShare and the send in
	 * sendWeiboRequest always run.
	 */
	private int shareMode = 1;
	
	/**
	 * @功能描述 : 初始化分享到微博的图片对象
	 */
	private ImageObject createImageObject() {
		ImageObject imageObject = new ImageObject();
		// A null bitmap handed over by the load task is replaced with the app logo resource.
		if (sharedBitmap == null) {
			sharedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
		}
		imageObject.setImageObject(sharedBitmap);
		if(sharedBitmap!=null){
			sharedBitmap.recycle();
		}
		return imageObject;
	}

	final void sendShare(String info) {
		if (shareMode == 1) {
			if (weiboShareAPI.isWeiboAppSupportAPI()) {
				int supportApi = weiboShareAPI.getWeiboAppSupportAPI();
				// A client reporting a support level below 10351 gets a toast instead, and the
				// activity closes without sharing.
				if (supportApi >= 10351) {
					sendWeiboRequest(info);
				} else {
					Toast.makeText(this, R.string.no_sina_version, Toast.LENGTH_SHORT).show();
					finish();
				}
			} else {
				Toast.makeText(this, R.string.no_sina, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	private void sendWeiboRequest(String summaryAndUrl) {

		// 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.textObject = createTextObject(summaryAndUrl);
		weiboMessage.imageObject = createImageObject();

		// 用transaction唯一标识一个请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the request's transaction id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 发送请求到微博，等待微博返回onResponse
		if (shareMode == 1) {
			// The dialog opened in onCreate is dismissed just before control passes to the Weibo
			// client.
			progressDialog.dismiss();
			weiboShareAPI.sendRequest(WeiboShareActivity.this, request);
		}
	}

	/**
	 * 创建文本消息对象
	 * 
	 * @return 文本消息对象
	 */
	private static TextObject createTextObject(String summaryUrl) {

		// Null or empty text yields a null textObject, so the message then carries only the image.
		if (TextUtils.isEmpty(summaryUrl) || summaryUrl == null) {
			return null;
		}
		TextObject textObject = new TextObject();
		textObject.text = summaryUrl;
		return textObject;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.i("sun----requestCode=" + requestCode + "=resultCode=" + resultCode + "=data=" + data);
		// Only request code 765 closes the activity here; other results are logged and otherwise
		// ignored.
		if (requestCode == 765) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.layout_weiboshare);

		// Created non-cancelable, so the user cannot dismiss it while the image is still loading.
		progressDialog = ProgressDialog.show(WeiboShareActivity.this, null, "正在分享...", false, false);
		imageUrl = getIntent().getStringExtra("imgUrl");
		shareInfo = getIntent().getStringExtra("info");
		shareType = getIntent().getStringExtra("type");
		contentId = getIntent().getStringExtra("contentid");

		// 创建微博 SDK 接口实例
		weiboShareAPI = WeiboShareSDK.createWeiboAPI(this,
				this.getResources().getString(R.string.sina_app_key));

		// 注册第三方应用到微博客户端中
		weiboShareAPI.registerApp();

		// After re-creation, the launching Intent is passed to handleWeiboResponse so a reply
		// carried in it reaches onResponse before the image load starts again.
		if (savedInstanceState != null) {
			weiboShareAPI.handleWeiboResponse(getIntent(), this);
		}

		// The share is not sent here; it is sent from the task's completion once the image is
		// ready.
		new LoadShareImageTask(this).execute(imageUrl);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
		// 来接收微博客户端返回的数据
		weiboShareAPI.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) {
		// Code 2 shows and logs the SDK's error message; every other code passes silently.
		case 2:
			ToastUtils.showToast("Error Message: " + baseResp.errMsg);
			Logger.i(logTag, "ERROR=" + baseResp.errMsg);
			break;
		default:
			break;
		}
		// Every response, whatever its errCode, returns RESULT_OK to the caller and ends the
		// activity.
		setResult(RESULT_OK);
		finish();
	}

}
