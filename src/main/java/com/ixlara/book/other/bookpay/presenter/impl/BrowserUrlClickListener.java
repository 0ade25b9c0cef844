/*
 * Click handler for rows built by the presenter; it opens a fixed URL in a browser through the
 * presenter's context.
 */
package com.ixlara.book.other.bookpay.presenter.impl;

import android.text.TextUtils;
import android.view.View;

import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class BrowserUrlClickListener extends EffectiveClickListener {
    final PurchaseBookPresenterImpl presenter;
    final String url;

    BrowserUrlClickListener(PurchaseBookPresenterImpl presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public final void onClickEffective(View v) {
        // The URL is fixed when the listener is built; if it is null or empty, the click does
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            ContentNavigator.openBrowser(presenter.context, url);

        }
    }
}
