/*
 * Connects a HeaderHolder's seven view fields: cover, collect icon and count, time, name,
 * description and book count. It looks up each id in the source and casts it to the field's type,
 * and unbind sets all seven to null. If any id is absent, findRequiredView fails with the quoted
 * field description.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class HeaderHolder$$ViewBinder<T extends HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_book_icon, "field 'imgBookIcon'");
    target.imgBookIcon = finder.castView(view, R.id.img_book_icon, "field 'imgBookIcon'");
    view = finder.findRequiredView(source, R.id.img_coll, "field 'imgColl'");
    target.imgColl = finder.castView(view, R.id.img_coll, "field 'imgColl'");
    view = finder.findRequiredView(source, R.id.txt_coll, "field 'txtColl'");
    target.txtColl = finder.castView(view, R.id.txt_coll, "field 'txtColl'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_desc, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.txt_desc, "field 'txtDesc'");
    // book_count is bound as a TextView, and HeaderHolder sets both its text and its background on
    // it.
    view = finder.findRequiredView(source, R.id.book_count, "field 'bookCount'");
    target.bookCount = finder.castView(view, R.id.book_count, "field 'bookCount'");
  }

  @Override public void unbind(T target) {
    target.imgBookIcon = null;
    target.imgColl = null;
    target.txtColl = null;
    target.txtTime = null;
    target.txtName = null;
    target.txtDesc = null;
    target.bookCount = null;
  }
}
