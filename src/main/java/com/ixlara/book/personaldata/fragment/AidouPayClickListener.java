/*
 * Each instance is fixed to one pay type (1, 2 or 3) and passes it to the fragment's pay on every
 * tap.
 */
package com.ixlara.book.personaldata.fragment;

import android.view.View;

final class AidouPayClickListener implements View.OnClickListener {
    final AIdouFragment fragment;
    final int payType;

    AidouPayClickListener(AIdouFragment fragment, int payType) {
        this.fragment = fragment;
        this.payType = payType;
    }

    @Override
    public void onClick(View v) {
        fragment.pay(payType);
    }
}
