/*
 * Turns the activity's load requests into GET requests for one category page, built from the
 * content id, page number, page size and the spm and scm values. Each request carries a type code
 * and a fresh BookClassifyResponseCallback holding its page, which routes the reply back to the
 * view held here.
 */
package com.ixlara.book.other.calassify.presenter.impl;

import android.content.Context;

import com.ixlara.book.other.calassify.presenter.BookClassifyPresenter;
import com.ixlara.book.other.calassify.list.AssociatedListView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;

public final class BookClassifyPresenterImpl implements BookClassifyPresenter{

	AssociatedListView view;
	private String tag;
	private Context context;

	private int pageSize;
	private String contentId;
	private String spm;
	private String scm;

	public BookClassifyPresenterImpl(Context context, AssociatedListView loadingView,
			String tag, int pageSize, String id, String spm, String scm) {
		// A null view is rejected at once because every response is delivered through it.
		if (loadingView == null) {
			throw new RuntimeException(" must implement BookClassifyView");
		}

		this.view = loadingView;
		this.context=context;
		this.tag = tag;
		this.pageSize = pageSize;
		this.contentId = id;
		this.spm = spm;
		this.scm = scm;
	}

	// type: 0 = first load, 1 = refresh, 2 = load more
	private void loadPage(int page, int type) {
		String url = ApiUrls.CategoryUrl(contentId, page, pageSize, spm, scm);

		HttpClient.getInstance().get(tag, url, type, null,
				ApiUrls.getMapHeaders(null), new BookClassifyResponseCallback(
						this, page));
	}

	@Override
	public final void firstLoad() {
		// Only the first load shows the loading view before the request.
		view.showLoading(null);
		loadPage(1, 0);
	}

	@Override
	public final void loadmoreData(int page) {
		loadPage(page, 2);
	}

	@Override
	public final void refreshData() {
		loadPage(1, 1);
	}

	@Override
	public final void start() {
		// Only checks connectivity and shows the error view when offline; it starts no request.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			view.showError();
		}
	}
}
