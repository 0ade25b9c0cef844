package com.ixlara.book.other.page.presenter;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Sends one page response to the view, keeping the requested page index for loadMoreList.
 */
final class PageResponseCallback implements HttpCallback {

  final PagePresenterImpl presenter;
  final int pageIndex;

  PageResponseCallback(PagePresenterImpl presenter, int pageIndex) {
    this.presenter = presenter;
    this.pageIndex = pageIndex;
  }

  /**
   * A failed first load or refresh shows the error view, which also stops the refresh indicator.
   * A failed load-more stops its indicator and steps the page number back.
   */
  private void fail(int status) {
    if (status == 2) {
      presenter.view.loadMoreList(pageIndex, new ArrayList<BlockEntity>());
    } else {
      presenter.view.showError();
    }
  }

  @Override public final void onErrorMsg(int status, ErrorVo errorVo) {
    fail(status);
  }

  @Override public final void onJsonError(int status, Object e) {
    fail(status);
  }

  @Override public final void onNetError(int status, String e) {
    fail(status);
  }

  @Override public final void onSuccess(int action, JSONObject response) {
    // A response without a blocklist array is handled as a failed request.
    if (response.optJSONArray("blocklist") == null) {
      fail(action);
      return;
    }
    String name = response.optString("name");
    ArrayList<BlockEntity> list = JsonParser.getInstance()
        .paserArrayObject(response.optJSONArray("blocklist"), BlockEntity.class);

    switch (action) {
      case 0://首次加载
        // An empty first load shows the empty state and skips hideLoading.
        if (list.size() == 0) {
          presenter.view.showEmpty("数据为空", null);
        } else {
          presenter.view.showList(list, name);
          presenter.view.hideLoading();
        }
        break;
      case 1://刷新
        presenter.view.refreshList(list, name);
        break;
      case 2://加载更多
        presenter.view.loadMoreList(pageIndex, list);
        break;
    }
  }
}
