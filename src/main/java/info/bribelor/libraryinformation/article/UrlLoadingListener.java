package info.bribelor.libraryinformation.article;

public interface UrlLoadingListener {
    void onUrlLoading( String title, String url);

}
