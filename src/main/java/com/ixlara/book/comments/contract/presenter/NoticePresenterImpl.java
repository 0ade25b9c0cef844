/*
 * Issues the notice list and delete requests for the notice screen and hands each reply to a
 * callback object. The three list actions share load(), which differs only in the action tag and
 * the page. The first load also shows the loading state, and refresh always asks for page 1.
 * Deletion posts the item's id and leaves hiding the loading dialog to NoticeDeleteCallback.
 */
package com.ixlara.book.comments.contract.presenter;

import android.content.Context;

import com.ixlara.book.comments.bean.NoticeBean;
import com.ixlara.book.comments.contract.NoticePresenter;
import com.ixlara.book.comments.view.NoticeView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Notices, 20 a page: GET ApiUrls.getNoticeUrl; delete: POST ApiUrls.getDelNotice with "id".
 */
public class NoticePresenterImpl implements NoticePresenter {

    static final int PAGE_SIZE = 20;
    /**
     * These tags go to the request as its request code and to NoticeListCallback, which picks the
     * view method by them.
     */
    static final int ACTION_FIRST = 0;
    static final int ACTION_REFRESH = 1;
    static final int ACTION_MORE = 2;

    /**
     * Package-visible so NoticeListCallback can reach the view through the presenter.
     */
    final NoticeView view;

    public NoticePresenterImpl(Context context, NoticeView view) {
        this.view = view;
    }

    @Override
    public void firstLoadData() {
        // Only the first load shows this; NoticeListCallback leaves it through showEmpty,
        // hideLoading or showError.
        view.showLoading(null);
        load(ACTION_FIRST, 1);
    }

    @Override
    public void refreshData() {
        load(ACTION_REFRESH, 1);
    }

    @Override
    public void loadMoreData(int page) {
        load(ACTION_MORE, page);
    }

    private void load(int action, int page) {
        // The action is passed as the request code too; the request has no parameters and uses the
        // default headers.
        HttpClient.getInstance().get("NoticePresenterImpl", ApiUrls.getNoticeUrl(page, PAGE_SIZE), action, null,
                ApiUrls.getMapHeaders(null), new NoticeListCallback(this, action, page));
    }

    @Override
    public void deleteItem(NoticeBean.ContentBean item, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        view.showTransLoadingDialog();
        HttpClient.getInstance().post("NoticePresenterImpl", ApiUrls.getDelNotice(), 0, params,
                ApiUrls.getMapHeaders(null), new NoticeDeleteCallback(view, item, position));
    }
}
