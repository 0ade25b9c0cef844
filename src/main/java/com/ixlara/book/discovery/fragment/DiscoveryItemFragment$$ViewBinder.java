/*
 * Butter Knife binder for DiscoveryItemFragment. bind looks up the required swipe_target list and
 * swipe_layout container by id and casts them into the fragment's fields. unbind nulls both fields
 * so the fragment stops holding the views.
 */
package com.ixlara.book.discovery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class DiscoveryItemFragment$$ViewBinder<T extends DiscoveryItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeLayout = null;
  }
}
