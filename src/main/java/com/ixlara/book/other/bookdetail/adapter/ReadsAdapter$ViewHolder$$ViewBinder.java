/*
 * Connects a ReadsAdapter book card's six views, namely cover image, name, author, intro, the
 * clickable row and the card itself, to its holder fields by id. bind looks each view up and casts
 * it to the field's type; unbind sets all six back to null.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class ReadsAdapter$ViewHolder$$ViewBinder<T extends ReadsAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field, if the inflated card lacks the id, so
        // lt_discovery_book_view must keep every id used here.
        view = finder.findRequiredView(source, R.id.book_icon, "field 'bookIcon'");
        target.bookIcon = finder.castView(view, R.id.book_icon, "field 'bookIcon'");

        view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
        target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");

        view = finder.findRequiredView(source, R.id.author, "field 'author'");
        target.author = finder.castView(view, R.id.author, "field 'author'");

        view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
        target.intro = finder.castView(view, R.id.intro, "field 'intro'");

        view = finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'");
        target.ltSingleImgBook = finder.castView(view, R.id.lt_single_img_book, "field 'ltSingleImgBook'");

        view = finder.findRequiredView(source, R.id.lt_bg_discovery, "field 'ltBgDiscovery'");
        target.ltBgDiscovery = finder.castView(view, R.id.lt_bg_discovery, "field 'ltBgDiscovery'");
    }

    @Override
    public void unbind(T target) {
        target.bookIcon =null;
        target.bookName =null;
        target.author =null;
        target.intro =null;
        target.ltSingleImgBook = null;
        target.ltBgDiscovery = null;

    }
}
