/*
 * Declares one call that passes the presenter the related reads list to show, or an empty state.
 */
package com.ixlara.book.other.bookdetail.presenter;

import com.ixlara.book.base.BasePresenter;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

/**
 * 相关推荐
 */

public interface ReadsPresenter extends BasePresenter {

    void initReadsList(ArrayList<ContentEntity> readList);
}
