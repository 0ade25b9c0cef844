/*
 * Forwards each click that DebouncingOnClickListener hands to doClick to AboutUsActivity.official;
 * the binder argument is not kept.
 */
package com.ixlara.book.personaldata;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutUsOfficialClickListener extends DebouncingOnClickListener {
    final AboutUsActivity target;

    AboutUsOfficialClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.official();
    }
}
