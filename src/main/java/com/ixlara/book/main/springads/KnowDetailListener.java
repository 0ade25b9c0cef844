/*
 * Handles clicks on the dialog's second button: it closes the static spring dialog, tells the
 * view, and opens the content view only for show_class 1 or 2, where that button is labelled
 * main_know_detail.
 */
package com.ixlara.book.main.springads;

import android.app.Activity;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.util.ContentNavigator;

final class KnowDetailListener implements View.OnClickListener {

    final ContentEntity entity;
    final SpringAdsPresenter presenter;

    KnowDetailListener(SpringAdsPresenter presenter, ContentEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        SpringAdsPresenter.springDialog.dismiss();
        presenter.view.dismissAdsSpringDialog();
        switch (entity.getShow_class()) {
            case 1:
            case 2:
                entity.setName(entity.getButton_name());
                ContentNavigator.navigatorForContentView((Activity) presenter.context, 0, 0, 0, entity, null);
                break;
            case 3:
                // For show_class 3 this button reads main_iknow, so closing the dialog is all it
                // does.
                break;
        }
    }
}
