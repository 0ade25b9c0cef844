/*
 * onCreate sets up each screen in a fixed order: window flags and the enter transition, then
 * setContentView, binding, the toolbar, the application's activity list, the broadcast receiver,
 * and finally the subclass's initView. Broadcasts come back through ActivityEventReceiver into
 * onBroadcast, which updates the toolbar icon and calls overridable hooks. The BaseView methods
 * run a LoadStateManager built on first use and a translucent dialog that is reused. onDestroy
 * undoes the dialog, receiver, activity-list entry and binding.
 */
package com.ixlara.book.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.loading.LoadStateManager;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackType;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

/**
 * Base of every screen: layout and ButterKnife binding, the toolbar as action bar with its
 * day/night icon and menu, loading/empty/error placeholders over getLoadingTargetView() with
 * getLoadingViewCallBack() as retry, and the skin, network and app-event broadcasts.
 */
public abstract class IMreadActivity extends AppCompatActivity implements BaseView {

    /** Action of the in-app event broadcast; extras "action" (int) and "value" (String). */
    public static final String ACTION_APP_EVENT = "com.ixlara.book.broadcast.action.APP_EVENT";

    /**
     * Created on first placeholder call over getLoadingTargetView(). It stays null when the screen
     * has no target, and the placeholder calls then do nothing.
     */
    private LoadStateManager stateManager;
    /**
     * Created once and reused for every show; it is dismissed in onDestroy.
     */
    private Dialog transLoadingDialog;
    private BroadcastReceiver receiver;

    protected abstract int setLayoutResId();

    protected abstract Toolbar setFullTitleBar();

    protected abstract AppBarLayout setAppBarLayout();

    protected abstract int setToolBarDayIcon();

    protected abstract int setToolBarNightIcon();

    protected abstract void initView();

