/*
 * Posts a book summary image: postData shows a loading dialog and encodes the bitmap on a new
 * thread, SummaryHandler turns the returned bytes into an upload through uploadSummary, and
 * SummaryUploadCallback closes the dialog and reports the result.
 */
package com.ixlara.book.other.camera.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.camera.contract.SummaryPresenter;
import com.ixlara.book.other.camera.view.CameraView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

import java.util.Map;

public final class BookSummaryPresenterImpl implements SummaryPresenter {

    CameraView view;

    Bitmap bitmap;

    Context context;

    PubBookEntity book;

    /**
     * The Handler's default constructor binds it to the creating thread's Looper, so this
     * presenter must be built on such a thread.
     */
    Handler handler = new SummaryHandler(this);

    public BookSummaryPresenterImpl(Context context,CameraView view, Bitmap bitmap) {

        this.context = context;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void start() {

    }

    void uploadSummary(byte[] bytes, Map<String, String> m_params) {
        HttpClient.getInstance().postFile(bytes, ApiUrls.getPostBookSummaryUrl(), 0, m_params, ApiUrls.getMapHeaders(null), new SummaryUploadCallback(this));
    }

    @Override
    public void postData(PubBookEntity bookEntity) {
        // Set before the encoding thread starts, since SummaryHandler reads the book's title, id
        // and tag when the bytes arrive.
        this.book = bookEntity;
        this.view.showTransLoadingDialog();
        // 此处将Bitmap转换为byte[]数组
        new Thread(new BitmapEncodeTask(this)).start();
    }
}
