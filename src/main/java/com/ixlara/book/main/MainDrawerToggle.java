package com.ixlara.book.main;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixlara.tianjin.R;

/**
 * Drawer toggle that closes the FAB menu whenever the drawer finishes opening or closing.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // app_name serves as both the open and close description.
        super(hostActivity, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.fabMenu.close();
        super.onDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.fabMenu.close();
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void syncState() {
        super.syncState();
    }
}
