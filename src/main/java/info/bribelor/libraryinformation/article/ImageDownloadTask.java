/*
 * Downloads one image URL to a local file on whatever thread runs it, then reports the result to
 * the given Handler as a Message. arg1 carries the request index, arg2 the total image count, what
 * the HTTP status and obj the saved file path. Any exception, from connecting to writing, is
 * reported as status 403 with a null path, so the receiver hears back on failure too.
 */
package info.bribelor.libraryinformation.article;

import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;

final class ImageDownloadTask implements Runnable{

    final String url;
    final HashMap headers;
    final String filePath;
    final int requestIndex;
    final int imageCount;
    final ArticleWebView webView;
    final Handler handler;

    ImageDownloadTask(final ArticleWebView webView, final String url, final HashMap headers, final String filePath, final int requestIndex,final int count,final Handler handler){
        this.webView = webView;
        this.url = url;
        this.headers = headers;
        this.filePath = filePath;
        this.requestIndex = requestIndex;
        this.imageCount = count;
        this.handler = handler;
    }

    @Override
    public final void run(){
        // Created before the request so that both the success path and the catch block can fill in
        // and send the same message.
        Message message = new Message();
        try {
            Logger.e("url:"+url);
            HttpURLConnection con = ArticleWebView.openGetConnection(url, headers);
            int status = con.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                File file = new File(filePath);
                InputStream is = con.getInputStream();
                OutputStream fos = new FileOutputStream(file);
                try {
                    while (true) {
                        // Copies one byte at a time until read returns -1 at the end of the
                        // stream.
                        int n = is.read();
                        if (n == -1) {
                            break;
                        }
                        fos.write(n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partly written file is removed before the error is rethrown. The finally
                    // block still fills the fields, but the outer catch then overwrites what with
                    // 403 and obj with null.
                    file.delete();
                    throw e;
                } finally {
                    message.arg1 = requestIndex;
                    message.arg2 = imageCount;
                    message.what = status;
                    message.obj = filePath;
                    fos.flush();
                    fos.close();
                    is.close();
                }
            }
            // When the status is not 200 the fields were never set, so the message goes out with
            // what, arg1 and arg2 at 0 and obj null.
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = requestIndex;
            message.arg2 = imageCount;
            message.what = HttpURLConnection.HTTP_FORBIDDEN;
            message.obj = null;
            handler.sendMessage(message);
        }
    }
}
