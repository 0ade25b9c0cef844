/*
 * Three-state app bar logic for CityReadDetailActivity. It compares the offset with 0 and with the
 * total scroll range and restyles only when the activity's state field changes. On expand and on
 * collapse it sets the day or night back icon again. The collapsed title is the event name from
 * mentity, and no floating button is involved.
 */
package com.ixlara.book.discovery.activity;

import android.support.design.widget.AppBarLayout;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

final class CityReadOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  final CityReadDetailActivity activity;

  CityReadOffsetListener(CityReadDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Offset 0 is fully expanded: the title is cleared, both backgrounds go transparent and the
    // back icon is set.
    if (verticalOffset == 0) {
      if (activity.state != CityReadAppBarState.EXPANDED) {
        activity.state = CityReadAppBarState.EXPANDED;
        activity.collapsingToolbar.setTitle("");
        appBarLayout.setBackgroundResource(R.color.transparent);
        activity.toolbar.setBackgroundResource(R.color.transparent);
        appBarLayout.setBackgroundResource(R.color.transparent);
        activity.toolbar.setBackgroundResource(R.color.transparent);
        if (IMReadApplication.isNightMode) {
          activity.toolbar.setNavigationIcon(activity.setToolBarNightIcon());
        } else {
          activity.toolbar.setNavigationIcon(activity.setToolBarDayIcon());
        }
      }
    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      if (activity.state != CityReadAppBarState.COLLAPSED) {
        activity.state = CityReadAppBarState.COLLAPSED;
        if (IMReadApplication.isNightMode) {
          activity.toolbar.setBackgroundResource(R.color.color_primary);
          activity.toolbar.setNavigationIcon(activity.setToolBarNightIcon());
        } else {
          activity.toolbar.setBackgroundResource(R.color.colorPrimary);
          activity.toolbar.setNavigationIcon(activity.setToolBarDayIcon());
        }
        // Needs showView to have set mentity before the bar first reaches the collapsed state.
        activity.collapsingToolbar.setTitle(activity.mentity.getName());
      }
    } else {
      // The intermediate state clears the title and backgrounds but keeps the back icon from the
      // previous state.
      if (activity.state != CityReadAppBarState.INTERNEDIATE) {
        activity.collapsingToolbar.setTitle("");
        activity.state = CityReadAppBarState.INTERNEDIATE;
        appBarLayout.setBackgroundResource(R.color.transparent);
        activity.toolbar.setBackgroundResource(R.color.transparent);
      }
    }
  }
}
