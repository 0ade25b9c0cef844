/*
 * Contract for requesting one page of detail data under a given request type.
 */
package com.ixlara.book.discovery.study.presenter;

public interface StudyDetailLoader {


     void getStudyDetailData(int requestType,int page);

}
