/*
 * Tab listener for the book detail pager. Selecting a tab smoothly scrolls the pager to the same
 * position. Reselecting the tab at position 1 flips the chapter list's sort order when that page
 * is a ChaptersFragment, then swaps the tab icon to match.
 */
package com.ixlara.book.other.bookdetail;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.ixlara.book.other.bookdetail.fragment.ChaptersFragment;
import com.ixlara.book.widget.bookmenu.SlideCatalogIcons;

final class ChaptersTabListener implements TabLayout.OnTabSelectedListener {

    final BookDetailActivity activity;

    ChaptersTabListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
        if (tab.getPosition() == 1) {
            Fragment fragment = activity.adapter.getItem(tab.getPosition());

            if (fragment != null) {

                if (fragment instanceof ChaptersFragment) {
                    ((ChaptersFragment) fragment).changeOrderType();

                    // The loop acts only at index 1, so the icon changes only when titles holds at
                    // least two entries; an order string containing "asc" picks the ascending
                    // icon, anything else the descending one.
                    for (int i = 0; i < activity.titles.size(); i++) {
                        if (i == 1) {
                            if (((ChaptersFragment) fragment).getOrderType().contains("asc")) {
                                activity.ImgTitle.setImageDrawable(SlideCatalogIcons.getSlideCatalogsAsc(activity.getContext(), activity.colorTheme));
                            } else {
                                activity.ImgTitle.setImageDrawable(SlideCatalogIcons.getSlideCatalogsDesc(activity.getContext(), activity.colorTheme));
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        activity.viewpager.setCurrentItem(tab.getPosition(), true);

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) { }
}
