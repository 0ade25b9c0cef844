package com.ixlara.book.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class MainActivity$$ViewBinder<T extends com.ixlara.book.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every bound view must exist in
    // activity_main.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.left_menu, "field 'leftMenu'");
    target.leftMenu = finder.castView(view, R.id.left_menu, "field 'leftMenu'");
    view = finder.findRequiredView(source, R.id.content_main_layout, "field 'contentMainLayout'");
    target.contentMainLayout = finder.castView(view, R.id.content_main_layout, "field 'contentMainLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'fabMenu'");
    target.fabMenu = finder.castView(view, R.id.fab_menu, "field 'fabMenu'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.drawerLayout = null;
    target.leftMenu = null;
    target.contentMainLayout = null;
    target.appBarLayout = null;
    target.fabMenu = null;
    target.contentView = null;
  }
}
