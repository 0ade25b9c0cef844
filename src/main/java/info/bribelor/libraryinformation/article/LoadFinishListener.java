/*
 * Callback handed to ArticleWebView.loadHtml and run when that load finishes.
 */
package info.bribelor.libraryinformation.article;

public interface LoadFinishListener {
    void onLoadFinish();
}
