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

  @Override public final void onErrorMsg(int status, ErrorVo errorVo) {
    // Only status 0 reports an error to the view; any other status is ignored.
    if (status == 0) {
      presenter.view.showError();
    }
  }

  @Override public final void onJsonError(int status, Object e) {
    if (status == 0) {
      presenter.view.showError();
    }
  }

  @Override public final void onNetError(int status, String e) {
    if (status == 0) {
      presenter.view.showError();
    }
  }

  @Override public final void onSuccess(int action, JSONObject response) {
    // A response without a blocklist array calls no view method at all, so refresh and load-more
    // indicators stay as they are.
    if (response.optJSONArray("blocklist") == null) {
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
