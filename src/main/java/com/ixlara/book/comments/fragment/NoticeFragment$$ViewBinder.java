/*
 * Binds the four view fields of a NoticeFragment from a layout source and clears them again. bind
 * looks up each required view by its resource id through the Finder, casts it to the field's type
 * and assigns it. unbind nulls the same four fields, so after it the fragment holds no view
 * references from that layout.
 */
package com.ixlara.book.comments.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, which the Finder uses when a
    // required id is missing from the source.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.googleProgress, "field 'googleProgress'");
    target.googleProgress = finder.castView(view, R.id.googleProgress, "field 'googleProgress'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.googleProgress = null;
    target.swipeLayout = null;
    target.content = null;
  }
}
