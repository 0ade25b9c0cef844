/*
 * Shows article HTML in a WebView, makes its images clickable, and pre-fetches page resources into
 * a cache folder. The constructors apply the settings and register a JavaScript bridge named
 * imageListener. Every draw injects a script that wires each img tag to that bridge. loadHtml and
 * loadHtmlCode both pull resource URLs out of the HTML and reset the per-load state. loadHtml
 * renders the HTML at once, while loadHtmlCode only starts getResources, which reports each image
 * to imageHandler as a Message (arg1 index, arg2 count, obj File). Load completion reaches the
 * LoadFinishListener from onDraw or onPageFinishRun, and every loadUrl call sends a Referer header
 * and an appTag header.
 */
package info.bribelor.libraryinformation.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.AppUtils;
import info.bribelor.libraryinformation.LibraryUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * All three constructors run setWeb, so a view built from XML gets the same settings and bridge as
 * one built in code.
 */
public class ArticleWebView extends WebView {
    /**
     * Used twice: as a suffix on the user agent in setWeb, and as both the name and value of an
     * extra header in each loadUrl.
     */
    private final String appTag = "bribelor";
    /**
     * html, mimeType, encoding, baseUrl and historyUrl hold the arguments of the last non-empty
     * load; baseUrl and historyUrl are always reset to null there.
     */
    String html;
    String mimeType;
    String encoding;
    String baseUrl;
    String historyUrl;
    /**
     * Holds the regex matches of the last load; it stays null until loadHtml or loadHtmlCode
     * receives non-empty HTML.
     */
    ArrayList<String> imageUrls;
    /**
     * Reset to 0 on each load and in getResources; it is sent as arg1 in the message for the
     * zero-URL case.
     */
    int     currentIndex = 0;
    private ImageJsBridge  imageClickBridge;
    private LoadFinishListener loadFinishListener;
    /**
     * False after each load until onDraw sees a positive content height, so onDraw fires the
     * listener at most once per load.
     */
    private boolean pageLoaded                = false;

    public ArticleWebView(Context context) {
        super(context);
        setWeb(context);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWeb(context);
    }


