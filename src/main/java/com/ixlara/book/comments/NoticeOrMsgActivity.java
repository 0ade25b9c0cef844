package com.ixlara.book.comments;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.tianjin.R;

/**
 * The notices screen (drawer item 4): hosts NoticeFragment.
 */
public class NoticeOrMsgActivity extends IMreadActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_notice_or_msg;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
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
        onThemeChange(IMReadApplication.isNightMode);
    }

    @Override
    protected void onThemeChange(boolean isNight) {
        appBarLayout.setBackgroundResource(isNight ? R.color.color_primary : R.color.colorPrimary);
    }
}
