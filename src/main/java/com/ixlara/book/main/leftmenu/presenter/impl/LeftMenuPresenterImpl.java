/*
 * Reads app-wide state and pushes it into the drawer view; it keeps no state of its own beyond the
 * view. initLeftMenuView runs the header update and then the tab selection, and each can also be
 * called alone.
 */
package com.ixlara.book.main.leftmenu.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.main.leftmenu.LeftMenuView;
import com.ixlara.book.main.leftmenu.presenter.LeftMenuPresenter;
import com.ixlara.corelibrary.http.HttpClient;

/**
 * Fills the drawer from the signed-in user, the current tab and the night flag.
 */
public class LeftMenuPresenterImpl implements LeftMenuPresenter {

    private LeftMenuView leftMenuView;

    public LeftMenuPresenterImpl(Context context, LeftMenuView leftMenuView) {
        this.leftMenuView = leftMenuView;
    }

    @Override
    public void initLeftMenuView() {
        updateHeaderView();
        updateLeftView();
    }

    @Override
    public void updateLeftView() {
        // BookBroadcasts.currentTab indexes ITEM_IDS, so tab 1 selects the second row.
        leftMenuView.setSelectedItem(BookBroadcasts.currentTab);
    }

    @Override
    public void updateHeaderView() {
        boolean isLogin = IMReadApplication.getInstance().isLogin();
        // userInfo is dereferenced even when signed out, so it must be non-null; in that case
        // setUser ignores the name.
        leftMenuView.setUser(isLogin, IMReadApplication.userInfo.getUser_name());
        String portrait = IMReadApplication.userInfo.getPortraitUrl();
        // When signed out or without a portrait URL, the default logo resource replaces whatever
        // avatar was shown before.
        if (isLogin && !TextUtils.isEmpty(portrait)) {
            HttpClient.getInstance().loadImg(portrait, leftMenuView.getHeadImage());
        } else {
            leftMenuView.getHeadImage().setImageResource(com.ixlara.tianjin.R.mipmap.logo);
        }
        leftMenuView.setNightMode(IMReadApplication.isNightMode);
    }
}
