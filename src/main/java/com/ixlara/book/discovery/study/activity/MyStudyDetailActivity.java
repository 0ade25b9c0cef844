/*
 * Shows one book list as a three-column grid under a header, loads more books as the user reaches
 * the bottom, and offers adding, deleting, renaming and sharing. initView builds the grid, its
 * span rule and a scroll listener that hides or shows the bottom button bar, then creates a
 * StudyNameEditor presenter and calls getStudyData for page 1. The presenter answers through
 * showList, which rebuilds the adapter, and through loadMoreList for later pages, editOk after a
 * rename and addNewBook. The list is fetched from page 1 again after a rename, on return from any
 * started activity, and in onResume while an add is pending.
 */
package com.ixlara.book.discovery.study.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.CameraPermissons;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.study.adapter.MyStudydetailAdapter;
import com.ixlara.book.discovery.study.presenter.StudyDetailPresenter;
import com.ixlara.book.discovery.study.presenter.impl.StudyNameEditor;
import com.ixlara.book.discovery.study.view.StudyDetailView;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.GridItemOffsetDecoration;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.ShareHelper;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class MyStudyDetailActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener,StudyDetailView,OnLoadMoreListener {
    /**
     * Built in initView but attached only while the list has books; IsItemAdd records whether it
     * is currently attached.
     */
    private GridItemOffsetDecoration itemOffsetDecoration;
    @Bind(R.id.swipe_target)    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.appBarLayout)    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)     Toolbar toolbar;
    @Bind(R.id.btn_rel)          LinearLayout btnRel;
    @Bind(R.id.add_rel)             RelativeLayout addRel;
    @Bind(R.id.del_rel)     RelativeLayout delRel;
    @Bind(R.id.study_add)       ImageView studyAdd;
    @Bind(R.id.study_del)       ImageView studyDel;
    private StudyDetailPresenter presenter;
    /**
     * Last page number requested; getStudyData resets it to 1 and loadMoreList rolls it back on an
     * empty page.
     */
    private int PAGE_INDEX=1;
    MyStudydetailAdapter adapter;
    private boolean IsItemAdd=false;
    /**
     * Null until the first showList; the share action checks it.
     */
    private BookListEntity studyentity;
    private ShareHelper shareUtils;
    String study_name;
    /**
     * Set only by showList, while study_name may also come from the intent title.
     */
    String study_id;
    /**
     * True from the start of an add until the next showList; while it is true, onResume reloads
     * the list.
     */
    private boolean StudyStatus=false;
    @Override
    protected void initView() {
        String intent_title= getIntent().getStringExtra("intent_title");
        String content_id= getIntent().getStringExtra("content_id");
        toolbar.setOnMenuItemClickListener(this);
        // The title and name come from the intent only when it supplies a non-empty title;
        // showList can overwrite both later.
        if(!TextUtils.isEmpty(intent_title)){
            study_name=intent_title;
            getSupportActionBar().setTitle(intent_title);
        }
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setRefreshEnabled(false);
        // Runs before any adapter exists, so only the background is set here.
        updateWidgetView();
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        swipeTarget.setLayoutManager(manager);
        itemOffsetDecoration = new GridItemOffsetDecoration(getContext(), R.dimen.dimen_8dp, 3, true);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A list with no books gives its single item all three columns, the header also
                // spans the full row, and each book takes one column. Example: if only position 0
                // is the header, position 0 gets 3 and positions 1 to 6 get 1 each, filling two
                // rows of three.
                return adapter.IsEmpty()?manager.getSpanCount():adapter.isHeaderView(position) ? manager.getSpanCount() : 1;
            }
        });
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int mDeviceThreshold;
            public void setScrollThreshold(int scrollThreshold) {
                mDeviceThreshold = scrollThreshold;

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mDeviceThreshold keeps its default of 0 unless it is set, so any non-zero dy
                // counts as significant.
                boolean isSignificantDelta = Math.abs(dy) > mDeviceThreshold;
                // With no books the bar is left as showList set it, which is hidden.
                if(!adapter.IsEmpty()) {
                    if (isSignificantDelta) {
                        // Example: a dy of 12 (content moving up) hides btnRel, and a dy of -5
                        // shows it again.
                        if (dy > 0) {
                            onScrollDown();
                        } else {
                            onScrollUp();
                        }
                    }
                }
            }
        });

        studyAdd.setImageDrawable(VectorDrawableCompat.create(getResources(),R.drawable.ic_study_add,null));
        studyDel.setImageDrawable(VectorDrawableCompat.create(getResources(),R.drawable.ic_study_del,null));
        presenter=new StudyNameEditor(this,content_id,true,this);
        getStudyData();
    }

    @Override
    public void addNewBook() {
        // The presenter can start the same add flow as the add button.
        toAddBook();
    }

    @Override
    public void editOk() {
        // Reloading after a rename lets showList pick up the new sheet name for the title.
        getStudyData();
    }

    final void onScrollUp() {
        btnRel.setVisibility(View.VISIBLE);
    }
    final void onScrollDown() {
        btnRel.setVisibility(View.GONE);
    }
    /**
     * Shared first-page load with request code 101; onLoadMore uses 103 for the pages after it.
     */
    public void getStudyData(){
        PAGE_INDEX=1;
        presenter.getStudyDetailData(101,PAGE_INDEX);
    }
    @Override
    public void loadMoreList(ArrayList<ContentEntity> data) {
        // Unbind nulls the views when the screen is destroyed; a page answered later is dropped.
        if (swipeLayout == null)
            return;
        swipeLayout.setLoadingMore(false);
        if(data.size()>0) {
            adapter.addData(data);
            RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, data.size());
        }else{
            // Undoes the increment from onLoadMore, so the next pull asks for the same page again;
            // for example, 2 becomes 3 and then goes back to 2.
            PAGE_INDEX-=1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, which covers the delete screen started with
        // 1100.
        getStudyData();
    }

    @OnClick({R.id.add_rel,R.id.del_rel})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_rel:
                toAddBook();
            break;
            case R.id.del_rel:
                // Opens the delete screen with request code 1100; onActivityResult reloads the
                // list when it returns.
                ContentNavigator.readyGoForResult(this, DeleteStudyActivity.class,1100);
                break;
        }
    }
    private void toAddBook() {
        // Set before the add flow starts so that onResume reloads the list on return, until
        // showList clears it.
        StudyStatus=true;
        CameraPermissons.checkGrant(this, null);
    }
    @Override
    public void onLoadMore() {
        // The page number is raised first and rolled back in loadMoreList if that page is empty.
        PAGE_INDEX++;
        presenter.getStudyDetailData(103,PAGE_INDEX);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // study_name is null until the first load when no title came with the intent.
                if (study_name == null)
                    break;
                presenter.gotoEditStudyname(this,study_name,study_id);
                break;
            case R.id.action_share:
                if (studyentity == null)
                    break;
                shareUtils=new ShareHelper(this,"6",studyentity.getSheet_id());
                // The second text is built from the book count; for a count of 12 it reads 总藏书12册.
                shareUtils.shareMethods(studyentity.getSheet_name(),"总藏书"+studyentity.getContent_cnt()+"册",studyentity.getUser_image_url(),studyentity.getShare_url());
                break;
        }
        // Every item, including the skipped edit and share cases, is reported as handled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike the delete screen, this leaves without setting a result.
                finshActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(StudyStatus){
            getStudyData();
        }
    }

    @Override
    public void onStyleItemClick(int model, int source, int position, ContentEntity contentEntity, View view) {
        super.onStyleItemClick(model, source, position, contentEntity, view);
        ContentNavigator.navigatorForContentView(this, model, source, position, contentEntity,view);
    }

    @Override
    protected void onThemeChange(boolean dayStyle) {
        // Colors are chosen from IMReadApplication.isNightMode rather than from the dayStyle
        // argument.
        if(IMReadApplication.isNightMode){
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_dark);
        }else{
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_light);
        }
        // Reapplies the list background and redraws existing items for the new theme.
        updateWidgetView();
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
        return R.layout.activity_my_study_detail;
    }

    @Override
    protected int setMenuResId() {
        return IMReadApplication.isNightMode?R.menu.menu_mystudy_night:R.menu.menu_mystudy;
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
    public void showList(boolean IsEmpty,BookListEntity studyentity,ArrayList<ContentEntity> data) {
        if (swipeLayout == null)
            return;
        // A list has arrived, so the pending-add reload in onResume stops.
        StudyStatus=false;
        this.studyentity=studyentity;
        // An empty sheet name leaves the intent title, study_name and study_id as they were.
        if(!TextUtils.isEmpty(studyentity.getSheet_name())){
            study_name=studyentity.getSheet_name();
            study_id=studyentity.getSheet_id();
            getSupportActionBar().setTitle(studyentity.getSheet_name());
        }
        // A new adapter is built each time, so pages loaded before are replaced with this data.
        adapter = new MyStudydetailAdapter(this, studyentity,data,this);
        if(IsEmpty){
            // For an empty list, load more and the bottom bar are switched off and the spacing
            // decoration is removed, with IsItemAdd cleared to match.
            swipeLayout.setLoadMoreEnabled(false);
            swipeTarget.removeItemDecoration(itemOffsetDecoration);
            btnRel.setVisibility(View.GONE);
            IsItemAdd=false;
        }else{
            swipeLayout.setLoadMoreEnabled(true);
            btnRel.setVisibility(View.VISIBLE);
            // IsItemAdd keeps repeated reloads from adding the same decoration twice, which would
            // apply its spacing twice.
            if(!IsItemAdd) {
                swipeTarget.addItemDecoration(itemOffsetDecoration);
                IsItemAdd=true;
            }
        }
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter(adapter,swipeTarget));
    }
    public void updateWidgetView() {
        // Either field may still be null here: swipeLayout after unbind, and adapter before the
        // first showList.
        if(swipeLayout!=null) {
            if (IMReadApplication.isNightMode) {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_white_block_dark));
            } else {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_white));
            }
        }
        if(adapter!=null) {
            Logger.e("notifyDataSetChanged notifyDataSetChanged ");
            adapter.notifyDataSetChanged();
        }
    }

}
