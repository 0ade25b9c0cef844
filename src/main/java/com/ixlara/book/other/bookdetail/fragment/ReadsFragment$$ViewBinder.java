/*
 * Binds ReadsFragment's swipeTarget list and content frame from the source view by resource id,
 * and sets both fields to null on unbind.
 */
package com.ixlara.book.other.bookdetail.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.skin.widget.FrameLayout;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.tianjin.R;

public class ReadsFragment$$ViewBinder<T extends ReadsFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // Both views are required; a layout missing either id makes findRequiredView fail with the
        // quoted field description.
        target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");

    }

    @Override
    public void unbind(T target) {
        // A null swipeTarget after unbind is what ReadsFragment.loadData checks before it binds
        // again.
        target.swipeTarget = null;
        target.content = null;

    }
}
