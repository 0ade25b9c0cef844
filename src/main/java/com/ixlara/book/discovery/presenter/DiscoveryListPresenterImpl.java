package com.ixlara.book.discovery.presenter;

import android.content.Context;

import com.ixlara.book.discovery.contract.DiscoveryListPresenter;
import com.ixlara.book.discovery.view.ContentListView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

/**
 * Request codes are 0 for first load, 1 for refresh and 2 for load more; ContentListCallback
 * switches on them.
 */
public final class DiscoveryListPresenterImpl  implements DiscoveryListPresenter {
    ContentListView view;
    private Context context;
    private String baseUrl;
    private int channel;

    public DiscoveryListPresenterImpl(Context context, ContentListView view, String url, int channel) {
        // A view is required because the callback calls it without null checks.
        if (view == null) {
            throw new RuntimeException(" must implement DiscoveryItemView");
        }
        this.view = view;
        this.context = context;
        this.baseUrl = url;
        this.channel = channel;
    }

    @Override
    public void firstLoad(int position, int pageId, String cfilter, String cateOrder) {

        // The loading state is hidden only by a non-empty first-load result.
        view.showLoading(null);
        loadContent(position, pageId, 1, cfilter, cateOrder, 0);

    }


    @Override
    public void loadmoreData(int position, int pageId, int pageIndex, String cfilter, String cateOrder) {
        loadContent(position, pageId, pageIndex, cfilter, cateOrder, 2);
    }


    @Override
    public void refreshData(int position, int pageId, String cfilter, String cateOrder) {
        loadContent(position, pageId, 1, cfilter, cateOrder, 1);
    }


    private void loadContent(int position, int pageId, int pageIndex, String cfilter, String cateOrder, int resultCode) {

        // The channel is fixed per presenter and goes into every url.
        String url = ApiUrls.ContentUrl(position, pageId, channel, pageIndex, cfilter, cateOrder);

        // The callback gets pageId as its position and pageIndex as its page, and passes both back
        // to the view.
        HttpClient.getInstance().get(baseUrl, url, resultCode, null, ApiUrls.getMapHeaders(null), new ContentListCallback( this, pageId, pageIndex));
    }

    @Override
    public void start() {
    }

}
