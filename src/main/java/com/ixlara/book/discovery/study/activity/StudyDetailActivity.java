/*
 * Shows the contents of one book list as a three-column grid. initView reads the title and content
 * id from the intent, configures the grid and asks the presenter for page 1. The presenter then
 * calls showList, which sets the title, decoration and adapter. Each load-more gesture raises
 * PAGE_INDEX and requests that page, and loadMoreList appends the page or rolls the index back.
 * Pull-to-refresh is switched off. A theme change recolors the toolbar and the list background,
 * and the share menu item needs the entity that showList stored.
 */
package com.ixlara.book.discovery.study.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.presenter.StudyDetailRequester;
import com.ixlara.book.discovery.study.presenter.impl.StudyDetailPresenterImpl;
import com.ixlara.book.discovery.study.adapter.StudydetailAdapter;
import com.ixlara.book.discovery.study.view.StudyBookView;
import com.ixlara.book.util.GridItemOffsetDecoration;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.ShareHelper;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * 说明：书单详情页
 */

public class 	StudyDetailActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, StudyBookView, OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    /**
     * Set only in showList. getSpanSize reads it, and span sizes are only asked for once
     * swipeTarget has an adapter, which showList sets in the same step.
     */
    StudydetailAdapter adapter;
    /**
     * Stays null until the first showList, so the share action checks it before use.
     */
    private BookListEntity studyentity;
    private ShareHelper shareUtils;
    /**
     * Number of the last page requested. It starts at 1 to match the first request in initView.
     */
    private int PAGE_INDEX = 1;
    private StudyDetailRequester presenter;

    @Override
    protected void initView() {
        // These extra keys match the Bundle that StudyListActivity.onStyleTitleClick builds.
        String title = getIntent().getStringExtra("intent_title");
        String content_id = getIntent().getStringExtra("content_id");
        toolbar.setOnMenuItemClickListener(this);
        if (!TextUtils.isEmpty(title))
            getSupportActionBar().setTitle(title);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setRefreshEnabled(false);
        // The adapter is still null at this point, so only the swipe layout background gets the
        // theme color.
        updateWidgetView();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(StudyDetailActivity.this, 3);
        swipeTarget.setLayoutManager(gridLayoutManager);
        // Built here but attached only in showList, and only when the list is not the user's own.
        itemOffsetDecoration=new GridItemOffsetDecoration(getContext(),R.dimen.dimen_8dp,3,true);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The empty state and header rows take all 3 spans, and every other item takes 1.
                // For example, a header followed by six books lays out as a full-width row and
                // then two rows of three.
                return adapter.IsEmpty() ? gridLayoutManager.getSpanCount() :
                        (adapter.isHeaderView(position)) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        // The activity is passed as the StudyBookView that receives the results.
        presenter = new StudyDetailPresenterImpl(content_id, false, StudyDetailActivity.this);
        // Request code 101 with page 1 is the first load. onLoadMore uses 103 for later pages.
        presenter.getStudyDetailData(101, 1);
    }
   private GridItemOffsetDecoration itemOffsetDecoration;
    @Override
    public void showList(boolean Mine,BookListEntity studyentity, ArrayList<ContentEntity> list) {
        this.studyentity = studyentity;
        if (!TextUtils.isEmpty(studyentity.getSheet_name()))
            getSupportActionBar().setTitle(studyentity.getSheet_name());
        // For the user's own list, load-more is turned off and the grid spacing is removed. For
        // any other list, the spacing decoration is added.
        if(Mine){
            swipeLayout.setLoadMoreEnabled(false);
            swipeTarget.removeItemDecoration(itemOffsetDecoration);
        }else{
            swipeTarget.addItemDecoration(itemOffsetDecoration);
        }
        // Each call replaces the adapter completely and wraps it in the slide-in-from-bottom
        // animator.
        adapter = new StudydetailAdapter(StudyDetailActivity.this, studyentity, list,this);
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter(adapter, swipeTarget));
    }


    @Override
    public void refreshList(ArrayList<ContentEntity> list) {
        // An empty result leaves the current items in place.
        if (list.size() > 0) {
            adapter.refreshData(list);
            RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, list.size());
        }
    }

    @Override
    public void loadMoreList(ArrayList<ContentEntity> list) {
        // The loading indicator is cleared first, so it also stops when the page comes back empty.
        if (swipeLayout != null)
            swipeLayout.setLoadingMore(false);
        if (list.size() > 0) {
            adapter.addData(list);
            RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, list.size());
        } else {
            // This undoes the increment from onLoadMore so the same page is asked for again. For
            // example, at page 3 a gesture requests page 4; if page 4 is empty, the index returns
            // to 3, and the next gesture requests 4 again.
            PAGE_INDEX--;
        }
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, and loadMoreList lowers it again if the page is
        // empty.
        PAGE_INDEX++;
        presenter.getStudyDetailData(103, PAGE_INDEX);
    }

    @Override
    protected void onThemeChange(boolean isNight) {
        // The branch follows the global IMReadApplication.isNightMode flag, not the isNight
        // argument.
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
        // This also tells the adapter to redraw, so rows already on screen pick up the new colors.
        updateWidgetView();
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected int setMenuResId() {
        return IMReadApplication.isNightMode ? R.menu.menu_share_dark : R.menu.menu_share;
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
            case R.id.action_share:
                // the book list has not been loaded yet
                if (studyentity == null)
                    break;
                // The subtitle is built from the list's content count, and the image and link come
                // from the stored entity.
                shareUtils = new ShareHelper(StudyDetailActivity.this, "6", studyentity.getSheet_id());
                shareUtils.shareMethods(studyentity.getSheet_name(), "总藏书" + studyentity.getContent_cnt() + "册", studyentity.getUser_image_url(), studyentity.getShare_url());
                break;

        }
        // Every menu item is reported as handled, including ones that match no case.
        return true;
    }
    @Override
    public void onStyleItemClick(int style, int position, int filePosition, ContentEntity mData, View convertView) {
        // The base class handler runs before navigation to the tapped content.
        super.onStyleItemClick(style, position, filePosition, mData, convertView);
        ContentNavigator.navigatorForContentView(StudyDetailActivity.this, style, position, filePosition, mData, convertView);

    }

    /**
     * Called from initView and from onThemeChange, so both fields may still be null. The
     * background follows the night-mode flag and the adapter is redrawn if it exists.
     */
    public void updateWidgetView() {
        if (swipeLayout != null) {
            if (IMReadApplication.isNightMode) {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_white_block_dark));
            } else {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_white));
            }
        }
        if (adapter != null) {
            Logger.e("notifyDataSetChanged notifyDataSetChanged ");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_study_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button finishes the screen, and the item is still passed to the
                // superclass, whose result is returned.
                finshActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