    /** 0 = no menu. */
    protected int setMenuResId() {
        return 0;
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected StateCallback getLoadingViewCallBack() {
        return null;
    }

    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    protected boolean isFullScreen() {
        return false;
    }

    public int swipeBackType() {
        return SwipeBackType.SWIP_NULL;
    }

    protected boolean isSetupWindowAnimations() {
        return true;
    }

    protected void setupWindowAnimations() {
        getWindow().setEnterTransition(new Slide(Gravity.END));
    }

    protected void slideInBottom() {
        getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));
    }

    protected void onThemeChange(boolean isNight) {
    }

    protected void onNetworkConnected(int type) {
    }

    protected void onNetworkDisConnected() {
    }

    /**
     * Receives the extras of ACTION_APP_EVENT. action is -1 when the extra is missing, and value
     * may be null.
     */
    public void actionEventBroadCast(int action, String value) {
    }

    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {
    }

    /** Registers an in-app receiver (not exported, as Android 13+ asks). */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED stops other apps from delivering broadcasts to this receiver.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void sendActionEvent(Context context, int action, String value) {
        Intent intent = new Intent(ACTION_APP_EVENT);
        // Setting the package keeps delivery inside this app, which the not-exported receivers
        // need in order to get it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", action);
        intent.putExtra("value", value);
        // Every registered activity and fragment receives it, including the one that sent it.
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            // Window flags and the enter transition have to be applied before setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isSetupWindowAnimations()) {
            setupWindowAnimations();
        }
        setContentView(setLayoutResId());
        ButterKnife.bind(this);
        Toolbar toolbar = setFullTitleBar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The icon is chosen from the night flag, so it matches the skin the screen was
            // created in.
            updateToolBarIcon(toolbar);
        }
        BaseApplication.getInstance().addActivity(this);
        registerBroadcasts();
        // initView runs last, so subclasses can use bound views and getSupportActionBar() inside
        // it.
        initView();
    }

    private void updateToolBarIcon(Toolbar toolbar) {
        int icon = IMReadApplication.isNightMode ? setToolBarNightIcon() : setToolBarDayIcon();
        // An icon id of 0 leaves the toolbar's current navigation icon as it is.
        if (icon != 0) {
            toolbar.setNavigationIcon(icon);
        }
    }

    private void registerBroadcasts() {
        receiver = new ActivityEventReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BookBroadcasts.ACTION_SKIN_CHANGED);
        filter.addAction(ACTION_APP_EVENT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerAppReceiver(this, receiver, filter);
    }

    void onBroadcast(Intent intent, boolean isInitialSticky) {
        String action = intent.getAction();
        if (BookBroadcasts.ACTION_SKIN_CHANGED.equals(action)) {
            // The toolbar is asked for again and its icon updated from isNightMode, which is the
            // static flag; the intent is not read.
            Toolbar toolbar = setFullTitleBar();
            if (toolbar != null) {
                updateToolBarIcon(toolbar);
            }
            onThemeChange(IMReadApplication.isNightMode);
        } else if (ACTION_APP_EVENT.equals(action)) {
            actionEventBroadCast(intent.getIntExtra("action", -1), intent.getStringExtra("value"));
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !isInitialSticky) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service or no active network is treated as disconnected.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // The type is a ConnectivityManager network type such as TYPE_WIFI.
                onNetworkConnected(info.getType());
            } else {
                onNetworkDisConnected();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 0 means no menu is inflated, but the superclass result is still returned.
        if (setMenuResId() != 0) {
            getMenuInflater().inflate(setMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button goes through finshActivity, so a subclass that overrides
            // it also changes what the toolbar does.
            finshActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every screen passes permission results on, so a camera request started from any
        // IMreadActivity can finish.
        CameraPermissons.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away.
        hideTransLoadingDialog();
        if (receiver != null) {
            unregisterReceiver(receiver);
            // Cleared so that nothing is unregistered twice.
            receiver = null;
        }
        BaseApplication.getInstance().removeActivity(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void finshActivity() {
        finish();
    }

    private LoadStateManager getStateManager() {
        // The target is asked for again until it returns a view; once a manager exists it is kept.
        if (stateManager == null && getLoadingTargetView() != null) {
            stateManager = new LoadStateManager(getLoadingTargetView());
        }
        return stateManager;
    }

    private void stopSwipe() {
        SwipeToLoadLayout swipeLayout = setSwipeToLoadLayout();
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        // Unlike BaseFragment, this runs no state hooks; only the placeholder changes.
        if (getStateManager() != null) {
            stateManager.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        stopSwipe();
        if (getStateManager() != null) {
            stateManager.restore();
        }
    }

    @Override
    public void showEmpty(String msg, String btnText) {
        stopSwipe();
        if (getStateManager() != null) {
            // An empty message falls back to base_empty_data, and a tap goes to onEmptyCallBack of
            // getLoadingViewCallBack().
            stateManager.showError(0, TextUtils.isEmpty(msg) ? getString(R.string.base_empty_data) : msg, btnText,
                    new StateClickListener(getLoadingViewCallBack(), false));
        }
    }

    @Override
    public void showError() {
        stopSwipe();
        if (getStateManager() != null) {
            stateManager.showError(0, getString(R.string.expert_network_fail_again), null,
                    new StateClickListener(getLoadingViewCallBack(), true));
        }
    }

    @Override
    public void showTransLoadingDialog() {
        if (transLoadingDialog == null) {
            // A translucent theme whose only content is a ProgressBar, so the screen underneath
            // stays visible.
            transLoadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            transLoadingDialog.setContentView(new ProgressBar(this));
        }
        // Skipped while finishing, so show() is never called on a closing window, and skipped when
        // already showing, so repeated calls do not show it again.
        if (!isFinishing() && !transLoadingDialog.isShowing()) {
            transLoadingDialog.show();
        }
    }

    @Override
    public void hideTransLoadingDialog() {
        if (transLoadingDialog != null && transLoadingDialog.isShowing()) {
            transLoadingDialog.dismiss();
        }
    }

    @Override
    public void onAddBookRoomSuccess(String bookId) {
        hideTransLoadingDialog();
    }

    @Override
    public void onAddBookRoomFailed(String message) {
        hideTransLoadingDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onDeleteItemClick(String id) {
        hideTransLoadingDialog();
    }

    /** Screens that list contents open them themselves (after calling super). */
    @Override
    public void onStyleItemClick(int groupType, int entityType, int position, ContentEntity entity, View view) {
    }

    @Override
    public void onStyleTitleClick(int position, BlockEntity entity) {
    }
}
