/*
 * Shows one category of books as a paged list with pull-to-refresh and load-more. initView reads
 * the category entity and page id from the intent, builds a presenter with a page size of 10 and
 * starts the first load. The presenter's responses come back into showList, refreshList or
 * loadMoreList. The activity keeps the page counter itself: onLoadMore and onRefresh change it
 * before asking the presenter, and loadMoreList steps it back when a page arrives empty.
 */
package com.ixlara.book.other.calassify;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.base.adapter.BaseSingleImgBookAdapter;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.main.view.ShelfFabCallback;
import com.ixlara.book.other.calassify.presenter.BookClassifyPresenter;
import com.ixlara.book.other.calassify.presenter.impl.BookClassifyPresenterImpl;
import com.ixlara.book.other.calassify.list.AssociatedListView;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.RecycleViewDivider;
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

public class BookClassifyActivity extends IMreadActivity implements
		ShelfFabCallback, AssociatedListView, StateCallback, OnRefreshListener,
		OnLoadMoreListener {

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.swipe_target)
	SwipeMenuRecyclerView swipeTarget;
	@Bind(R.id.swipe_layout)
	SwipeToLoadLayout swipeLayout;
	@Bind(R.id.appBarLayout)
	AppBarLayout appBarLayout;

	/**
	 * Last page requested; starts at 1 and is set back to 1 on refresh.
	 */
	private int page = 1;
	/**
	 * Read from the intent and passed to every adapter this activity builds.
	 */
	private int pageId;
	private String contentId;

	private String spm;
	private String scm;

	private BookClassifyPresenter presenter;
	private BaseSingleImgBookAdapter adapter;

	@Override
	public void FabControllerCallBack(final int send) {
		// Ignores send, reports RESULT_OK to the caller and closes.
		setResult(Activity.RESULT_OK);
		finshActivity();
	}

	@Override
	public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

	}

	@Override
	protected View getLoadingTargetView() {
		// Hands the swipe layout to the base activity as the loading target, with this activity as
		// the state callback.
		return swipeLayout;
	}

	@Override
	protected StateCallback getLoadingViewCallBack() {
		return this;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initView() {

		Bundle nBundle = getIntent().getExtras();
		if (nBundle == null) {
			// Without extras there is no category to load, so the empty state is shown and the
			// list is left unconfigured.
			showEmpty("数据为空", null);
		} else {
			pageId = nBundle.getInt("intent_page_id");
			ContentEntity classifyEntity = getIntent().getParcelableExtra(
					"intent_entity");

			// The presenter is created and the first load started only when the intent carries a
			// category entity.
			if (classifyEntity != null) {
				contentId = classifyEntity.getContent_id();
				spm = getIntent().getStringExtra("intent_spm");
				scm = getIntent().getStringExtra("intent_scm");
				presenter = new BookClassifyPresenterImpl(this, this,
						"BookClassifyActivity", 10,
						contentId, spm, scm);
				getSupportActionBar().setTitle(classifyEntity.getName());
				presenter.firstLoad();
			}

			swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
			swipeLayout.setOnLoadMoreListener(this);
			swipeLayout.setOnRefreshListener(this);
		}
	}

	@Override
	protected boolean isFullScreen() {
		return false;
	}

	@Override
	public void loadMoreList(int currentPage, ArrayList<ContentEntity> list) {

		swipeLayout.setLoadingMore(false);
		// An empty page, which is also what a failed load-more delivers, undoes the increment made
		// in onLoadMore, so the next scroll asks for the same page again: page 2 requested and
		// empty puts the counter back to 1, and the next load-more requests 2 again.
		if (list.size() == 0) {
			page--;
		} else {
			// Rows are appended only once showList or refreshList has created an adapter; the
			// scroll helper gets the number of new rows.
			if (adapter != null) {
				adapter.addData(list);
				RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget,list.size());
			}
		}

	}

	@Override
	public void onEmptyCallBack() {

	}

	@Override
	public void onErrorCallBack() {
		// Retrying after an error repeats the first load from page 1.
		presenter.firstLoad();
	}

	@Override
	public void onLoadMore() {
		// The counter moves before the request, so the callback's page matches the one asked for.
		page++;
		presenter.loadmoreData(page);
	}

	@Override
	protected void onNetworkConnected(int type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finshActivity();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onRefresh() {
		// Reset before refreshing so a later load-more continues from page 2.
		page = 1;
		presenter.refreshData();
	}

	@Override
	public void onStyleItemClick(int groupType, int entityType, int position,
			ContentEntity contentEntity, View view) {
		ContentNavigator.navigatorForContentView(this,groupType, entityType, position,
				contentEntity, view);
	}

	@Override
	protected void onThemeChange(boolean isDarkModel) {
		// Colours follow the application's night-mode flag rather than the isDarkModel argument.
		if (IMReadApplication.isNightMode) {
			appBarLayout.setBackgroundResource(R.color.color_primary);
			toolbar.setBackgroundResource(R.color.color_primary);
		} else {
			appBarLayout.setBackgroundResource(R.color.colorPrimary);
			toolbar.setBackgroundResource(R.color.colorPrimary);
		}
	}

	@Override
	public void refreshList(ArrayList<ContentEntity> list, String className) {

		swipeLayout.setRefreshing(false);
		getSupportActionBar().setTitle(className);
		// An empty refresh keeps the current adapter and rows; a non-empty one replaces them with
		// a new adapter wrapped in the slide-in animator.
		if (list.size() > 0) {
			adapter = new BaseSingleImgBookAdapter(pageId, list, null, false,
					this);
			swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter,
					swipeTarget));
		}
	}

	@Override
	protected AppBarLayout setAppBarLayout() {
		return appBarLayout;
	}

	@Override
	protected Toolbar setFullTitleBar() {
		return toolbar;
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_book_classify;
	}

	@Override
	protected int setMenuResId() {
		return 0;
	}

	@Override
	protected SwipeToLoadLayout setSwipeToLoadLayout() {
		return swipeLayout;
	}

	@Override
	protected int setToolBarDayIcon() {
		return R.drawable.icon_toolbar_back_light;
	}

	@Override
	protected int setToolBarNightIcon() {
		return R.drawable.icon_toolbar_back_dark;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void showList(ArrayList<ContentEntity> list, String title,
			int linetag) {
		Logger.e("list size:" + list.size());
		getSupportActionBar().setTitle(title);
		if (list.size() > 0) {
			// A line_tag of 0 from the response adds a divider in the light divider colour between
			// rows; any other value leaves rows undivided.
			if (linetag == 0) {
				swipeTarget.addItemDecoration(new RecycleViewDivider(this,
						0, 1,
						getResources().getColor(
								R.color.base_light_line_divider)));
			}
			adapter = new BaseSingleImgBookAdapter(pageId, list, null, false,
					this);
			swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter,
					swipeTarget));
		}
	}

	@Override
	public int swipeBackType() {
		return SwipeBackType.SWIP_LEFT;
	}
}
