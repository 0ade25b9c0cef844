/*
 * Contract for requesting one page of the block list by request type.
 */
package com.ixlara.book.discovery.study.presenter;

public interface StudyListLoader {

     void getStudylist(int requestType,int page);

}
