/*
 * Requests detail pages for a fixed id and feeds them through StudyDetailHttpCallback to a
 * StudyBookView. The isMine flag given at construction goes into every detail URL. Only types 101,
 * 102 and 103 send a request, all in the same way, and the callback decides how the result is
 * shown.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import com.ixlara.book.discovery.study.presenter.StudyDetailRequester;
import com.ixlara.book.discovery.study.view.StudyBookView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

public final class StudyDetailPresenterImpl implements StudyDetailRequester {

    StudyBookView view;
        private String studyId;
    private boolean isMine;
    /**
     * Latest requested type. Each callback keeps its own copy for the request it belongs to.
     */
    private int currentType;

    public StudyDetailPresenterImpl(String studyId, boolean isMine, StudyBookView studyBookView) {
        this.studyId = studyId;
        this.isMine=isMine;
        this.view = studyBookView;
    }

    private void requestStudyDetail(int currentPager, int requestType) {
        // The same type goes to both the HTTP client and the callback. The client hands it back to
        // the error handlers, and the callback's copy drives onSuccess.
        HttpClient.getInstance().get("", ApiUrls.getStudyDetail(currentPager, studyId,isMine), requestType,
                null, ApiUrls.getMapHeaders(null), new StudyDetailHttpCallback(this,requestType));//书单的详情的接口
    }

    @Override
    public void getStudyDetailData(int requestType, int page) {
        this.currentType=requestType;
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
