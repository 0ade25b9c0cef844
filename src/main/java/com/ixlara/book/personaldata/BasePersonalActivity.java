/*
 * Answers IMreadActivity's toolbar hooks the same way for every subclass. The views are found by
 * id in whatever layout the subclass sets, and the back icon changes only between day and night
 * themes. Subclasses still supply their own layout and initView.
 */
package com.ixlara.book.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.tianjin.R;

/**
 * The toolbar, back arrow and menu part shared by this package's plain screens: each layout holds
 * an appBarLayout with a toolbar; the title is set in initView.
 */
public abstract class BasePersonalActivity extends IMreadActivity {

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }
}
