/*
 * Binds the published-book detail activity's view fields to views of its layout and clears them
 * again. For each of the eighteen fields, bind finds the required view by id in the source, then
 * casts it to the field's type and stores it on the target. unbind sets the same eighteen fields
 * back to null.
 */
package com.ixlara.book.other.bookdetail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class PubBookDetailActivity$$ViewBinder<T extends com.ixlara.book.other.bookdetail.PubBookDetailActivity> implements ViewBinder<T> {
  /**
   * The description string names the target field and appears in the error raised when a required
   * view is missing or has the wrong type; such an error stops binding, so fields after it stay
   * unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup; castView checks it against the type of
    // the field being assigned, so a layout widget of another class fails at that field.
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.img_book_cover, "field 'imgBookCover'");
    target.imgBookCover = finder.castView(view, R.id.img_book_cover, "field 'imgBookCover'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.btn_goto_buy, "field 'btnGotoBuy'");
    target.btnGotoBuy = finder.castView(view, R.id.btn_goto_buy, "field 'btnGotoBuy'");
    view = finder.findRequiredView(source, R.id.btn_add_bookroom, "field 'btnAddBookroom'");
    target.btnAddBookroom = finder.castView(view, R.id.btn_add_bookroom, "field 'btnAddBookroom'");
    view = finder.findRequiredView(source, R.id.down_bg, "field 'downBg'");
    target.downBg = finder.castView(view, R.id.down_bg, "field 'downBg'");
    // Field names need not match ids: tabLayout fills bookTabLayout and
    // id_stickynavlayout_viewpager fills viewpager.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'bookTabLayout'");
    target.bookTabLayout = finder.castView(view, R.id.tabLayout, "field 'bookTabLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.loadTargetView, "field 'loadTargetView'");
    target.loadTargetView = finder.castView(view, R.id.loadTargetView, "field 'loadTargetView'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
    view = finder.findRequiredView(source, R.id.lt_book_parent, "field 'ltBookParent'");
    target.ltBookParent = finder.castView(view, R.id.lt_book_parent, "field 'ltBookParent'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view = finder.findRequiredView(source, R.id.book_isbn, "field 'bookIsbn'");
    target.bookIsbn = finder.castView(view, R.id.book_isbn, "field 'bookIsbn'");
    view = finder.findRequiredView(source, R.id.txt_add_bookroom, "field 'txtAddBookroom'");
    target.txtAddBookroom = finder.castView(view, R.id.txt_add_bookroom, "field 'txtAddBookroom'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding;
   * code in the activity must not use these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.toolbar = null;
    target.empty = null;
    target.imgBookCover = null;
    target.bookName = null;
    target.author = null;
    target.btnGotoBuy = null;
    target.btnAddBookroom = null;
    target.downBg = null;
    target.bookTabLayout = null;
    target.idStickynavlayoutIndicator = null;
    target.viewpager = null;
    target.loadTargetView = null;
    target.comments = null;
    target.ltBookParent = null;
    target.publish = null;
    target.bookIsbn = null;
    target.txtAddBookroom = null;
  }
}
