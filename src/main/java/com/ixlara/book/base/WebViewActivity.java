package com.ixlara.book.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

/**
 * An H5 page: extras "intent_title", "intent_url" and "intent_back" (true = the back key first
 * steps back through the page history).
 */
public class WebViewActivity extends IMreadActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.web_content)
    FrameLayout webContent;
    @Bind(R.id.webview)
    protected WebView webView;

    protected boolean isWebBack;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_webview;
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
    protected View getLoadingTargetView() {
        return webContent;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("intent_title");
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }
        isWebBack = getIntent().getBooleanExtra("intent_back", false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("intent_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onThemeChange(boolean isNight) {
        appBarLayout.setBackgroundResource(IMReadApplication.isNightMode ? R.color.color_primary : R.color.colorPrimary);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isWebBack && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finshActivity() {
        setResult(RESULT_OK);
        super.finshActivity();
    }
}
