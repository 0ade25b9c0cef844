/*
 * Wires DeleteStudyActivity's four view fields to the views with matching ids in its layout, and
 * clears them again. bind looks up each id as a required view and casts it to the field's type.
 * unbind nulls every field, and the activity checks for null to drop list results that arrive
 * after teardown.
 */
package com.ixlara.book.discovery.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class DeleteStudyActivity$$ViewBinder<T extends com.ixlara.book.discovery.study.activity.DeleteStudyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is not in the
        // layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.appBarLayout = null;
        target.swipeTarget = null;
        target.swipeLayout = null;
    }
}
