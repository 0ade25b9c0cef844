/*
 * Screen that lists book summaries and lets the user refresh, page, delete, thumb, share and open
 * them. initView builds a BookSummaryPresenterImpl and starts the first load. The presenter's
 * callbacks then call back into showList, refreshList, loadMoreList, delSummarySuccess and
 * sendThumbSuccess, while row actions from SummaryListAdapter arrive through the other view
 * methods. PAGE_INDEX tracks the last page asked for, and sendGreatEntity holds a thumb the user
 * tried while logged out so it can be sent once the login screen returns.
 */
package com.ixlara.book.other.booksummary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.CameraPermissons;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.ResourceInfo;
import com.ixlara.book.bean.SendGreatEntity;
import com.ixlara.book.bean.SummaryThumbEntity;
import com.ixlara.book.discovery.study.activity.MyStudyDetailActivity;
import com.ixlara.book.discovery.study.activity.StudyDetailActivity;
import com.ixlara.book.other.booksummary.adapter.SummaryListAdapter;
import com.ixlara.book.other.booksummary.presenter.BookSummaryPresenter;
import com.ixlara.book.other.booksummary.presenter.impl.BookSummaryPresenterImpl;
import com.ixlara.book.other.booksummary.view.BookSummaryView;
import com.ixlara.book.other.camera.CameraActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.ShareHelper;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class BookSummaryActivity extends IMreadActivity
        implements Toolbar.OnMenuItemClickListener,
        BookSummaryView, StateCallback, OnRefreshListener, OnLoadMoreListener {

    /**
     * Package-visible, not private, because BookSummaryActivity$$ViewBinder writes these four
     * fields directly and nulls them on unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;

    /**
     * Null until a non-empty page arrives; each use checks for null first, and in refreshList the
     * branch order does that check.
     */
    private SummaryListAdapter adapter;
    private BookSummaryPresenter presenter;
    /**
     * Page number of the last list request: 1 after a refresh, raised by one per load-more, and
     * lowered again when that page comes back empty.
     */
    private int PAGE_INDEX = 1;//列表的分页;
    /**
     * Thumb tapped while logged out, kept until onActivityResult sends it after login. It is null
     * otherwise, which is how that method tells a thumb login from an edit-menu login.
     */
    private SendGreatEntity sendGreatEntity;


    @Override
    protected void initView() {
        toolbar.setOnMenuItemClickListener(this);
        // The presenter has to exist before firstLoad and before the swipe listeners are set,
        // since both paths call into it.
        presenter = new BookSummaryPresenterImpl(this, this);
        presenter.firstLoad(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_summary;
    }


    @Override
    protected int setMenuResId() {
        // The night theme gets its own menu resource.
        return IMReadApplication.isNightMode ? R.menu.menu_summary_list_night : R.menu.menu_summary_list;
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
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }


    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }


    @Override
    public void showList(ArrayList<BookSummaryEntity> arrayList) {
        // Each call builds a fresh adapter over the given list, dropping whatever rows were shown
        // before.
        adapter = new SummaryListAdapter(arrayList, this, true);
        swipeTarget.setAdapter(adapter);
    }


    @Override
    public void refreshList(ArrayList<BookSummaryEntity> arrayList) {
        // The pull indicator stops before any check, so it also stops on an empty list, which is
        // how a failed refresh arrives. An empty result leaves the current rows as they are.
        swipeLayout.setRefreshing(false);
        PAGE_INDEX = 1;
        if (arrayList.size() > 0 && adapter == null) {
            showList(arrayList);
        } else if (arrayList.size() > 0) {
            adapter.refreshData(arrayList);
            swipeTarget.setAdapter(adapter);
        }
    }


    @Override
    public void loadMoreList(int page, ArrayList<BookSummaryEntity> arrayList) {
        swipeLayout.setLoadingMore(false);
        // page is the page number the request was sent with. An empty page undoes the
        // increment from onLoadMore, so the next pull asks for the same page again: page 3 empty
        // sets the index back to 2, and the next pull requests 3.
        if (arrayList.size() == 0) PAGE_INDEX -= 1;
        else {
            // With no adapter, as after an empty first load, the new rows are dropped.
            if (adapter != null) {
                adapter.addData(arrayList);
                RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, arrayList.size());
            }
        }
    }


    @Override
    public void onDelSummary(String id) {
        presenter.delSummary(id);
    }

    @Override
    public void delSummarySuccess(String id) {
        if (adapter != null) adapter.notifyItemDel(id);
    }


    @Override
    public void onImgClick(String url) {
        BookUtilities.showBigImage(getContext(), url);
    }


    @Override
    public void onThumbClick(int isLike, String commentId, int position) {
        // When logged in, the thumb is sent at once. Otherwise the tap is remembered and login
        // opens with request code 1002, the same code the edit menu uses.
        if (IMReadApplication.getInstance().isLogin()) presenter.sendThumbs(isLike, commentId, position);
        else {
            sendGreatEntity = new SendGreatEntity(isLike, commentId, position);
            ContentNavigator.readyGoForResult(this, IMreadLoginActivity.class, 1002);
        }
    }


    @Override
    public void onShare(BookSummaryEntity summary) {
        ShareHelper shareHelper = new ShareHelper(this, "-1", summary.getId());
        // The share title is the author's name followed by a fixed suffix; content, content URL
        // and share URL come straight from the summary.
        shareHelper.shareMethods(summary.getUser_name() + "的书摘", summary.getContent(),
                summary.getContent_url(), summary.getShare_url());
    }


    @Override
    public void onBookInfoClick(ResourceInfo book) {
        // Only the id and the type are copied, so that is all navigatorForContentView learns about
        // the book.
        ContentEntity entity = new ContentEntity();
        entity.setContent_id(book.getContent_id());
        entity.setType(book.getType());
        ContentNavigator.navigatorForContentView(this, 0, 0, 0, entity, null);
    }


    @Override
    public void onUserClick(String userId) {
        Bundle configBundle = new Bundle();
        // The user id travels under the key content_id. The current user's own id opens
        // MyStudyDetailActivity, and any other id opens StudyDetailActivity.
        configBundle.putString("content_id", userId);
        if (IMReadApplication.getInstance().isUserSelf(userId))
            ContentNavigator.readyGo(this, MyStudyDetailActivity.class, configBundle);
        else ContentNavigator.readyGo(this, StudyDetailActivity.class, configBundle);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Editing needs login. Without it, login opens with code 1002 while
                // sendGreatEntity stays null, so onActivityResult starts the camera flow
                // afterwards.
                if (IMReadApplication.getInstance().isLogin()) gotoCameraActivity();
                else ContentNavigator.readyGoForResult(this, IMreadLoginActivity.class, 1002);
                break;
            default:
                break;
        }
        // Every item counts as handled, including ones the switch ignores.
        return true;
    }


    /**
     * 进入拍摄页面;
     */
    private void gotoCameraActivity() {
        Bundle bundle = new Bundle();
        // The bundle, tagged with CameraActivity.TYPE_2, goes through CameraPermissons.checkGrant
        // rather than straight to CameraActivity.
        bundle.putString("intent_type", CameraActivity.TYPE_2);
        CameraPermissons.checkGrant(this,bundle);
    }


    @Override
    protected void onThemeChange(boolean isDay) {
        // Colours are picked from IMReadApplication.isNightMode, and the adapter is then told
        // every row changed so the visible rows are drawn again.
        if (IMReadApplication.isNightMode) {
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
        } else {
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    @Override
    public void sendThumbSuccess(int isGreat, String id, int position) {
        if (adapter != null) {
            BookSummaryEntity summary = adapter.getSummary(position);
            // A null summary for this position ends the update with nothing changed.
            if (summary == null) return;
            summary.setIs_great(isGreat);
            // On a like, if the current user is already among the thumbs, only the flag changes
            // and the row redraws. Otherwise the count rises and the user is appended: great_num 4
            // with three other users becomes 5, with the user as the last thumb.
            if (isGreat == 1) {
                for (int i = 0; i < summary.getList().size(); i++) {
                    if (summary.getList().get(i).getUser_id().equals(IMReadApplication.userInfo.getUser_id())) {
                        // 已经点赞过了，不允许重复点赞;
                        adapter.notifyItemChanged(position);
                        return;
                    }
                }
                summary.setGreat_num(summary.getGreat_num() + 1);
                SummaryThumbEntity zanEntity = new SummaryThumbEntity();
                zanEntity.setImage_url(IMReadApplication.userInfo.getPortraitUrl());
                zanEntity.setUser_id(IMReadApplication.userInfo.getUser_id());
                zanEntity.setUser_name(IMReadApplication.userInfo.getUser_name());
                summary.getList().add(zanEntity);
            } else {
                // On an unlike, the count drops by one and the first thumb belonging to the
                // current user is removed.
                summary.setGreat_num(summary.getGreat_num() - 1);
                for (int i = 0; i < summary.getList().size(); i++) {
                    if (IMReadApplication.getInstance().isUserSelf(summary.getList().get(i).getUser_id())) {
                        summary.getList().remove(i);
                        break;
                    }
                }
            }
            adapter.notifyItemChanged(position);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button closes the screen.
                finshActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onEmptyCallBack() {

    }


    @Override
    public void onErrorCallBack() {
        // Retrying from the error view repeats the first load, which shows the loading view again.
        presenter.firstLoad(null);
    }


    @Override
    public void onRefresh() {
        // Reset before the request so a load-more after this refresh asks for page 2.
        PAGE_INDEX = 1;
        presenter.refreshData(null);
    }


    @Override
    public void onLoadMore() {
        // The index rises before the request, so from page 1 the first load-more asks for page 2.
        PAGE_INDEX = PAGE_INDEX + 1;
        presenter.loadmoreData(null, PAGE_INDEX);
    }


    @Override
    protected StateCallback getLoadingViewCallBack() {
        // This activity receives the loading view's callbacks, so a retry from the error state
        // reaches onErrorCallBack.
        return this;
    }


    @Override
    protected View getLoadingTargetView() {
        return swipeLayout;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from login with code 1002 continues. A stored thumb is sent and
        // cleared; with none stored, the login came from the edit menu, so the camera flow starts.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            if (sendGreatEntity != null) {
                presenter.sendThumbs(sendGreatEntity.getIs_great(), sendGreatEntity.getId(), sendGreatEntity.getPosition());
                sendGreatEntity = null;
            } else gotoCameraActivity();
        }
    }
}
