/*
 * Screen with a toolbar and an app bar whose colour follows night mode: initView sets the title
 * and applies the current mode once, and onThemeChange repaints the app bar on later switches.
 */
package com.ixlara.book.comments;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.tianjin.R;

/**
 * The notices screen (drawer item 4): hosts NoticeFragment.
 */
public class NoticeOrMsgActivity extends IMreadActivity {

    Toolbar toolbar;
    AppBarLayout appBarLayout;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_notice_or_msg;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        // Found on the first call and cached, so repeated calls return the same view.
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        return toolbar;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        }
        return appBarLayout;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.notice_title);
        // Calling onThemeChange here paints the app bar for the mode in force when the screen
        // opens.
        onThemeChange(IMReadApplication.isNightMode);
    }

    @Override
    protected void onThemeChange(boolean isNight) {
        // Goes through setAppBarLayout, so the cached view is used or is found first.
        setAppBarLayout().setBackgroundResource(isNight ? R.color.color_primary : R.color.colorPrimary);
    }
}
