/*
 * Handles clicks on the dialog's info text: it closes the static spring dialog, tells the view it
 * is gone, and opens the content view only for show_class 3.
 */
package com.ixlara.book.main.springads;

import android.app.Activity;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.util.ContentNavigator;

final class InfoClickListener implements View.OnClickListener {

    final ContentEntity entity;
    final SpringAdsPresenter presenter;

    InfoClickListener(final SpringAdsPresenter presenter, ContentEntity entity) {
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
                break;
            case 3:
                // The button label replaces the entity name, so the entity given to
                // navigatorForContentView carries that label as its name.
                entity.setName(entity.getButton_name());
                ContentNavigator.navigatorForContentView((Activity) presenter.context, 0, 0, 0, entity, null);
                break;
        }
    }
}
