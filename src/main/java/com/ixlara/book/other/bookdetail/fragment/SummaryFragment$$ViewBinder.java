/*
 * Fills the four view fields of a SummaryFragment from its inflated layout and clears them again.
 * bind looks up each id in source through the ButterKnife Finder, which fails on a missing view or
 * a view of the wrong type and names the field in the error. unbind sets the same four fields back
 * to null, so the fragment must bind again before it uses them.
 */
package com.ixlara.book.other.bookdetail.fragment;

import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

public class SummaryFragment$$ViewBinder<T extends SummaryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.swipeTarget = finder.castView(finder.findRequiredView(
                source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.swipeLayout = finder.castView(finder.findRequiredView(
                source, R.id.swipe_layout, "field 'swipeLayout'"), R.id.swipe_layout, "field 'swipeLayout'");
        target.messageIcon = finder.castView(finder.findRequiredView(
                source, R.id.message_icon, "field 'messageIcon'"), R.id.message_icon, "field 'messageIcon'");
        target.scrollView = finder.castView(finder.findRequiredView(
                source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.swipeLayout = null;
        target.messageIcon = null;
        target.scrollView = null;
    }
}
