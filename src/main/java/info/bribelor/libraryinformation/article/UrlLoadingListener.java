/*
 * Callback carrying a type and a content id as strings.
 */
package info.bribelor.libraryinformation.article;

public interface UrlLoadingListener {
    void onUrlLoading( String type, String contentId);

}
