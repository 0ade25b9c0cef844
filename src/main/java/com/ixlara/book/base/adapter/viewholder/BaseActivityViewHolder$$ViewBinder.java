/*
 * Connects BaseActivityViewHolder's view fields to the views of an inflated activity row. bind
 * looks up each ID in the source view, casts the view to the field's type and stores it, and
 * unbind clears every field again. ButterKnife.bind in the holder's constructor finds this class
 * by its name, so the IDs and fields here must match the holder's @Bind annotations.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class BaseActivityViewHolder$$ViewBinder<T extends BaseActivityViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the inflated layout lacks the ID, and quotes the field
    // description in its message.
    view = finder.findRequiredView(source, R.id.lt_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.lt_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.lib_img, "field 'libImg'");
    target.libImg = finder.castView(view, R.id.lib_img, "field 'libImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.lib_address_name, "field 'lib_address_name'");
    target.lib_address_name = finder.castView(view, R.id.lib_address_name, "field 'lib_address_name'");
    view = finder.findRequiredView(source, R.id.lib_time_name, "field 'lib_time_name'");
    target.lib_time_name = finder.castView(view, R.id.lib_time_name, "field 'lib_time_name'");
    view = finder.findRequiredView(source, R.id.lt_single_img_book, "field 'lt_single_img_book'");
    target.lt_single_img_book = finder.castView(view, R.id.lt_single_img_book, "field 'lt_single_img_book'");
  }

  @Override public void unbind(T target) {
    target.cardView = null;
    target.libImg = null;
    target.name = null;
    target.lib_address_name = null;
    target.lib_time_name = null;
    target.lt_single_img_book = null;
  }
}
