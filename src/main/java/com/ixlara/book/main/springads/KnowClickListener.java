/*
 * Closes the promotional dialog through the shared static springDialog and then through the view.
 * For show_class 3 it then starts AiDouActivity through LoginInterceptor. In that case 432 goes
 * both into the bundle under INTENT_REQUEST_CODE and into the call as its request code.
 */
package com.ixlara.book.main.springads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.personaldata.AiDouActivity;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;

/**
 * First button of the promotional dialog: "I see" closes it; for show_class 3 it is "balance" and
 * opens the AiDou screen behind the login check.
 */
final class KnowClickListener implements View.OnClickListener {

    final SpringAdsPresenter presenter;
    final ContentEntity entity;

    KnowClickListener(SpringAdsPresenter presenter, ContentEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        SpringAdsPresenter.springDialog.dismiss();
        presenter.view.dismissAdsSpringDialog();
        // The dialog closes for every show_class; only the value 3 leads on to another screen.
        if (entity.getShow_class() == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt(BookBroadcasts.INTENT_REQUEST_CODE, 432);
            // Casts the presenter's context, so the presenter must have been created with an
            // Activity.
            LoginInterceptor.interceptor((Activity) presenter.context, AiDouActivity.class.getName(), bundle, 432);
        }
    }
}
