/*
 * Declares one call that passes a presenter the book's brief text.
 */
package com.ixlara.book.other.bookdetail.presenter;

import com.ixlara.book.base.BasePresenter;

/**
 * 书籍介绍
 */

public interface IntroductionPresenter extends BasePresenter {

    void setIntroductionInfo(String book_brief);
}
