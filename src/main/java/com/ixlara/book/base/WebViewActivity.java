/*
 * Shows a URL in a WebView under the toolbar from activity_webview. Everything is set from the
 * launching intent in initView, after the base class has set up the action bar. Links open inside
 * the WebView, and the back key can step back through its history before closing the screen.
 */
package com.ixlara.book.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

/**
 * An H5 page: extras "intent_title", "intent_url" and "intent_back" (true = the back key first
 * steps back through the page history).
 */
public class WebViewActivity extends IMreadActivity {

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    protected WebView webView;

    protected boolean isWebBack;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        // Looked up on first call and then cached, because the base class asks for it in onCreate
        // and again on every skin change.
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
    protected View getLoadingTargetView() {
        // The base class's loading, empty and error placeholders cover web_content.
        return findViewById(R.id.web_content);
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("intent_title");
        if (title != null) {
            // The action bar exists here because onCreate set the toolbar as action bar before
            // calling initView.
            getSupportActionBar().setTitle(title);
        }
        isWebBack = getIntent().getBooleanExtra("intent_back", false);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("intent_url");
        if (url != null) {
            // Without intent_url the page stays blank.
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onThemeChange(boolean isNight) {
        // Reads the static flag instead of the argument; onBroadcast passes the same value in
        // both.
        setAppBarLayout().setBackgroundResource(IMReadApplication.isNightMode ? R.color.color_primary : R.color.colorPrimary);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When intent_back is false or there is no page history, the key falls through to the
        // default and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isWebBack && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
