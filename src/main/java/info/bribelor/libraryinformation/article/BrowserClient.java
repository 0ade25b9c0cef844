/*
 * Decides how an article WebView handles link clicks and finished pages, and downloads single
 * files into the app cache. In shouldOverrideUrlLoading, bribelor: links have their type and
 * content_id query values passed to UrlLoadingListener, and all other links are loaded into the
 * same view. getFile stores a download under the MD5 of its URL inside the cache directory and
 * returns the cached path on later calls without using the network.
 */
package info.bribelor.libraryinformation.article;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlara.corelibrary.log.Logger;
import info.bribelor.libraryinformation.LibraryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BrowserClient extends WebViewClient {
    private Context            context;
    private boolean            active;
    private String             pendingUrl;
    private UrlLoadingListener urlClickListener;
    private int minWidth  = 0;
    private int minHeight = 0;

    public BrowserClient(Context context) {
        this.context = context;
        this.pendingUrl = "";
        this.active = true;
    }


    public BrowserClient(Context context, int minWidth, int minHeight) {
        this.context = context;
        this.pendingUrl = "";
        this.active = true;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /**
     * Sends a GET with a fixed Referer header and connects before returning, so getFile can read
     * the response code directly.
     */
    private static HttpURLConnection openConnection(String url) throws IOException {
        String referer = "https://api.reader.example";
        HttpURLConnection connection;
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Referer", referer);
        connection.connect();
        return connection;
    }

    /**
     * Returns the absolute path of the cached copy, downloading it first if needed. It returns ""
     * for a null url, for a path outside the cache directory, or when the download fails and no
     * file exists.
     */
    public String getFile(String url) {
        if(url != null) {
            File cacheDir = this.context.getCacheDir();
            File file = new File(cacheDir + "/" + LibraryUtils.getMD5(url));
            // The target must resolve to a child of the cache directory before anything is
            // written.
            if(!isInsideDir(cacheDir, file)) {
                return "";
            }
            if(!file.exists()) {
                try {
                    HttpURLConnection connection = openConnection(url);
                    if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = connection.getInputStream();
                        FileOutputStream fos = new FileOutputStream(file);

                        // Copies one byte at a time. On an IOException the partial file is
                        // deleted, so the exists check below yields "" and no truncated file is
                        // served later.
                        try {
                            int read;
                            while((read = is.read()) != -1) {
                                fos.write(read);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            file.delete();
                        } finally {
                            fos.flush();
                            fos.close();
                            is.close();
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // A file that already exists is returned here without any network request.
            if(file.exists()) {
                return file.getAbsolutePath();
            }
        }

        return "";
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks, and adds a trailing separator.
     * For example, base /data/cache accepts /data/cache/abc but rejects /data/cacheX/abc and the
     * directory itself. Any I/O error counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // 仅检查资源类型，不做其他处理
        if (!url.endsWith(".jpg") && !url.endsWith(".png") && !url.endsWith(".gif") && !url.endsWith(".js")) {
            url.endsWith(".css");
        }
        // Every resource is passed on to super, whatever its extension.
        super.onLoadResource(view, url);
    }
    

    @Override
    public void onPageFinished(WebView view, String url) {
        WebSettings settings = view.getSettings();
        // If image loading was turned off before this page finished, it is turned back on so
        // images appear once loading is done.
        if (!settings.getLoadsImagesAutomatically()) {
            settings.setLoadsImagesAutomatically(true);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
    }

    public void setOnUrlClickListener(UrlLoadingListener l) {
        urlClickListener = l;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.i("shouldOverrideUrlLoading:"+url);
        if ("bribelor".equalsIgnoreCase(Uri.parse(url).getScheme())) {

            String type = Uri.parse(url).getQueryParameter("type");
            String id = Uri.parse(url).getQueryParameter("content_id");

            if (!TextUtils.isEmpty(type) && urlClickListener != null) {
                urlClickListener.onUrlLoading(type, id);
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }


}
