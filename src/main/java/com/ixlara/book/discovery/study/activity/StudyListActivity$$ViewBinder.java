/*
 * Binds StudyListActivity's list, swipe container, toolbar and app bar from the inflated layout
 * into the activity's fields, and sets them back to null on unbind. If a view id is missing, or a
 * view cannot be cast to its field type, Butter Knife throws an error naming the field that
 * failed.
 */
package com.ixlara.book.discovery.study.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

public class StudyListActivity$$ViewBinder<T extends com.ixlara.book.discovery.study.activity.StudyListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The same local variable is reused for each lookup before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
  }

  /**
   * Once these are null, StudyListActivity's callbacks that arrive late see null views and return
   * early.
   */
  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
  }
}
