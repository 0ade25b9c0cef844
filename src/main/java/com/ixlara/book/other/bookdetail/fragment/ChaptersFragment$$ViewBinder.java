/*
 * Binds ChaptersFragment's swipeTarget list and swipeLayout container from the source view by
 * resource id, and clears both fields on unbind.
 */
package com.ixlara.book.other.bookdetail.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

public class ChaptersFragment$$ViewBinder<T extends ChaptersFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // Both views are required; a layout missing either id makes findRequiredView fail with the
        // quoted field description.
        target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'"), R.id.swipe_layout, "field 'swipeLayout'");
    }

    @Override
    public void unbind(T target) {
        // A null swipeTarget after unbind is what ChaptersFragment.loadData checks before it binds
        // again.
        target.swipeTarget = null;
        target.swipeLayout = null;
    }
}
