/*
 * Sends page requests for one page id and a fixed page size. Each request carries an action code
 * that the response callback uses to choose the view update: 0 for first load, 1 for refresh and 2
 * for load-more. First load and refresh always request page 1, and first load shows the loading
 * view before sending.
 */
package com.ixlara.book.other.page.presenter;

import android.content.Context;

import com.ixlara.book.other.page.presenter.PagePresenter;
import com.ixlara.book.other.page.view.PageView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;

public final class PagePresenterImpl implements PagePresenter {

  /**
   * Package-private so the response callback can reach the view.
   */
  PageView view;
  private String tag;
  private int pageId;
  private int pageSize;
  private Context context;

  public PagePresenterImpl(Context context, PageView view, String tag, int pageId, int pageSize) {
    if (view == null) {
      throw new RuntimeException(" must implement PageView");
    }
    this.view = view;
    this.context = context;
    this.tag = tag;
    this.pageSize = pageSize;
    this.pageId = pageId;
  }

  @Override public final void firstLoad() {
    view.showLoading(null);
    requestPage(pageId, pageSize, 1, 0);
  }

  @Override public final void loadmoreData(int pageIndex) {
    requestPage(pageId, pageSize, pageIndex, 2);
  }

  @Override public final void refreshData() {
    requestPage(pageId, pageSize, 1, 1);
  }

  private void requestPage(int pageId, int pageSize, int pageIndex, int action) {
    HttpClient.getInstance()
        .get(tag, ApiUrls.PageUrl(pageId, pageSize, pageIndex), action, null,
            ApiUrls.getMapHeaders(null), new PageResponseCallback(this, pageIndex));
  }

  /**
   * Only checks connectivity and shows the error view when offline; it sends no request.
   */
  @Override public final void start() {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      view.showError();
    }
  }
}
