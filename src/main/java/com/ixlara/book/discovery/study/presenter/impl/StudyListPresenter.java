/*
 * Fetches block-list pages for a StudyBlockView and keeps no state besides the view between calls.
 * Each request carries its type to StudyListCallback.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.discovery.study.presenter.StudyListLoader;
import com.ixlara.book.discovery.study.view.StudyBlockView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

/**
 * Loads the study block list. The callback reads the type each request was sent with.
 */
public final class StudyListPresenter implements StudyListLoader {

    StudyBlockView view;

    public StudyListPresenter( StudyBlockView studyBlockView) {
        this.view = studyBlockView;
    }

    private void requestStudyList(int requestType, int currentPager) {
        // A new StudyListCallback is built per request, and it reads the type from the client
        // instead of holding it.
        HttpClient.getInstance().get("", ApiUrls.getStudyList(currentPager), requestType,
                null, ApiUrls.getMapHeaders(null), new StudyListCallback(this));
    }

    @Override
    public void getStudylist(int requestType, int page) {
        // 101: 首次加载（先显示加载中，再请求）, 102: 刷新, 103: 加载更多
        switch (requestType) {
            // Case 101 has no break. After showLoading it falls into case 103 and sends the same
            // request, so loading is shown only for a first load.
            case 101:
                view.showLoading(null);
            case 103:
                requestStudyList(requestType, page);
                break;
            case 102:
                requestStudyList(requestType, page);
                break;

        }
    }
}
