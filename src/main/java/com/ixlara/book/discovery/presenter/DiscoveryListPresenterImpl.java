/*
 * Requests pages of discovery content for a block and page. firstLoad, refreshData and
 * loadmoreData all build a ContentUrl through loadContent. They differ only in page index and
 * request code: first load and refresh use page 1 with codes 0 and 1, and load-more uses the
 * caller's index with code 2. ContentListCallback reads that code to pick the view method. Only
 * firstLoad shows the loading view first.
 */
package com.ixlara.book.discovery.presenter;

import android.content.Context;

import com.ixlara.book.discovery.contract.DiscoveryListPresenter;
import com.ixlara.book.discovery.view.ContentListView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

public final class DiscoveryListPresenterImpl  implements DiscoveryListPresenter {
    ContentListView view;
    private Context context;
    private String tag;
    private int pageSize;

    public DiscoveryListPresenterImpl(Context context, ContentListView view, String tag, int pageSize) {
        // A null view is rejected because every reply is routed to it.
        if (view == null) {
            throw new RuntimeException(" must implement DiscoveryItemView");
        }
        this.view = view;
        this.context = context;
        this.tag = tag;
        this.pageSize = pageSize;
    }

    @Override
    public void firstLoad(int blockId, int pageId, String spm, String scm) {

        view.showLoading(null);
        loadContent(blockId, pageId, 1, spm, scm, 0);

    }


    @Override
    public void loadmoreData(int blockId, int pageId, int pageIndex, String spm, String scm) {
        // The caller tracks the page index; this presenter stores no paging state.
        loadContent(blockId, pageId, pageIndex, spm, scm, 2);
    }


    @Override
    public void refreshData(int blockId, int pageId, String spm, String scm) {
        loadContent(blockId, pageId, 1, spm, scm, 1);
    }


    private void loadContent(int blockId, int pageId, int pageIndex, String spm, String scm, int requestCode) {

        // The page size is fixed per presenter and goes into every url.
        String url = ApiUrls.ContentUrl(blockId, pageId, pageSize, pageIndex, spm, scm);

        // The callback gets pageId and, as its page, pageIndex, and passes both back to the view.
        HttpClient.getInstance().get(tag, url, requestCode, null, ApiUrls.getMapHeaders(null), new ContentListCallback( this, pageId, pageIndex));
    }

    @Override
    public void start() {
    }

}
