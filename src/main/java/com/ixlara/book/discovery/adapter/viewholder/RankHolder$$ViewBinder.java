/*
 * Butter Knife binder for RankHolder. bind finds each required view by id in the source and casts
 * it into the holder field of the same name. unbind sets those three fields back to null so the
 * holder stops referencing the views.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class RankHolder$$ViewBinder<T extends RankHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id. A
    // layout change that drops a view is therefore reported at bind time, not later as a null
    // field.
    view = finder.findRequiredView(source, R.id.rang_image, "field 'rangImage'");
    target.rangImage = finder.castView(view, R.id.rang_image, "field 'rangImage'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.lt_rank_new, "field 'ltRankNew'");
    target.ltRankNew = finder.castView(view, R.id.lt_rank_new, "field 'ltRankNew'");
  }

  @Override public void unbind(T target) {
    target.rangImage = null;
    target.textContent = null;
    target.ltRankNew = null;
  }
}
