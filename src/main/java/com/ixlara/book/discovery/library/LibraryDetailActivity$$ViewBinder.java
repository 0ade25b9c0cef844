/*
 * Binds LibraryDetailActivity's view fields to the views of the given source and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description if the view is absent, then casts the view to the field's type. unbind nulls the
 * same nine fields, so the activity holds no views after unbinding.
 */
package com.ixlara.book.discovery.library;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class LibraryDetailActivity$$ViewBinder<T extends LibraryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // The description also names callPhone, because this view gets the click listener below.
    view = finder.findRequiredView(source, R.id.phone_img, "field 'phoneImg' and method 'callPhone'");
    target.phoneImg = finder.castView(view, R.id.phone_img, "field 'phoneImg'");
    // Passing the target lets the listener call callPhone on this activity.
    view.setOnClickListener(new CallPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.articleView, "field 'articleView'");
    target.articleView = finder.castView(view, R.id.articleView, "field 'articleView'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
    view = finder.findRequiredView(source, R.id.map_container, "field 'map_container'");
    target.map_container = finder.castView(view, R.id.map_container, "field 'map_container'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.address_img, "field 'address_img'");
    target.address_img = finder.castView(view, R.id.address_img, "field 'address_img'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.phoneImg = null;
    target.addressTxt = null;
    target.articleView = null;
    target.comments = null;
    target.map_container = null;
    target.scrollview = null;
    target.address_img = null;
  }
}
