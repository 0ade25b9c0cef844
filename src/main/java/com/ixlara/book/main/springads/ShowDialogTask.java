/*
 * Posted to run later; the isFinishing check avoids attaching a dialog to an activity that is
 * already closing.
 */
package com.ixlara.book.main.springads;

import com.ixlara.book.bean.ContentEntity;

/**
 * Shows the promotional dialog after the delay, unless the screen has gone meanwhile.
 */
final class ShowDialogTask implements Runnable {

    final SpringAdsCallback callback;
    final ContentEntity entity;

    ShowDialogTask(SpringAdsCallback callback, ContentEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            callback.presenter.showSpringDialog(callback.activity, entity);
        }
    }
}
