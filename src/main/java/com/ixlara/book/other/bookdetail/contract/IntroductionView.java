/*
 * View contract that receives the brief text to display.
 */
package com.ixlara.book.other.bookdetail.contract;

import com.ixlara.book.base.BaseView;

public interface IntroductionView extends BaseView {

    void initIntroductionView(String introText);
}
