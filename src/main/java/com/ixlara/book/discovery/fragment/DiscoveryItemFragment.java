/*
 * Shows one block's contents as a two-column grid with pull-to-refresh and load-more. onCreate
 * reads the arguments set by newInstance. onViewCreated configures the list once and requests the
 * first page, and the presenter answers through showList, refreshList and loadMoreList. pageIndex
 * is the only paging state: refresh resets it to 1, load-more increments it before requesting, and
 * an empty load-more result steps it back. Item clicks from the holders come back through
 * onStyleItemClick and go to ContentNavigator.
 */
package com.ixlara.book.discovery.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.adapter.DiscoveryAdapter;
import com.ixlara.book.discovery.contract.DiscoveryListPresenter;
import com.ixlara.book.discovery.presenter.DiscoveryListPresenterImpl;
import com.ixlara.book.discovery.view.ContentListView;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.personaldata.MyTagActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.ItemOffsetDecoration;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.skin.SkinHelper;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class DiscoveryItemFragment extends BaseFragment implements ContentListView, StateCallback, OnRefreshListener, OnLoadMoreListener {


    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;




    private DiscoveryListPresenter presenter;
    private int pageId;
    private int blockId;
    private String spm, scm;
    private ItemOffsetDecoration offsetDecoration;
    private DiscoveryAdapter adapter;
    /**
     * Index of the last page requested, starting at 1. Only setupList, onRefresh, onLoadMore and
     * an empty loadMoreList change it.
     */
    private int pageIndex = 1;
    private int style;

    public DiscoveryItemFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the presenter with this fragment as its view. Called from onCreate, and again from
     * onViewCreated if the presenter is still null.
     */
    private void createPresenter() {
        presenter = new DiscoveryListPresenterImpl(getContext(), this, "DiscoveryItemFragment", 10);
    }

    /**
     * onViewCreated calls this only while the RecyclerView has no layout manager, so the item
     * decoration and listeners are added once per RecyclerView.
     */
    private void setupList() {
        swipeLayout.setLoadMoreEnabled(true);
        swipeLayout.setRefreshEnabled(true);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        pageIndex = 1;
        offsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.dimen_4dp);
        int padding = (int) getResources().getDimension(R.dimen.dimen_4dp);
        swipeTarget.setPadding(padding, 0, padding, 0);
        swipeTarget.addItemDecoration(offsetDecoration);
        swipeTarget.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first load is the last step, so the listeners and grid layout manager are in place
        // before any response arrives.
        presenter.firstLoad(blockId, pageId, spm, scm);
    }

    /**
     * Stores every value in the fragment arguments under intent_* keys, which onCreate reads back.
     * Arguments survive fragment re-creation, unlike constructor parameters.
     */
    public static DiscoveryItemFragment newInstance(int blockId, int pageId, String spm, String scm, int style) {
        DiscoveryItemFragment fragment = new DiscoveryItemFragment();
        Bundle args = new Bundle();
        args.putInt("intent_block_id", blockId);
        args.putInt("intent_page_id", pageId);
        args.putString("intent_spm", spm);
        args.putString("intent_scm", scm);
        args.putInt("intent_style", style);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        // Without arguments, the ids and style stay 0 and spm and scm stay null.
        if (getArguments() != null) {
            blockId = getArguments().getInt("intent_block_id");
            pageId = getArguments().getInt("intent_page_id");
            spm = getArguments().getString("intent_spm");
            scm = getArguments().getString("intent_scm");
            style = getArguments().getInt("intent_style");
        }

    }

    @Override
    protected final StateCallback getPageView() {
        return this;
    }

    @Override
    protected final View getContentView() {
        return swipeLayout;
    }

    @Override
    protected final SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_discovery_item;
    }

    @Override
    protected final String getPageName() {
        return "DiscoveryItemFragment";
    }

    @Override
    protected final void onFirstShow() {

    }

    @Override
    protected final void onPreload() {

    }

    @Override
    protected final void onVisibilityChanged(boolean isVisible) {
        updateWidgetView();
    }

    @Override
    protected final void onRetryLoad(int actionCode) {
        // Only ACTION_RELOAD triggers a reload; other action codes are ignored.
        if (actionCode == BookBroadcasts.ACTION_RELOAD) {
            if (presenter != null)
                presenter.firstLoad(blockId, pageId, spm, scm);
        }
    }

    @Override
    protected final void initPresenter() {

    }

    @Override
    public void onEmptyCallBack() {
        // style 15 is the user's tag block
        if (style == 15) {
            // A user who is not logged in is sent to the login screen, and a logged-in user to the
            // tag settings screen. For any other style, tapping the empty state does nothing.
            if (!IMReadApplication.getInstance().isLogin()) {
                ContentNavigator.readyGo(getActivity(), IMreadLoginActivity.class);
            } else
                ContentNavigator.readyGo(getActivity(), MyTagActivity.class);
        }
    }

    /**
     * For the tag block, whatever message the caller passes is replaced with fixed tag-specific
     * texts, matching the navigation done in onEmptyCallBack.
     */
    @Override
    public void showEmpty(String message, String tip) {
        if (style == 15) {
            message = "未添加标签";
            tip = "去设置标签";
        }
        super.showEmpty(message, tip);
    }

    /**
     * Replaces any existing adapter instead of appending, and wraps it in
     * SlideInBottomAnimatorAdapter. The unwrapped adapter is kept in the field so loadMoreList and
     * updateWidgetView can reach it.
     */
    @Override
    public void showList(int pageId, ArrayList<ContentEntity> contentEntities) {
        adapter = new DiscoveryAdapter(pageId, style, blockId, contentEntities, this);
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
    }

    /**
     * An empty result keeps the current adapter; a non-empty one replaces it.
     */
    @Override
    public void refreshList(int pageId, ArrayList<ContentEntity> contentEntities) {
        // The spinner is stopped before the result is checked, so it clears even when nothing new
        // arrives.
        swipeLayout.setRefreshing(false);
        if (contentEntities.size() > 0) {
            adapter = new DiscoveryAdapter(pageId, style, blockId, contentEntities, this);
            swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
        }
    }

    /**
     * Needs an adapter from showList or a non-empty refresh. New items are appended, and their
     * count is passed to RecyclerScrollUtil.GridLoadMoreToScroll.
     */
    @Override
    public void loadMoreList(int pageId, int pageIndex, ArrayList<ContentEntity> contentEntities) {
        swipeLayout.setLoadingMore(false);
        if (contentEntities.size() > 0) {
            adapter.addData(contentEntities);
            RecyclerScrollUtil.GridLoadMoreToScroll(swipeTarget, contentEntities.size());
        } else {
            // Undoes the increment from onLoadMore. For example, if page 3 returns nothing,
            // pageIndex goes back to 2 and the next pull asks for page 3 again.
            this.pageIndex--;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh returns paging to page 1; refreshData itself is not given a page index.
        pageIndex = 1;
        presenter.refreshData(blockId, pageId, spm, scm);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the presenter receives the number of the page being
        // asked for.
        pageIndex++;
        presenter.loadmoreData(blockId, pageId, pageIndex, spm, scm);
    }

    @Override
    public void onStyleItemClick(int blockId, int pageId, int styleType, ContentEntity contentEntity, View view) {
        Logger.e("onStyleItemClick");
        ContentNavigator.navigatorForContentView(getActivity(), blockId, pageId, styleType, contentEntity, view);
    }

    /**
     * Recreates the presenter if needed, sets up the list only while this RecyclerView lacks a
     * layout manager, and applies the skin colours every time the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null)
            createPresenter();
        if (swipeTarget.getLayoutManager() == null)
            setupList();
        updateWidgetView();
    }

    /**
     * An error retry always restarts with the first load, whichever request failed.
     */
    @Override
    public void onErrorCallBack() {
        presenter.firstLoad(blockId, pageId, spm, scm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks the dark or light background from the skin style. It then calls notifyDataSetChanged
     * on the adapter, if one exists, so visible items are rebound. It also runs on every
     * visibility change.
     */
    public void updateWidgetView() {
        if (SkinHelper.getSkinStyle(getActivity()) == SkinStyle.Dark) {
            swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));
        } else {
            swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * For the tag block only, the first load is requested again on resume while no adapter exists
     * yet. This covers returning from the login or tag screen opened by onEmptyCallBack.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e("onRefresh:" + style);
        if (style == 15) {
            Logger.e("onRefresh:");
            if (adapter == null) {
                presenter.firstLoad(blockId, pageId, spm, scm);
            }
        }
    }

}
