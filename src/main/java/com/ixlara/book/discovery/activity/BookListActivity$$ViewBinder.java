/*
 * Binds the views of a BookListActivity to its annotated fields, and releases them again. bind
 * looks up each view by its resource id in the given source and casts it to the field's type.
 * unbind sets the same 18 fields to null. Both methods assign the fields directly, so those fields
 * must not be private in BookListActivity. The description strings passed to the finder are used
 * only in the error messages it raises.
 */
package com.ixlara.book.discovery.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

/**
 * BookListActivity专用
 */
public class BookListActivity$$ViewBinder<T extends BookListActivity> implements ViewBinder<T> {
    /**
     * Each line uses the same two steps. findRequiredView fails with an error naming the field
     * when the id is absent from source, so a layout that drops any of these ids makes binding
     * fail at once rather than later with a null field. castView then fails in the same way when
     * the view's class does not match the field type.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // For example, R.id.toolbar must resolve to a view that can be cast to the Toolbar
        // declared on the activity.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.swipeTarget = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.swipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'"), R.id.swipe_layout, "field 'swipeLayout'");
        target.fab = finder.castView((View) finder.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'");
        target.bookListRootView = finder.castView((View) finder.findRequiredView(source, R.id.book_list_root_view, "field 'bookListRootView'"), R.id.book_list_root_view, "field 'bookListRootView'");
        target.imgBookIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_book_icon, "field 'imgBookIcon'"), R.id.img_book_icon, "field 'imgBookIcon'");
        target.imgColl = finder.castView((View) finder.findRequiredView(source, R.id.img_coll, "field 'imgColl'"), R.id.img_coll, "field 'imgColl'");
        target.txtColl = finder.castView((View) finder.findRequiredView(source, R.id.txt_coll, "field 'txtColl'"), R.id.txt_coll, "field 'txtColl'");
        target.txtTime = finder.castView((View) finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'");
        target.txtName = finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");
        target.txtDesc = finder.castView((View) finder.findRequiredView(source, R.id.txt_desc, "field 'txtDesc'"), R.id.txt_desc, "field 'txtDesc'");
        target.bookCount = finder.castView((View) finder.findRequiredView(source, R.id.book_count, "field 'bookCount'"), R.id.book_count, "field 'bookCount'");
        target.root_view = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'root_view'"), R.id.root_view, "field 'root_view'");
        target.collapsing_content = finder.castView((View) finder.findRequiredView(source, R.id.collapsing_content, "field 'collapsing_content'"), R.id.collapsing_content, "field 'collapsing_content'");
        target.comments = finder.castView((View) finder.findRequiredView(source, R.id.comments, "field 'comments'"), R.id.comments, "field 'comments'");
        target.booklistImg = finder.castView((View) finder.findRequiredView(source, R.id.booklist_img, "field 'booklistImg'"), R.id.booklist_img, "field 'booklistImg'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops holding references to its
     * view tree after it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.swipeTarget = null;
        target.swipeLayout = null;
        target.fab = null;
        target.bookListRootView = null;
        target.imgBookIcon = null;
        target.imgColl = null;
        target.txtColl = null;
        target.txtTime = null;
        target.txtName = null;
        target.txtDesc = null;
        target.bookCount = null;
        target.root_view = null;
        target.collapsing_content = null;
        target.comments = null;
        target.booklistImg = null;
    }
}
