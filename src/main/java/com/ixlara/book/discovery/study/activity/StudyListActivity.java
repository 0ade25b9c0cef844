/*
 * Shows a vertically scrolling list of book-list blocks with pull-to-refresh and load-more.
 * initView asks the presenter for page 1. Results come back through showList, refreshList or
 * loadMoreList, and PAGE_INDEX tracks the last page requested. This activity is also the
 * loading-state callback, so the error and empty screens retry the first page. Tapping a block
 * title opens either the user's own list screen or the general detail screen for that list,
 * depending on whose list it is.
 */
package com.ixlara.book.discovery.study.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.presenter.StudyListLoader;
import com.ixlara.book.discovery.study.presenter.impl.StudyListPresenter;
import com.ixlara.book.discovery.study.adapter.StudyAdapter;
import com.ixlara.book.discovery.study.view.StudyBlockView;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class StudyListActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, StudyBlockView, StateCallback, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Stays null until showList or refreshList delivers data. loadMoreList and onThemeChange check
     * it for that reason.
     */
    private StudyAdapter adapter;
    /**
     * Number of the last page requested. It goes back to 1 on refresh and is lowered again when a
     * load-more page comes back empty.
     */
    private int PAGE_INDEX = 1;
    private StudyListLoader presenter;

    /**
     * Supplies the swipe container as the view used for the base class's loading states.
     */
    @Override
    protected View getLoadingTargetView() {
        return swipeLayout;
    }

    @Override
    protected StateCallback getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(getResources().getString(R.string.study_book));
        toolbar.setOnMenuItemClickListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        swipeTarget.setNestedScrollingEnabled(false);
        presenter = new StudyListPresenter(StudyListActivity.this);
        // Code 101 is the first load. onRefresh uses 102 and onLoadMore uses 103.
        presenter.getStudylist(101, 1);
    }

    @Override
    public void showList(ArrayList<BlockEntity> list) {
        // A first page answered after the screen was destroyed is dropped, as in refreshList.
        if (swipeTarget == null)
            return;
        // Each first-page answer builds a new adapter in place of any earlier one.
        adapter = new StudyAdapter(list, StudyListActivity.this);
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter(adapter, swipeTarget));
    }

    @Override
    public void refreshList(ArrayList<BlockEntity> list) {
        // Unbind nulls the views when the screen is destroyed; a refresh answered later is dropped.
        if (swipeLayout == null)
            return;
        swipeLayout.setRefreshing(false);
        // A refresh that returns nothing keeps the old rows. A non-empty refresh replaces the
        // adapter instead of changing its data in place.
        if (list.size() > 0) {
            adapter = new StudyAdapter(list, StudyListActivity.this);
            swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter(adapter, swipeTarget));
        }
    }

    @Override
    public void loadMoreList(ArrayList<BlockEntity> list) {
        if (swipeLayout != null)
            swipeLayout.setLoadingMore(false);
        // An empty page undoes onLoadMore's increment, so the next gesture asks for the same page
        // again.
        if (list.size() == 0) {
            PAGE_INDEX--;
        } else {
            // A page that arrives before showList has created the adapter, or after the screen
            // was destroyed, is dropped.
            if (adapter != null && swipeTarget != null) {
                adapter.addData(list);
                RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, list.size());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more request page 2.
        PAGE_INDEX = 1;
        presenter.getStudylist(102, PAGE_INDEX);
    }

    @Override
    public void onLoadMore() {
        PAGE_INDEX++;
        presenter.getStudylist(103, PAGE_INDEX);
    }


    @Override
    public void onErrorCallBack() {
        // The error screen retries the same first-page request that initView makes.
        presenter.getStudylist(101, 1);
    }

    @Override
    public void onEmptyCallBack() {
        // The empty screen retries in the same way as the error screen.
        presenter.getStudylist(101, 1);
    }

    @Override
    public void onStyleItemClick(int action, int style, int position, ContentEntity entity, View view) {
        // The tap is handed straight to ContentNavigator, without calling the superclass handler.
        ContentNavigator.navigatorForContentView(StudyListActivity.this, action, style, position, entity, view);
    }

    @Override
    public void onStyleTitleClick(int position, BlockEntity entity) {
        super.onStyleTitleClick(position, entity);
        Bundle bundle= new Bundle();
        // The keys intent_title and content_id are the ones StudyDetailActivity.initView reads.
        // The block's user id is sent as content_id.
        bundle.putString("intent_title",entity.getName());
        bundle.putString("content_id",entity.getUser_id());
        // When the list belongs to the signed-in user, MyStudyDetailActivity opens instead of
        // StudyDetailActivity.
        if(IMReadApplication.getInstance().isUserSelf(entity.getUser_id())){
            ContentNavigator.readyGo(StudyListActivity.this,MyStudyDetailActivity.class,bundle);
        }else{
            ContentNavigator.readyGo(StudyListActivity.this,StudyDetailActivity.class,bundle);
        }


    }

    @Override
    protected void onThemeChange(boolean isNight) {
        if (IMReadApplication.isNightMode) {
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_dark);
        } else {
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_light);
        }
        // Only redrawn if data has already arrived, because the adapter is null before then.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected int setMenuResId() {
        // The same menu is used in both themes, while StudyDetailActivity chooses one by night
        // mode.
        return R.menu.menu_study_my;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_study:
                // Opening the user's own list goes through LoginInterceptor, with the target class
                // name and request code 1233.
                LoginInterceptor.interceptor(StudyListActivity.this, MyStudyDetailActivity.class.getName(), null, 1233);
                break;
        }
        return true;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_studt_list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.e("item:" + item.getTitle());
        // The home button returns true after finishing the screen. Any other item returns the
        // superclass's answer.
        boolean isClose = true;
        switch(item.getItemId()){
            case android.R.id.home:

                finshActivity();
                break;
            default:isClose = super.onOptionsItemSelected(item);
            break;
        }
        return isClose;
    }
}
