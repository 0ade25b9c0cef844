/*
 * Binds and releases the two view fields of a StudyListViewHolder. bind finds smContentView and
 * lt_card_view as required views and casts them to a LinearLayout and a CardView, and unbind nulls
 * both.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixlara.tianjin.R;

public class StudyListViewHolder$$ViewBinder<T extends StudyListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'");
        target.smContentView = finder.castView(view, R.id.smContentView, "field 'smContentView'");
        view = finder.findRequiredView(source, R.id.lt_card_view, "field 'ltCardView'");
        target.ltCardView = finder.castView(view, R.id.lt_card_view, "field 'ltCardView'");
    }

    /**
     * After this, setContent would fail until the views are bound again.
     */
    @Override public void unbind(T target) {
        target.smContentView = null;
        target.ltCardView = null;
    }
}
