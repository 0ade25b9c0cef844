/*
 * Binds each view field of an AssociatedActivity to the view with the matching resource id found
 * from the given source, and unbind sets all twelve fields back to null. Each lookup uses
 * findRequiredView, so a missing id stops binding with a message that names the field.
 */
package com.ixlara.book.other.camera;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

/**
 * The type bound is T, so this binder also serves subclasses of AssociatedActivity that keep these
 * fields.
 */
public class AssociatedActivity$$ViewBinder<T extends AssociatedActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.associated_ll, "field 'associated_ll'");
    target.associated_ll = finder.castView(view, R.id.associated_ll, "field 'associated_ll'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    // progress and empty are typed as plain View, so they are assigned without castView; the
    // others are cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.direction, "field 'direction'");
    target.direction = finder.castView(view, R.id.direction, "field 'direction'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = view;
    view = finder.findRequiredView(source, R.id.img_data, "field 'img_data'");
    target.img_data = finder.castView(view, R.id.img_data, "field 'img_data'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'card_view'");
    target.card_view = finder.castView(view, R.id.card_view, "field 'card_view'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Clears every bound reference so the views can be released once the target no longer needs
   * them.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.mQRCodeView = null;
    target.associated_ll = null;
    target.swipeTarget = null;
    target.swipeLayout = null;
    target.progress = null;
    target.direction = null;
    target.empty = null;
    target.img_data = null;
    target.card_view = null;
    target.content = null;
  }
}
