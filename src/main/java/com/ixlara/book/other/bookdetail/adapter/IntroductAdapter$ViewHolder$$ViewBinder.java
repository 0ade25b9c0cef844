/*
 * Binds the single content text view of an IntroductAdapter row to its holder field, throwing if
 * the id is missing, and clears that field on unbind.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class IntroductAdapter$ViewHolder$$ViewBinder<T extends IntroductAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }
    @Override
    public void unbind(T target) {
        target.content = null;
    }
}
