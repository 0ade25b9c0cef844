/*
 * Contract for requesting one page of detail data by request type.
 */
package com.ixlara.book.discovery.study.presenter;

public interface StudyDetailRequester {
    void getStudyDetailData(int requestType, int page);

}
