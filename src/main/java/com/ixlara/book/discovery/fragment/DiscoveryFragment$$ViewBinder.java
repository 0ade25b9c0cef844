/*
 * Butter Knife binder for DiscoveryFragment. On bind it fills storeViewPager from the required
 * store_view_pager view. On unbind it sets the field back to null so the fragment no longer holds
 * the pager.
 */
package com.ixlara.book.discovery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_view_pager, "field 'storeViewPager'");
    target.storeViewPager = finder.castView(view, R.id.store_view_pager, "field 'storeViewPager'");
  }

  @Override public void unbind(T target) {
    target.storeViewPager = null;
  }
}
