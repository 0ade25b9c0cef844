/*
 * Requests one page of detail data for a fixed id and reports to a StudyListView through
 * StudyDetailCallback, which reads the package-private view field. The detail URL is always built
 * with true as its third argument. Each of the three known request types sends the same request,
 * and any other type sends nothing.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.discovery.study.presenter.StudyDetailLoader;
import com.ixlara.book.discovery.study.view.StudyListView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

public final class StudyDetailLoaderImpl implements StudyDetailLoader {
    StudyListView view;
    private String studyId;
    /**
     * Records the latest requested type. Each callback carries its own copy, so an older response
     * is still handled by the type it was sent with.
     */
    private int requestType;

    public StudyDetailLoaderImpl(String studyId, StudyListView studyListView) {
        this.studyId = studyId;
        this.view = studyListView;
    }

    private void requestStudyDetail(int currentPager, int requestType) {
        // Every request gets a new callback holding its requestType, because the view's reaction
        // depends on that type.
        HttpClient.getInstance().get("", ApiUrls.getStudyDetail(currentPager, studyId, true), requestType,
                null, ApiUrls.getMapHeaders(null), new StudyDetailCallback(this, requestType));//书单的详情的接口
    }

    @Override
    public void getStudyDetailData(int requestType, int page) {
        this.requestType = requestType;
        // 101: 首次加载, 102: 刷新, 103: 加载更多
        switch (requestType) {
            case 101:
                requestStudyDetail(page, requestType);
                break;
            case 102:
                requestStudyDetail(page, requestType);
                break;
            case 103:
                requestStudyDetail(page, requestType);
                break;
        }
    }
}
