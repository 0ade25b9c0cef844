/*
 * Sends a GET for one content item's details and routes the answer through LibDataCallback to the
 * LibraryView given at construction. The callback reads view and calls showLoadFailure directly,
 * which is why both have package visibility.
 */
package com.ixlara.book.discovery.library.presenter.impl;

import android.content.Context;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.library.presenter.LibraryDataLoader;
import com.ixlara.book.discovery.library.view.LibraryView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

public final class LibraryDataLoaderImpl implements LibraryDataLoader {

    LibraryView view;
    private Context context;

    public LibraryDataLoaderImpl(Context context, LibraryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    void showLoadFailure() {
        // Shows the empty state with the load-failure string as its first argument and an empty
        // string as its second.
        view.showEmpty(context.getResources().getString(R.string.expert_load_fail), "");
    }

    @Override
    public void loadLibData(ContentEntity content) {
        // content must be non-null because its content id builds the URL. Request type 0 is
        // passed, and LibDataCallback ignores the type.
        HttpClient.getInstance().get(null, ApiUrls.getLibUrl(content.getContent_id()), 0, null, ApiUrls.getMapHeaders(null), new LibDataCallback(this));
    }
}