    public ArticleWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWeb(context);
    }


    /**
     * After destroy() the WebView must not be used again, so call this only when the view is being
     * discarded.
     */
    public void clearWebView() {
        html = null;
        this.removeAllViews();
        this.destroy();
        System.gc();
    }

    /**
     * Before any load this returns a new empty list, so changes to it are not kept; after a load
     * it returns the live list.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls != null ? imageUrls : new ArrayList<String>();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWeb(Context context) {
        // In the layout editor preview no settings or bridge are applied, so imageClickBridge
        // stays null and setOnWebImageClickListener does nothing.
        if (isInEditMode()) return;
        WebSettings settings = getSettings();
        settings.setSaveFormData(false);
        settings.setSupportZoom(false);
        imageClickBridge = new ImageJsBridge(getContext(), this);
        // The name "imageListener" must match window.imageListener in injectImageClickScript, or
        // image clicks reach nothing.
        this.addJavascriptInterface(imageClickBridge, "imageListener");

        // JavaScript must be on for the injected click script to run.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //设置自适应屏幕，两者合用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);                                          //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);                                     // 缩放至屏幕的大小

        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        }
        settings.setDatabaseEnabled(true);
        // Appends " / " and then the tag and version code with no space between them; for example,
        // version code 42 gives "<default agent> / bribelor42".
        settings.setUserAgentString(settings.getUserAgentString() + " / " + appTag + AppUtils.getAppVersionCode(context));
    }

    /**
     * The constructors set no client, so the bribelor: link handling in BrowserClient applies only
     * after this has been called.
     */
    public void initBrowserClient(Context context) {
        setWebViewClient(new BrowserClient(context));
    }

    /**
     * The inner function captures i, so the click handler passes the image's position in document
     * order. Assigning onclick, instead of adding a listener, means repeated injection replaces
     * the handler rather than stacking it.
     */
    private void injectImageClickScript() {
        String script ="javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                    "(function(i){" +
                            "  objs[i].onclick=function() " +
                            "     {" +
                            "          window.imageListener.openImage(this.src,i);" +
                            "      }" +
                    "  })(i)}})()";
        // This goes through the overridden loadUrl, so even the javascript: URL carries the
        // Referer and appTag headers.
        loadUrl(script);
    }

    /**
     * Starts one new thread per missing image; a null url starts nothing and no message is sent
     * for that index.
     */
    private void downloadImage(String url, String path, HashMap<String, String> params, int index, int length,
                               Handler handler) {
        if (url != null) {
            ImageDownloadTask task = new ImageDownloadTask(this, url, params, path, index, length, handler);
            new Thread(task).start();
        }
    }
    /**
     * Shared by getResources for cached hits and by each ImageDownloadTask, so all image results
     * arrive through this one handler.
     */
    Handler imageHandler = new ImageLoadHandler(this);


    public void getResources(String data) {
        String cacheDir = BaseApplication.getInstance().getContext().getCacheDir().getAbsolutePath();
        String saveDir = cacheDir + "/web";
        final File saveFile = new File(saveDir);
        if (!saveFile.exists()) {
            // mkdir creates only the last level; the app cache directory above it already exists.
            saveFile.mkdir();
        }
        int count = imageUrls.size();
        currentIndex = 0;
        for (int i = 0; i < count; i++) {
            String url = imageUrls.get(i);
            try {
                URI uri = new URI(url);
                String path = uri.getPath();
                File file = new File(path);
                String name = file.getName();
                String fileName = LibraryUtils.getMD5(url) + "_" + name;
                String saveUrl = saveDir + "/" + fileName;
                File src = new File(saveUrl);
                // For cached hits msg.what stays at its default of 0, which sets them apart from
                // the zero-URL message below.
                Message msg = new Message();
                if (src.exists()) {
                    msg.arg1 = i;
                    msg.arg2 = count;
                    msg.obj = src.getAbsoluteFile();
                    imageHandler.sendMessage(msg);
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Referer", "https://api.reader.example");
                    downloadImage(url, saveUrl, params, i, count, imageHandler);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no URLs no other message is sent, so one message with what = 403, arg1 0, arg2 0
        // and a null obj still gives the handler a reply.
        if (count == 0) {
            Message msg = new Message();
            msg.arg1 = currentIndex;
            msg.arg2 = count;
            msg.what = HttpURLConnection.HTTP_FORBIDDEN;
            msg.obj = null;
            imageHandler.sendMessage(msg);
        }
    }

    /**
     * Each params entry becomes a request header, and params must be non-null. The connection is
     * already connected on return, so the caller can read the response code and stream directly.
     */
    static HttpURLConnection openGetConnection(String url, HashMap<String, String> params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        if (params.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        connection.connect();
        return connection;
    }

    public void loadHtml(String html, String mimeType, String encoding, LoadFinishListener listener) {
        if (!TextUtils.isEmpty(html)) {
            imageUrls = LibraryUtils.regexGetStrList(html, "(http[s]*[^\"]+(jpg|png|gif|css|js))");

            baseUrl = null;
            this.html = html;
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.historyUrl = null;
            this.currentIndex = 0;
            pageLoaded = false;
            loadFinishListener = listener;
            loadDataWithBaseURL(baseUrl, this.html, this.mimeType, this.encoding, this.historyUrl);
        }
    }

    /**
     * Same state reset as loadHtml, but it does not call loadDataWithBaseURL; it only starts
     * getResources.
     */
    public void loadHtmlCode(String html, String mimeType, String encoding, LoadFinishListener listener) {
        if (!TextUtils.isEmpty(html)) {
            imageUrls = LibraryUtils.regexGetStrList(html, "(http[s]*[^\"]+(jpg|png|gif|css|js))");

            baseUrl = null;
            this.html = html;
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.historyUrl = null;
            this.currentIndex = 0;
            pageLoaded = false;
            loadFinishListener = listener;
            getResources(html);
        }
    }

    /**
     * Every plain loadUrl, including the injected javascript: URL, carries the Referer and appTag
     * headers.
     */
    @Override
    public void loadUrl(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "https://api.reader.example");
        map.put(appTag, appTag);
        super.loadUrl(url, map);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Writes into the caller's map, so that map must be non-null and mutable, and any Referer
        // it already has is overwritten.
        additionalHttpHeaders.put("Referer", "https://api.reader.example");
        additionalHttpHeaders.put(appTag, appTag);
        super.loadUrl(url, additionalHttpHeaders);
    }

    public void needCache(boolean isNeedCache) {
        // Passing false changes nothing; settings enabled earlier stay on.
        if (isNeedCache) {
            WebSettings webSettings = this.getSettings();
            webSettings.setAppCacheEnabled(true);
            //设置缓存路径
            webSettings.setAppCachePath(BaseApplication.getInstance().getContext().getCacheDir().getAbsolutePath());
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
        }
    }

    /**
     * Until the content height becomes positive, every frame logs the height and checks it again.
     * The click script is injected on every frame, loaded or not, so each draw issues a
     * javascript: load.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!pageLoaded) {
            Logger.e("ArticleWebView getContentHeight():" + getContentHeight());
            pageLoaded = getContentHeight() > 0;
            if (pageLoaded && loadFinishListener != null) {
                loadFinishListener.onLoadFinish();
            }
        }
        injectImageClickScript();
    }

    /**
     * Tells the listener of the current load that it is done.
     */
    void onPageFinishRun() {
        // This does not check or set pageLoaded, so the listener can fire here and also from
        // onDraw for the same load.
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinish();
        }
    }

    /**
     * If setWeb returned early in edit mode, the bridge is null and the listener is dropped.
     */
    public void setOnWebImageClickListener(ImageClickListener listener) {
        if (imageClickBridge != null) {
            imageClickBridge.setListener(listener);
        }
    }
}
