/*
 * Receives one message for each finished image download and counts it in webView.currentIndex. On
 * success it swaps the remote URL in the stored HTML for the local file URL, and it reloads the
 * page once the count reaches the total.
 */
package info.bribelor.libraryinformation.article;

import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler{

    final ArticleWebView webView;

    ImageLoadHandler(final ArticleWebView webView){
        this.webView = webView;
    }

    @Override
    public final void handleMessage(Message message){
        webView.currentIndex+=1;
        if ((message.obj != null) && (webView.html != null)) {
            // arg1 picks which entry of imageUrls to replace, and every occurrence in the HTML is
            // replaced. With arg2 = 3, the reload waits until currentIndex becomes 2.
            webView.html = webView.html.replace(webView.imageUrls.get(message.arg1), "file://" + message.obj.toString());
            if (webView.currentIndex + 1 >= message.arg2){
                webView.loadDataWithBaseURL(webView.baseUrl, webView.html, webView.mimeType, webView.encoding, webView.historyUrl);
                webView.onPageFinishRun();
            }

        } else {
            // A failed download reloads the current HTML at once. onPageFinishRun fires only when
            // this is the last counted image.
            webView.loadDataWithBaseURL(webView.baseUrl, webView.html, webView.mimeType, webView.encoding, webView.historyUrl);
            if (webView.currentIndex + 1 >= message.arg2){
                webView.onPageFinishRun();

            }
        }
    }
}
