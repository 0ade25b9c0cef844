/*
 * Receives the encoded summary image on the presenter's thread, builds the upload's form fields
 * from the presenter's book, and starts the upload; a null payload just hides the loading dialog.
 */
package com.ixlara.book.other.camera.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class SummaryHandler extends Handler {

    final BookSummaryPresenterImpl presenter;

    SummaryHandler(BookSummaryPresenterImpl presenter){
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            byte[] bytes = (byte[]) msg.obj;
            Map<String, String> m_params = new HashMap<>();
            m_params.put("resource_name", URLEncoder.encode(presenter.book.getTitle()));
            m_params.put("type", "37");
            m_params.put("content_id",presenter.book.getId());
            m_params.put("review_type","2");
            // TextUtils.isEmpty covers both null and empty tags, falling back to a fixed default
            // text; the result is URL-encoded like the title.
            String content = TextUtils.isEmpty(presenter.book.getBook_tag()) ? "发布书摘" : presenter.book.getBook_tag();
            content = URLEncoder.encode(content);

            m_params.put("content", content);
            //上传图片
            presenter.uploadSummary(bytes, m_params);
        }else{
            presenter.view.hideTransLoadingDialog();
        }
    }
}
