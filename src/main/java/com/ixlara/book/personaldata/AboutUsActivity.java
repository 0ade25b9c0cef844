/*
 * Shows the about screen. The base activity drives setup through the overridden hooks, which
 * supply the layout, toolbar, app bar and day or night back icons, while initView fills in the
 * title and the installed version name. Two rows lead elsewhere: one opens an external browser
 * page and one opens the user agreement in WebViewActivity, and both are gated by ClickUtils. The
 * loading view, swipe-to-load, theme and network hooks are empty or return null, so none of those
 * features act on this screen.
 */
package com.ixlara.book.personaldata;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.base.WebViewActivity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.ClickUtils;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackType;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

public class AboutUsActivity extends IMreadActivity {


    @Bind(R.id.version_code)
    TextView versionCode;
    @Bind(R.id.about_official_rel)
    RelativeLayout feedbackOfficialRel;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_about_us;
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
    protected int setMenuResId() {
        // Zero is passed instead of a menu resource id.
        return 0;
    }

    @Override
    public int swipeBackType() {
        return SwipeBackType.SWIP_LEFT;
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
    protected void onThemeChange(boolean day) {

    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.kld_about);
        // The text comes from DeviceUtils for this context rather than from a string resource.
        versionCode.setText(DeviceUtils.getAppVersionName(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow closes the screen through finshActivity and consumes the
            // event; every other item falls through to super.
            case android.R.id.home:
                finshActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //这一步跳转了网站
    @OnClick(R.id.about_official_rel)
    void official() {
        // The browser opens only when ClickUtils.isFastClick returns true; otherwise the tap is
        // ignored.
        if (ClickUtils.isFastClick()) {
            ContentNavigator.openBrowser(this, "http://official.example/");
        }
    }


    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    @Override
    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

    }


    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }



    @OnClick(R.id.about_user_rel)
    void user(){
        if (ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            // The bundle carries the title, URL and back flag for the started WebViewActivity
            // under the keys intent_title, intent_url and intent_back.
            bundle.putString("intent_title", getResources().getString(R.string.user_agreement));
            bundle.putString("intent_url", ApiUrls.Aggrement_url());
            bundle.putBoolean("intent_back", true);
            ContentNavigator.readyGo(this, WebViewActivity.class,bundle);
        }
    }
}
