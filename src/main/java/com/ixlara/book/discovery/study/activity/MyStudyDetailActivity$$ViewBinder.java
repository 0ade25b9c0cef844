/*
 * Wires MyStudyDetailActivity's nine view fields to the views with matching ids in its layout, and
 * routes taps on the add and delete areas to the activity's onClick. bind looks up each id as a
 * required view and casts it into its field. unbind nulls every field, and the activity's list
 * callbacks test for null to skip work after teardown.
 */
package com.ixlara.book.discovery.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class MyStudyDetailActivity$$ViewBinder<T extends com.ixlara.book.discovery.study.activity.MyStudyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.btn_rel, "field 'btnRel'");
        target.btnRel = finder.castView(view, R.id.btn_rel, "field 'btnRel'");
        // The description names both the field and the method, since this view is also given a
        // click listener.
        view = finder.findRequiredView(source, R.id.add_rel, "field 'addRel' and method 'onClick'");
        target.addRel = finder.castView(view, R.id.add_rel, "field 'addRel'");
        // ButterKnife's debouncing listener ignores a second tap that comes before the first one
        // has been handled. The add area and the delete area both call the same onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.del_rel, "field 'delRel' and method 'onClick'");
        target.delRel = finder.castView(view, R.id.del_rel, "field 'delRel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.study_add, "field 'studyAdd'");
        target.studyAdd = finder.castView(view, R.id.study_add, "field 'studyAdd'");
        view = finder.findRequiredView(source, R.id.study_del, "field 'studyDel'");
        target.studyDel = finder.castView(view, R.id.study_del, "field 'studyDel'");
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.appBarLayout = null;
        target.swipeTarget = null;
        target.swipeLayout = null;
        target.btnRel = null;
        target.addRel = null;
        target.delRel = null;
        target.studyAdd = null;
        target.studyDel = null;
    }
}
