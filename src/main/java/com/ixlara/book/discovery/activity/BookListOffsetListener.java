/*
 * Follows the book list app bar's scroll offset and moves the activity's shared state field among
 * EXPANDED, COLLAPSED and INTERNEDIATE. Styling is applied only when that state changes. Offset 0
 * is fully expanded: the title is cleared, the backgrounds go transparent and the floating button
 * is shown. An offset whose magnitude reaches the total scroll range is collapsed, and anything
 * between hides the button and goes back to transparent backgrounds.
 */
package com.ixlara.book.discovery.activity;

import android.support.design.widget.AppBarLayout;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

final class BookListOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  final BookListActivity activity;

  BookListOffsetListener(BookListActivity activity) {
    this.activity = activity;
  }

  @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // If the app bar, collapsing toolbar or toolbar is null, the offset is ignored and state keeps
    // its old value.
    if (appBarLayout != null && activity.collapsingToolbar != null && activity.toolbar != null) {
      if (verticalOffset == 0) {
        // Each branch restyles only on entering a new state, so repeated offsets within one state
        // change nothing.
        if (activity.state != BookListAppBarState.EXPANDED) {
          activity.state = BookListAppBarState.EXPANDED;
          activity.collapsingToolbar.setTitle("");
          appBarLayout.setBackgroundResource(R.color.transparent);
          activity.toolbar.setBackgroundResource(R.color.transparent);
          appBarLayout.setBackgroundResource(R.color.transparent);
          activity.toolbar.setBackgroundResource(R.color.transparent);
          if (!activity.fab.isShown()) {
            activity.fab.show();
          }
        }
      } else {
        // Scrolling up gives negative offsets, so the magnitude is compared. With a scroll range
        // of 300, -300 collapses and -150 is intermediate.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
          if (activity.state != BookListAppBarState.COLLAPSED) {
            // The collapsed toolbar uses color_primary at night and colorPrimary by day, under a
            // fixed title. The floating button keeps whatever visibility the previous state left.
            if (IMReadApplication.isNightMode) {
              activity.toolbar.setBackgroundResource(R.color.color_primary);
            } else {
              activity.toolbar.setBackgroundResource(R.color.colorPrimary);
            }
            activity.collapsingToolbar.setTitle("书单详情");
            activity.state = BookListAppBarState.COLLAPSED;
          }
        } else {
          if (activity.state != BookListAppBarState.INTERNEDIATE) {
            if (activity.fab.isShown()) {
              activity.fab.hide();
            }
            activity.collapsingToolbar.setTitle("");
            activity.state = BookListAppBarState.INTERNEDIATE;
            appBarLayout.setBackgroundResource(R.color.transparent);
            activity.toolbar.setBackgroundResource(R.color.transparent);
          }
        }
      }
    }
  }
}
