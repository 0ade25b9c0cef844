/*
 * Contract for loading detail pages and for opening the rename dialog for an item.
 */
package com.ixlara.book.discovery.study.presenter;

import android.content.Context;

public interface StudyDetailPresenter {
    void getStudyDetailData(int requestType, int page);

    void gotoEditStudyname(Context ctx, String currentStudyName, String mStudyId);

}
