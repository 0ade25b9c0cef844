/*
 * Connects BaseLibraryViewHolder's view fields to the views of an inflated library row. bind finds
 * each ID in the source view, casts the view to the field's type and assigns it, and unbind clears
 * them all. The holder's constructor reaches this class through ButterKnife.bind by name. Its IDs
 * lt_card_view, lib_img, lib_address_name and lt_single_img_book are shared with the activity row.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class BaseLibraryViewHolder$$ViewBinder<T extends BaseLibraryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the library layout lacks an ID, and names the field from its
    // description string.
    view = finder.findRequiredView(source, R.id.lt_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.lt_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.lib_img, "field 'libImg'");
    target.libImg = finder.castView(view, R.id.lib_img, "field 'libImg'");
    view = finder.findRequiredView(source, R.id.lib_name, "field 'lib_name'");
    target.lib_name = finder.castView(view, R.id.lib_name, "field 'lib_name'");
    view = finder.findRequiredView(source, R.id.lib_address_name, "field 'lib_address_name'");
    target.lib_address_name = finder.castView(view, R.id.lib_address_name, "field 'lib_address_name'");
    view = finder.findRequiredView(source, R.id.lib_phone_name, "field 'lib_phone_name'");
    target.lib_phone_name = finder.castView(view, R.id.lib_phone_name, "field 'lib_phone_name'");
    view = finder.findRequiredView(source, R.id.lt_single_img_book, "field 'lt_single_img_book'");
    target.lt_single_img_book = finder.castView(view, R.id.lt_single_img_book, "field 'lt_single_img_book'");
  }

  @Override public void unbind(T target) {
    target.cardView = null;
    target.libImg = null;
    target.lib_name = null;
    target.lib_address_name = null;
    target.lib_phone_name = null;
    target.lt_single_img_book = null;
  }
}
