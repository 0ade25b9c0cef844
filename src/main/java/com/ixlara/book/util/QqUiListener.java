/*
 * Receives QQ share results for ShareHelper; the cancel, completion and error callbacks all do
 * nothing, so nothing is reported from here.
 */
package com.ixlara.book.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqUiListener implements IUiListener {
    final ShareHelper owner;

    QqUiListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(final Object response) {
    }

    @Override
    public void onError(final UiError e) {
    }
}
