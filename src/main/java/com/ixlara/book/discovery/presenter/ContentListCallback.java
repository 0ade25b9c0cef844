/*
 * Routes a discovery content-list reply to the ContentListView by the request code that
 * DiscoveryListPresenterImpl passed as index: 0 for the first load, 1 for refresh and 2 for
 * load-more. pageId and page come from the request and go back with the list, so the view knows
 * which page and page number the list belongs to. A reply without a content array produces no view
 * call. All failure callbacks share fail.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class ContentListCallback implements HttpCallback {
    final DiscoveryListPresenterImpl presenter;
    final int pageId;

    /**
     * The page index requested. It is passed to the view only on load-more.
     */
    final int page;

    ContentListCallback(DiscoveryListPresenterImpl presenter, int pageId, int page) {
        this.presenter = presenter;
        this.pageId = pageId;
        this.page = page;
    }

    @Override
    public void onSuccess(final int index, JSONObject result) {
        if (result.optJSONArray("content") != null) {
            ArrayList<ContentEntity> list = JsonParser.getInstance().paserArrayObject(result.optJSONArray("content"), ContentEntity.class);
            switch (index) {
                case 0:
                    // An empty first page shows the empty state and does not call hideLoading.
                    if (list.size() != 0) {
                        presenter.view.showList(pageId, list);
                        presenter.view.hideLoading();
                    } else {
                        presenter.view.showEmpty("数据为空", null);
                    }
                    break;
                case 1:
                    // An empty refresh returns without calling refreshList, whereas a failed
                    // refresh calls it with an empty list.
                    if (list.size() == 0) return;
                    presenter.view.refreshList(pageId, list);
                    break;
                case 2:
                    // Load-more passes the list on whether or not it is empty.
                    presenter.view.loadMoreList(pageId, page, list);
                    break;
            }

        }
    }

    /**
     * A failed first load shows the error state. A failed refresh or load-more stops its spinner.
     */
    private void fail(int index) {
        if (index == 0) {
            presenter.view.showError();
        } else if (index == 1) {
            presenter.view.refreshList(pageId, new ArrayList<ContentEntity>());
        } else if (index == 2) {
            presenter.view.loadMoreList(pageId, page, new ArrayList<ContentEntity>());
        }
    }

    @Override
    public void onJsonError(int index, Object error) {
        fail(index);
    }

    @Override
    public void onNetError(int index, String error) {
        fail(index);
    }

    @Override
    public void onErrorMsg(int index, ErrorVo error) {
        fail(index);
    }
}
