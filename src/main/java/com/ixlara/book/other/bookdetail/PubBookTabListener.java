/*
 * Tab listener for the published-book pager: selecting a tab smoothly scrolls the pager to the
 * same position, while reselecting or leaving a tab does nothing.
 */
package com.ixlara.book.other.bookdetail;

import android.support.design.widget.TabLayout;

final class PubBookTabListener implements TabLayout.OnTabSelectedListener {

    final PubBookDetailActivity activity;

    PubBookTabListener(final PubBookDetailActivity pbda) {
        activity = pbda;
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        activity.viewpager.setCurrentItem(tab.getPosition(), true);

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
