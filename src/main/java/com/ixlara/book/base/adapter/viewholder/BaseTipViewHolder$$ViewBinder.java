/*
 * Connects BaseTipViewHolder's view fields to the views of an inflated tip row. bind finds, casts
 * and assigns the title, the description and the background layout, and unbind clears all three.
 * The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class BaseTipViewHolder$$ViewBinder<T extends BaseTipViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_title, "field 'recommendTitle'");
    target.recommendTitle = finder.castView(view, R.id.recommend_title, "field 'recommendTitle'");
    // recommendDesc is cast to MixtureTextView, so the layout's recommend_desc view must be of
    // that type.
    view = finder.findRequiredView(source, R.id.recommend_desc, "field 'recommendDesc'");
    target.recommendDesc = finder.castView(view, R.id.recommend_desc, "field 'recommendDesc'");
    view = finder.findRequiredView(source, R.id.lt_recommend_bg, "field 'ltRecommendBg'");
    target.ltRecommendBg = finder.castView(view, R.id.lt_recommend_bg, "field 'ltRecommendBg'");
  }

  @Override public void unbind(T target) {
    target.recommendTitle = null;
    target.recommendDesc = null;
    target.ltRecommendBg = null;
  }
}
