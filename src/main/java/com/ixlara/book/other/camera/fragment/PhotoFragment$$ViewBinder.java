/*
 * Looks up the required progress view by id for a PhotoFragment, failing if it is absent, and
 * clears the field again on unbind.
 */
package com.ixlara.book.other.camera.fragment;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class PhotoFragment$$ViewBinder<T extends PhotoFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.progress = null;
  }
}
