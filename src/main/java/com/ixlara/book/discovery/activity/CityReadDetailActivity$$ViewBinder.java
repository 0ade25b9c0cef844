/*
 * Binds each @Bind field of CityReadDetailActivity to its view and clears those fields again, in
 * ButterKnife's ViewBinder form. bind looks up every id on the source with findRequiredView, then
 * casts the view to the field's declared type with castView. The quoted string names the field in
 * error messages. unbind sets the same fifteen fields back to null so the activity no longer holds
 * the views.
 */
package com.ixlara.book.discovery.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class CityReadDetailActivity$$ViewBinder<T extends com.ixlara.book.discovery.activity.CityReadDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing. A layout
    // lacking any of these views therefore fails binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.collapsing_content, "field 'collapsingContent'");
    // castView converts the found view to the field's declared type, so the view class in the
    // layout must fit that type or binding fails.
    target.collapsingContent = finder.castView(view, R.id.collapsing_content, "field 'collapsingContent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.img_book_icon, "field 'imgBookIcon'");
    target.imgBookIcon = finder.castView(view, R.id.img_book_icon, "field 'imgBookIcon'");
    view = finder.findRequiredView(source, R.id.city_read_name, "field 'cityReadName'");
    target.cityReadName = finder.castView(view, R.id.city_read_name, "field 'cityReadName'");
    view = finder.findRequiredView(source, R.id.city_address_title, "field 'cityAddressTitle'");
    target.cityAddressTitle = finder.castView(view, R.id.city_address_title, "field 'cityAddressTitle'");
    view = finder.findRequiredView(source, R.id.city_address_name, "field 'cityAddressName'");
    target.cityAddressName = finder.castView(view, R.id.city_address_name, "field 'cityAddressName'");
    view = finder.findRequiredView(source, R.id.city_address, "field 'cityAddress'");
    target.cityAddress = finder.castView(view, R.id.city_address, "field 'cityAddress'");
    view = finder.findRequiredView(source, R.id.city_time_title, "field 'cityTimeTitle'");
    target.cityTimeTitle = finder.castView(view, R.id.city_time_title, "field 'cityTimeTitle'");
    view = finder.findRequiredView(source, R.id.city_time_name, "field 'cityTimeName'");
    target.cityTimeName = finder.castView(view, R.id.city_time_name, "field 'cityTimeName'");
    view = finder.findRequiredView(source, R.id.city_time, "field 'cityTime'");
    target.cityTime = finder.castView(view, R.id.city_time, "field 'cityTime'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.city_read_img, "field 'cityReadImg'");
    target.cityReadImg = finder.castView(view, R.id.city_read_img, "field 'cityReadImg'");
    view = finder.findRequiredView(source, R.id.articleView, "field 'articleView'");
    target.articleView = finder.castView(view, R.id.articleView, "field 'articleView'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  /**
   * Once unbind has run, only the activity's null checks on comments and articleView in onResume
   * and onDestroy keep those calls from running on cleared fields.
   */
  @Override
  public void unbind(T target) {
    target.collapsingContent = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.imgBookIcon = null;
    target.cityReadName = null;
    target.cityAddressTitle = null;
    target.cityAddressName = null;
    target.cityAddress = null;
    target.cityTimeTitle = null;
    target.cityTimeName = null;
    target.cityTime = null;
    target.appBarLayout = null;
    target.cityReadImg = null;
    target.articleView = null;
    target.comments = null;
  }
}
