/*
 * Gives every fragment the same lifecycle plumbing. onCreateView inflates and binds the layout,
 * and onViewCreated sets up the presenter and registers a receiver whose broadcasts are routed to
 * the event hooks. The BaseView methods run a LoadStateManager that is built on first use and stop
 * any pull-to-refresh. Visibility is worked out again on resume, pause, user-visible-hint and
 * hidden changes, so the visibility hooks fire only when visibility really changes. onDestroyView
 * unregisters the receiver and drops the state manager, so the next view starts fresh.
 */
package com.ixlara.book.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.corelibrary.widget.loading.LoadStateManager;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

/**
 * Base of every fragment: inflates its layout, keeps the loading/empty/error placeholders over
 * its target view and reports when it becomes visible to the user. The subclasses name these
 * hooks in several ways; each role asks every name and takes the first answer:
 * layout getContentViewLayoutId/getLayoutId/getLayoutResId, target getLoadingTargetView/
 * getContentView/getLoadView/getTargetView, retry getStateCallback/getPageView/getSummaryView/
 * getItemAnimator, pull layout getSwipeToLoadLayout/getSwipeLayout; first shown
 * onFirstUserVisible/onFirstShow/onFirstVisible, shown again onUserVisible/onResumeLoad,
 * hidden onUserInvisible/onInvisible, both onVisibilityChanged/refreshAdapters.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * The inflated root. It is null when no layout id is given and the superclass creates no view.
     */
    private View parentView;
    /**
     * Created on first use over the target view and cleared in onDestroyView, because it wraps
     * views of one view hierarchy only.
     */
    private LoadStateManager stateManager;
    /**
     * Never reset, not even in onDestroyView, so the first-show hooks run once per fragment
     * instance even if its view is recreated.
     */
    private boolean isFirstVisible = true;
    /**
     * The last visibility worked out. updateVisibility compares against it, so repeated lifecycle
     * calls with no change fire no hooks.
     */
    private boolean isShownToUser = false;
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private BroadcastReceiver receiver;

    protected int getContentViewLayoutId() {
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected View getContentView() {
        return null;
    }

    protected View getLoadView() {
        return null;
    }

    protected View getTargetView() {
        return null;
    }

    protected StateCallback getStateCallback() {
        return null;
    }

    protected StateCallback getPageView() {
        return null;
    }

    protected StateCallback getSummaryView() {
        return null;
    }

    protected StateCallback getItemAnimator() {
        return null;
    }

    protected SwipeToLoadLayout getSwipeToLoadLayout() {
        return null;
    }

    protected SwipeToLoadLayout getSwipeLayout() {
        return null;
    }

    protected String getFragmentTag() {
        return null;
    }

    protected String getPageName() {
        return null;
    }

    protected String getFragmentTitle() {
        return null;
    }

    protected String getEmptyText() {
        return null;
    }

    protected void initPresenter() {
    }

    protected void onPreload() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onFirstShow() {
    }

    protected void onFirstVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onResumeLoad() {
    }

    protected void onUserInvisible() {
    }

    protected void onInvisible() {
    }

    protected void onVisibilityChanged(boolean isVisible) {
    }

    protected void refreshAdapters(boolean isFragmentVisible) {
    }

    protected void onPageSelected(int position) {
    }

    protected void onNightModeChanged(boolean isNightMode) {
    }

    protected void onFontSizeChanged(int newFontSize) {
    }

    /** An app event (IMreadActivity.sendActionEvent) reached this fragment. */
    protected void onRetryLoad(int actionCode) {
    }

    protected void onEvent(int eventCode) {
    }

    /** Network connected (true) or lost (false). */
    protected void onStateChanged(boolean state) {
    }

    /** 0 content, 1 loading, 2 empty, 3 error. */
    protected void onStateChanged(int newState) {
    }

    protected void onLoadStart() {
    }

    protected void onLoadEnd() {
    }

    protected void onDataReset() {
    }

    protected void onRetryEnabled(boolean enabled) {
    }

    protected View getParentView() {
        return parentView;
    }

    /**
     * Takes the first nonzero id in the order shown. If all three return 0, the default
     * onCreateView is used instead.
     */
    private int layoutId() {
        if (getContentViewLayoutId() != 0) {
            return getContentViewLayoutId();
        }
        return getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
    }

    /**
     * Returns the first non-null view. If all four return null, getStateManager stays null and no
     * placeholders are shown.
     */
    private View targetView() {
        View view = getLoadingTargetView();
        if (view == null) view = getContentView();
        if (view == null) view = getLoadView();
        if (view == null) view = getTargetView();
        return view;
    }

    /**
     * The same callback is used for empty and error taps. If all four return null, taps on the
     * placeholder do nothing.
     */
    private StateCallback stateCallback() {
        StateCallback callback = getStateCallback();
        if (callback == null) callback = getPageView();
        if (callback == null) callback = getSummaryView();
        if (callback == null) callback = getItemAnimator();
        return callback;
    }

    private SwipeToLoadLayout swipeLayout() {
        SwipeToLoadLayout layout = getSwipeToLoadLayout();
        return layout != null ? layout : getSwipeLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = layoutId();
        // With id 0 this falls back to Fragment's default view, which may be null.
        parentView = id != 0 ? inflater.inflate(id, container, false) : super.onCreateView(inflater, container, savedInstanceState);
        if (parentView != null) {
            // Binding is skipped when there is no view, and onCreateView then returns null.
            ButterKnife.bind(this, parentView);
        }
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is set up before onPreload, so preload work can use it. Both run before
        // the receiver exists, so no broadcast hook can fire ahead of them.
        initPresenter();
        onPreload();
        receiver = new FragmentEventReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BookBroadcasts.ACTION_SKIN_CHANGED);
        filter.addAction(IMreadActivity.ACTION_APP_EVENT);
        filter.addAction(BookBroadcasts.INTERCEPTOR_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity, so onDestroyView must unregister it through getActivity() as
        // well.
        IMreadActivity.registerAppReceiver(getActivity(), receiver, filter);
    }

    void onBroadcast(Intent intent, boolean isInitialSticky) {
        String action = intent.getAction();
        if (BookBroadcasts.ACTION_SKIN_CHANGED.equals(action)) {
            onNightModeChanged(IMReadApplication.isNightMode);
        } else if (IMreadActivity.ACTION_APP_EVENT.equals(action)) {
            // A missing extra gives -1. The same code goes to both onRetryLoad and onEvent, so a
            // subclass should override only one of them to avoid handling it twice.
            int code = intent.getIntExtra("action", -1);
            onRetryLoad(code);
            onEvent(code);
        } else if (BookBroadcasts.INTERCEPTOR_ACTION.equals(action)) {
            // Signed in after LoginInterceptor.interceptorBroadcast: event 9 replays the scan tab's add.
            onEvent(9);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !isInitialSticky) {
            onStateChanged(NetworkUtils.isNetworkAvailable(getActivity()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        // The fragment counts as visible only when it is resumed, has the user-visible hint and is
        // not hidden. Example: a resumed pager tab with hint false stays invisible. Once the user
        // swipes to it, the hint becomes true and the first-show hooks fire.
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        // Returning when nothing changed means that, for example, onResume after
        // setUserVisibleHint(true) does not fire the visible hooks a second time.
        if (visible == isShownToUser) {
            return;
        }
        isShownToUser = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
                onFirstShow();
                onFirstVisible();
            } else {
                onUserVisible();
                onResumeLoad();
            }
        } else {
            onUserInvisible();
            onInvisible();
        }
        // The two combined hooks run after the specific ones, on every transition in either
        // direction.
        onVisibilityChanged(visible);
        refreshAdapters(visible);
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        // Dropped so a recreated view gets a manager over its new target instead of the destroyed
        // one.
        stateManager = null;
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    private LoadStateManager getStateManager() {
        // The target hooks are asked again on each call until one returns a view, so a target that
        // exists only later still gets placeholders.
        if (stateManager == null && targetView() != null) {
            stateManager = new LoadStateManager(targetView());
        }
        return stateManager;
    }

    private void stopSwipe() {
        SwipeToLoadLayout layout = swipeLayout();
        if (layout != null) {
            // Both flags are cleared, because either a refresh or a load-more may be in progress.
            layout.setRefreshing(false);
            layout.setLoadingMore(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The hooks run before the manager is checked, so they fire even on fragments that have no
        // target view.
        onLoadStart();
        onStateChanged(1);
        if (getStateManager() != null) {
            stateManager.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        stopSwipe();
        onLoadEnd();
        onStateChanged(0);
        if (getStateManager() != null) {
            stateManager.restore();
        }
    }

    public void showEmpty(int type, String msg, String btnText) {
        showEmpty(msg, btnText);
    }

    @Override
    public void showEmpty(String msg, String btnText) {
        stopSwipe();
        onLoadEnd();
        // Unlike showError, showEmpty also calls onDataReset, so the subclass can clear data it is
        // holding.
        onDataReset();
        onStateChanged(2);
        if (getStateManager() != null) {
            // The text falls back first to getEmptyText and then to base_empty_data. For example,
            // showEmpty(null, null) with no getEmptyText override shows base_empty_data.
            String text = !TextUtils.isEmpty(msg) ? msg : getEmptyText();
            // The empty placeholder is drawn through showError with type 0. isError false sends
            // its tap to onEmptyCallBack.
            stateManager.showError(0, TextUtils.isEmpty(text) ? getString(R.string.base_empty_data) : text, btnText,
                    new StateClickListener(stateCallback(), false));
        }
    }

    @Override
    public void showError() {
        stopSwipe();
        onLoadEnd();
        onStateChanged(3);
        StateCallback callback = stateCallback();
        // Tells the subclass whether a tap on the error placeholder can retry, that is, whether
        // any retry hook returned a callback.
        onRetryEnabled(callback != null);
        if (getStateManager() != null) {
            stateManager.showError(0, getString(R.string.expert_network_fail_again), null,
                    new StateClickListener(callback, true));
        }
    }

    @Override
    public void showTransLoadingDialog() {
        // Uses the host activity's dialog. Nothing happens when the fragment is detached or its
        // activity is not a BaseView.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showTransLoadingDialog();
        }
    }

    @Override
    public void hideTransLoadingDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideTransLoadingDialog();
        }
    }

    @Override
    public void onAddBookRoomSuccess(String bookId) {
        // The request's result closes the translucent dialog that was shown while it ran.
        hideTransLoadingDialog();
    }

    @Override
    public void onAddBookRoomFailed(String message) {
        hideTransLoadingDialog();
        // The toast appears only when there is a message; a null or empty message just closes the
        // dialog.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onDeleteItemClick(String id) {
        // A deleted item only closes the dialog here; subclasses that hold the list update it
        // themselves.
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
