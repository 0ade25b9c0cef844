/*
 * Presenter holding only the introduction view; setIntroductionInfo forwards the text and start
 * does nothing.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.other.bookdetail.contract.IntroductionView;
import com.ixlara.book.other.bookdetail.presenter.IntroductionPresenter;

/**
 * Hands the brief text to the view; a null text shows as an empty brief.
 */
public final class IntroductionPresenterImpl implements IntroductionPresenter {

    private IntroductionView view;

    public IntroductionPresenterImpl(IntroductionView view) {
        // Rejects a null view at construction, because setIntroductionInfo calls it without a
        // check.
        if (view == null) {
            throw new RuntimeException(" must implement IntroductionView");
        }
        this.view = view;
    }

    @Override
    public void setIntroductionInfo(String book_brief) {
        view.initIntroductionView(book_brief == null ? "" : book_brief);
    }

    @Override
    public void start() {
    }
}
