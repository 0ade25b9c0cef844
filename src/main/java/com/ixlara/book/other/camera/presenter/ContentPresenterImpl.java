/*
 * Loads a paged content list and single scan results for an AssociatedView. start fetches page 1
 * for a fresh display, loadMore advances the shared page counter and appends, and
 * ContentResponseCallback fills the contents list and may roll that counter back.
 */
package com.ixlara.book.other.camera.presenter;

import android.content.Context;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.camera.contract.ContentPresenter;
import com.ixlara.book.other.camera.view.AssociatedView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

import java.util.ArrayList;

public final class ContentPresenterImpl implements ContentPresenter {

    private Context context;

    AssociatedView view;

    /**
     * Last page asked for; loadMore raises it before the request, and the callback lowers it again
     * when that page fails or comes back empty.
     */
    int page = 1;

    ArrayList<ContentEntity> contents;

    public ContentPresenterImpl(Context context, AssociatedView contentView) {
        this.context = context;

        this.view = contentView;

    }

    // type 0 shows the first page, type 2 appends the loaded page
    private void loadContent(int type, int page) {
        String url = ApiUrls.getStudyDetail(page, "0", true);

        HttpClient.getInstance().get("cancel", url, 0, null, ApiUrls.getMapHeaders(null), new ContentResponseCallback(this, type));
    }

    @Override
    public void start() {
        loadContent(0, 1);
    }

    @Override
    public void loadMore() {
        page++;
        loadContent(2, page);
    }

    @Override
    public void loadScan(String code) {
        HttpClient.getInstance().get("cancel", ApiUrls.getScanData(code), 0, null, ApiUrls.getMapHeaders(null), new ScanResponseCallback(this));
    }

}
