/*
 * Decodes the saved photo file and, when that works, posts it through a new
 * BookSummaryPresenterImpl that gets the activity as both of its first two arguments; otherwise it
 * asks the user to retake the photo and resumes spotting.
 */
package com.ixlara.book.other.camera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.camera.presenter.BookSummaryPresenterImpl;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * "确定" in the associate dialog: posts the photo taken by PhotoFragment as a summary of the
 * chosen book.
 */
final class PostBookConfirmListener implements DialogInterface.OnClickListener {
    final AssociatedActivity activity;
    final PubBookEntity entity;

    PostBookConfirmListener(AssociatedActivity activity, PubBookEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog closes whether or not the post goes ahead.
        dialog.dismiss();
        Bitmap bitmap = null;
        if (activity.filePath != null) {
            // The stream closes on every path; a read error is only logged and leaves bitmap null.
            try (FileInputStream in = new FileInputStream(activity.filePath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Logger.e("PostBookConfirmListener " + e.getMessage());
            }
        }
        // Covers a missing path, a read error, and data BitmapFactory cannot decode, which it
        // returns as null.
        if (bitmap == null) {
            ToastUtils.showToast("图片不存在，请重新拍照");
            activity.mQRCodeView.startSpot();
            return;
        }
        new BookSummaryPresenterImpl(activity, activity, bitmap).postData(entity);
    }
}
