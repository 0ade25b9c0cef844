/*
 * Exposed to page JavaScript so that tapping an article image reaches Java. openImage logs the
 * call and passes only the index to the ImageClickListener set with setListener.
 */
package info.bribelor.libraryinformation.article;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ixlara.corelibrary.log.Logger;

public final class ImageJsBridge {
    private ArticleWebView webView;
    private Context context;
    private ImageClickListener imageListener;

    public ImageJsBridge(Context context, ArticleWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public final void cancel() {
    }

    @JavascriptInterface
    public final void openImage(String imageUrl, int index) {
        Logger.e("openImage index:"+index+"  img:"+imageUrl);
        if (imageListener!=null)
            imageListener.openImageView(index);
    }

    public final void setListener(ImageClickListener listener) {
        this.imageListener = listener;
    }
}
