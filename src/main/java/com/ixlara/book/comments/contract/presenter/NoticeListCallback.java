/*
 * Turns a notice-list reply into view calls, choosing the call by the action the request was made
 * with. The presenter passes in its action and page. On success the "content" array is parsed and
 * routed to loadMoreList, refreshList or the first-load display. On any failure a load-more gets
 * an empty page, while the other actions show the error state.
 */
package com.ixlara.book.comments.contract.presenter;

import com.ixlara.book.comments.bean.NoticeBean;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

import java.util.ArrayList;

final class NoticeListCallback implements HttpCallback {

    final NoticePresenterImpl presenter;
    final int action;
    final int page;

    NoticeListCallback(NoticePresenterImpl presenter, int action, int page) {
        this.presenter = presenter;
        this.action = action;
        this.page = page;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        ArrayList<NoticeBean.ContentBean> list = JsonParser.getInstance()
                .paserArrayObject(response.optJSONArray("content"), NoticeBean.ContentBean.class);
        // A missing or unparsable array becomes an empty list, so the view calls below never
        // receive null.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (action == NoticePresenterImpl.ACTION_MORE) {
            presenter.view.loadMoreList(page, list);
        } else if (action == NoticePresenterImpl.ACTION_REFRESH) {
            presenter.view.refreshList(list);
        } else if (list.isEmpty()) {
            presenter.view.showEmpty("暂无通知", null);
        } else {
            presenter.view.hideLoading();
            presenter.view.showList(list);
        }
    }

    private void fail() {
        if (action == NoticePresenterImpl.ACTION_MORE) {
            // A load-more failure does not show the error state; the view gets an empty page for
            // that page number instead.
            presenter.view.loadMoreList(page, new ArrayList<NoticeBean.ContentBean>());
        } else {
            presenter.view.showError();
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        fail();
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        fail();
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        fail();
    }
}
