/*
 * Ends a summary upload for BookSummaryPresenterImpl: every outcome hides the loading dialog,
 * failures show a toast, and a success announces itself by broadcast and moves to
 * BookSummaryActivity.
 */
package com.ixlara.book.other.camera.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.other.booksummary.BookSummaryActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class SummaryUploadCallback implements HttpCallback {
    final BookSummaryPresenterImpl presenter;

    SummaryUploadCallback(BookSummaryPresenterImpl presenter){
        this.presenter = presenter;
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo vo) {
        presenter.view.hideTransLoadingDialog();
        // Shows the server's own error message, while network and parse failures share one fixed
        // string resource.
        ToastUtils.showToast(vo.getError_msg());
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        Logger.e("str:" + jsonObject);
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast("发布成功");
        //发送广播
        Intent it = new Intent(BookBroadcasts.ACTION_BOOK_SUMMARY_POSTED);
        // Receivers registered for this action learn of the new summary before this Activity
        // finishes.
        presenter.context.sendBroadcast(it);
        // Both casts need the presenter's context to be an Activity; any other Context throws
        // ClassCastException here.
        ContentNavigator.readyGo((Activity)presenter.context, BookSummaryActivity.class);
        ((Activity)presenter.context).finish();
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        presenter.view.hideTransLoadingDialog();
        Logger.e("str:" + msg);

        ToastUtils.showToast(R.string.so_more_rest);
    }

    @Override
    public void onJsonError(int requestCode, Object response) {
        Logger.e("str:onJsonError" + response);
        presenter.view.hideTransLoadingDialog();
        ToastUtils.showToast(R.string.so_more_rest);
    }
}
