/*
 * Shows one content page as a list of blocks with pull-to-refresh and load-more, backed by a page
 * presenter. initView reads the page id from the intent extras, creates the presenter with page
 * size 10 and starts the first load. The presenter then calls back showList, refreshList or
 * loadMoreList. The activity keeps pageNumber as the last page requested. An error callback from
 * the loading view retries the first load, and an empty callback closes the screen.
 */
package com.ixlara.book.other.page;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.page.view.PageView;
import com.ixlara.book.other.page.presenter.PagePresenter;
import com.ixlara.book.other.page.presenter.PagePresenterImpl;
import com.ixlara.book.store.adapter.StoreStyleAdapter;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackType;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class PageActivity
    extends IMreadActivity
    implements PageView, StateCallback, OnRefreshListener, OnLoadMoreListener {

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.swipe_target) SwipeMenuRecyclerView swipeTarget;
  @Bind(R.id.swipe_layout) SwipeToLoadLayout swipeLayout;
  @Bind(R.id.appBarLayout) AppBarLayout appBarLayout;

  private StoreStyleAdapter adapter;
  /**
   * pageNumber starts at 1. For example, after two load-mores it is 3, and an empty third page
   * steps it back to 2.
   */
  private int pageId, pageNumber;
  private PagePresenter presenter;

  public PageActivity() {
    pageNumber = 1;
  }

  @Override protected int setLayoutResId() {
    return R.layout.activity_page;
  }

  @Override protected boolean isFullScreen() {
    return false;
  }

  @Override protected int setToolBarDayIcon() {
    return R.drawable.icon_toolbar_back_light;
  }

  @Override protected int setToolBarNightIcon() {
    return R.drawable.icon_toolbar_back_dark;
  }

  @Override protected int setMenuResId() {
    return 0;
  }

  @Override protected View getLoadingTargetView() {
    return swipeLayout;
  }

  @Override protected AppBarLayout setAppBarLayout() {
    return appBarLayout;
  }

  @Override protected Toolbar setFullTitleBar() {
    return toolbar;
  }

  @Override protected SwipeToLoadLayout setSwipeToLoadLayout() {
    return swipeLayout;
  }

  @Override protected void initView() {
    getSupportActionBar().setTitle("");
    Bundle bundle = getIntent().getExtras();
    // The presenter exists only when extras are present, and refresh, load-more and error retry
    // all call it.
    if (bundle != null) {
      pageId = bundle.getInt("intent_page_id");
      // Page size 10 applies to every first load, refresh and load-more request for this page.
      presenter = new PagePresenterImpl(this, this, "PageActivity", pageId, 10);
      presenter.firstLoad();
    }
    swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
    swipeLayout.setOnLoadMoreListener(this);
    swipeLayout.setOnRefreshListener(this);
  }

  @Override protected StateCallback getLoadingViewCallBack() {
    return this;
  }

  @Override public int swipeBackType() {
    return SwipeBackType.SWIP_LEFT;
  }

  @Override protected void onThemeChange(boolean isDayTheme) {
  }

  @Override protected void onNetworkConnected(int type) {
  }

  @Override protected void onNetworkDisConnected() {
  }

  /**
   * Called after a first load that returned blocks. It sets the title from the response name and
   * replaces any adapter with a new one wrapped in a slide-in animation.
   */
  @Override public void showList(ArrayList<BlockEntity> entities, String name) {
    Logger.e("list size:" + entities.size());

    getSupportActionBar().setTitle(name);
    adapter = new StoreStyleAdapter(getContext(), entities, pageId, this);
    swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean ret = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        finshActivity();
        break;
      default:
        ret = super.onOptionsItemSelected(item);
        break;
    }
    return ret;
  }

  @Override public void loadMoreList(int pageIndex, ArrayList<BlockEntity> entities) {
    // The load-more indicator is stopped first, so it ends even when the page is empty or no
    // adapter exists yet.
    swipeLayout.setLoadingMore(false);
    // The callback also sends an empty page for a failed load-more. Stepping the counter back
    // makes the next load-more request the same page again.
    if (entities.size() == 0) {
      pageNumber--;
    } else {
      if (adapter != null) {
        adapter.loadMore(entities);
        RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, entities.size());
      }
    }
  }

  @Override public void refreshList(ArrayList<BlockEntity> entities, String name) {
    getSupportActionBar().setTitle(name);
    swipeLayout.setRefreshing(false);
    // An empty refresh shows the empty view, whose callback then closes the activity.
    if (entities.size() == 0) {
      showEmpty("数据为空", null);
    } else {
      // Refresh replaces the adapter rather than appending, so the list restarts from the new
      // first page.
      adapter = new StoreStyleAdapter(getContext(), entities, pageId, this);
      swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
    }
  }

  @Override public void onErrorCallBack() {
    presenter.firstLoad();
  }

  @Override public void onEmptyCallBack() {
    finshActivity();
  }

  @Override public void onRefresh() {
    // Resetting to 1 makes the next load-more after a refresh ask for page 2.
    pageNumber = 1;
    presenter.refreshData();
  }

  @Override public void onLoadMore() {
    pageNumber++;
    presenter.loadmoreData(pageNumber);
  }

  @Override public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {
  }

  @Override public void onStyleTitleClick(int group, BlockEntity entity) {
    ContentNavigator.navigatorForTitleView(this, group, entity);
  }

  @Override
  public void onStyleItemClick(int group, int type, int position, ContentEntity entity, View view) {
    ContentNavigator.navigatorForContentView(this, group, type, position, entity, view);
  }
}
