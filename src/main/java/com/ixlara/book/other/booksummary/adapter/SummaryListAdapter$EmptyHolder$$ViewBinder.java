/*
 * Binds and releases the two views of a placeholder row. bind looks up each id in the inflated
 * layout and stores it, cast to the field's type, in the holder; unbind clears both fields.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class SummaryListAdapter$EmptyHolder$$ViewBinder<T extends SummaryListAdapter.EmptyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, and the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.itemBg = finder.castView(view, R.id.item_bg, "field 'itemBg'");
    view = finder.findRequiredView(source, R.id.lt_card_view, "field 'ltCardView'");
    target.ltCardView = finder.castView(view, R.id.lt_card_view, "field 'ltCardView'");
  }

  @Override
  public void unbind(T target) {
    target.itemBg = null;
    target.ltCardView = null;
  }
}
