/*
 * Shows the books of one list in a three-column grid so the user can pick some and delete them.
 * initView sets up the toolbar and grid, builds a StudyDetailLoaderImpl from the content_id extra
 * and requests page 1. The loader answers through showList for the first page, loadMoreList for
 * later pages, and isEmpty when there is nothing to show. PAGE_INDEX is shared by onLoadMore,
 * loadMoreList and onDeleteItemClick. Leaving by the toolbar's home button or by an empty list
 * sets RESULT_OK before finishing.
 */
package com.ixlara.book.discovery.study.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.adapter.DeleteStudtAdapter;
import com.ixlara.book.discovery.study.presenter.StudyDetailLoader;
import com.ixlara.book.discovery.study.presenter.impl.StudyDetailLoaderImpl;
import com.ixlara.book.discovery.study.view.StudyListView;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.GridItemOffsetDecoration;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class DeleteStudyActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener,StudyListView,OnLoadMoreListener {
    private GridItemOffsetDecoration itemOffsetDecoration;
    StudyDetailLoader presenter;
    /**
     * Number of the last page asked for; a page that comes back empty is subtracted again.
     */
    private int PAGE_INDEX=1;
    DeleteStudtAdapter adapter;
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set by showList together with adapter, so it is present whenever the delete action gets past
     * its adapter check.
     */
    BookListEntity mEntity;
    @Override
    protected void initView() {
        String content_id= getIntent().getStringExtra("content_id");
        toolbar.setNavigationIcon(IMReadApplication.isNightMode ? R.mipmap.complete_dark : R.mipmap.complete);
        toolbar.setOnMenuItemClickListener(this);
        getSupportActionBar().setTitle("");
        swipeLayout.setOnLoadMoreListener(this);
        // Only loading more at the bottom is used; pull to refresh is off.
        swipeLayout.setRefreshEnabled(false);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The three columns here match the span count of the grid manager above.
        itemOffsetDecoration = new GridItemOffsetDecoration(getContext(), R.dimen.dimen_8dp, 3, false);
        swipeTarget.addItemDecoration(itemOffsetDecoration);
        swipeTarget.setLayoutManager(manager);

        presenter=new StudyDetailLoaderImpl(content_id,this);
        // 101 is the code used for a first-page request, here and after a delete; onLoadMore sends
        // 103 for the pages after it.
        presenter.getStudyDetailData(101,1);
    }

    @Override
    public void isEmpty() {
        okFinish();
    }

    @Override
    public void loadMoreList(ArrayList<ContentEntity> data) {
        // Unbind nulls the views when the screen is destroyed; a page answered later is dropped.
        if (swipeLayout == null)
            return;
        swipeLayout.setLoadingMore(false);
        // Example: at page 3, onLoadMore asks for page 4; if that page is empty the index goes
        // back to 3, so the next pull asks for page 4 again.
        if(data.size()>0) {
            adapter.addData(data);
            RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, data.size());
        }else{
            PAGE_INDEX--;
        }
    }

    /**
     * MyStudyDetailActivity opens this screen with request code 1100 and reloads its list in
     * onActivityResult on any result.
     */
    public void okFinish(){
        setResult(RESULT_OK);
        finshActivity();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDeleteItemClick(String book_id) {
        super.onDeleteItemClick(book_id);
        // After a delete the list is fetched again from page 1, so paging restarts.
        PAGE_INDEX=1;
        presenter.getStudyDetailData(101,1);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; loadMoreList undoes it when the page is empty.
        PAGE_INDEX++;
        presenter.getStudyDetailData(103,PAGE_INDEX);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_delete:
                // An empty string means no book is selected, or no list has arrived yet. The click
                // is consumed and no delete call is made.
                String bookIds = adapter == null ? null : adapter.getSelectedBooks();
                if (TextUtils.isEmpty(bookIds)) {
                    return true;
                }
                // bookIds goes out as the adapter returned it, with the sheet id taken from the
                // last showList.
                BookUtilities.DelFormBookRoom(bookIds, mEntity.getSheet_id(),this);
                break;
        }
        // Only the empty-selection case above returns true; a sent delete and any other item
        // return false.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                okFinish();
                break;
        }
        // Home finishes with RESULT_OK, then the item still goes on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected android.support.design.widget.AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_delete_study;
    }

    @Override
    protected int setMenuResId() {
        return R.menu.menu_delete;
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
    public void showList(boolean IsEmpty, ArrayList<ContentEntity> data, BookListEntity entity) {
        if (swipeTarget == null)
            return;
        // Each call builds a new adapter, so books added by earlier loadMoreList calls are
        // replaced by this data.
        mEntity=entity;
        adapter = new DeleteStudtAdapter(this, data,this);
        // The adapter is wrapped so that its items slide in from the bottom.
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter(adapter,swipeTarget));
    }
}
