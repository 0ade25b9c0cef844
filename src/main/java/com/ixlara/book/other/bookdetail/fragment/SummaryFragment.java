/*
 * Shows the book excerpt list for one query text, loading pages through a BookSummaryPresenter and
 * showing the results as a list, an empty placeholder or updated rows. The text comes from the
 * fragment arguments. The first page is requested when the fragment first becomes visible or
 * resumes, and the presenter answers through the BookSummaryView callbacks, which swap adapters,
 * append pages or change single items. pageIndex is shared between onLoadMore, which advances it
 * before each request, and the result callbacks, which reset it or roll it back. A like made while
 * logged out is held until doSendThumb sends it.
 */
package com.ixlara.book.other.bookdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.bean.ResourceInfo;
import com.ixlara.book.bean.SendGreatEntity;
import com.ixlara.book.bean.SummaryThumbEntity;
import com.ixlara.book.discovery.study.activity.MyStudyDetailActivity;
import com.ixlara.book.discovery.study.activity.StudyDetailActivity;
import com.ixlara.book.other.bookdetail.adapter.SummaryEmptyAdapter;
import com.ixlara.book.other.booksummary.adapter.SummaryListAdapter;
import com.ixlara.book.other.booksummary.presenter.BookSummaryPresenter;
import com.ixlara.book.other.booksummary.presenter.impl.BookSummaryPresenterImpl;
import com.ixlara.book.other.booksummary.view.BookSummaryView;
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

/**
 * 书摘fragment
 */

public class SummaryFragment extends BaseFragment implements BookSummaryView, StateCallback, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.message_icon)
    ImageView messageIcon;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Created in showList; later results and item callbacks update this same instance rather than
     * replacing it.
     */
    private SummaryListAdapter listAdapter;
    /**
     * Page number of the last request, starting at 1.
     */
    private int pageIndex = 1;
    private BookSummaryPresenter presenter;
    private String intentText;
    private SummaryEmptyAdapter emptyAdapter;
    /**
     * Like request made while logged out; only the latest one is kept.
     */
    private SendGreatEntity pendingThumb;

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_summary;
    }

    /**
     * The same swipeLayout serves as the loading view and as the swipe layout returned below.
     */
    @Override
    protected final View getLoadView() {
        return swipeLayout;
    }

    @Override
    protected final StateCallback getSummaryView() {
        return this;
    }

    @Override
    protected final String getFragmentTitle() {
        return null;
    }

    @Override
    protected final SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Arguments exist only when the fragment is built through newInstance; otherwise
        // intentText stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            intentText = getArguments().getString("intent_txt");
        }
    }

    @Override
    protected final void onPageSelected(int position) {

    }

    @Override
    protected final void onFirstVisible() {
        loadFirstPage();
    }

    @Override
    protected final void onInvisible() {

    }

    @Override
    protected final void onResumeLoad() {
        loadFirstPage();
    }

    /**
     * Notifies whichever of the two adapters exists; either may still be null before its first
     * result.
     */
    @Override
    protected final void refreshAdapters(boolean isFragmentVisible) {
        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();
        if (emptyAdapter != null)
            emptyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Requests page 1 only when nothing is shown yet, so returning to a fragment that already has
     * rows keeps its list instead of reloading it.
     */
    private void loadFirstPage() {
        if (presenter == null) {
            initPresenter();
        }
        // After onDestroyView unbinds the views these fields are null, so they are bound again to
        // the parent view before use.
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, getParentView());
        }
        if (listAdapter == null || listAdapter.getItemCount() == 0) {
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh stays off while load-more is wired to this fragment, and paging
            // restarts at 1.
            swipeLayout.setRefreshEnabled(false);
            swipeLayout.setOnLoadMoreListener(this);
            pageIndex = 1;
            presenter.firstLoad(intentText);
        }
    }

    @Override
    public void showList(ArrayList<BookSummaryEntity> list) {
        listAdapter = new SummaryListAdapter(list, this, false);
        // The adapter is built from this same list object before the blank item is added; for
        // example, two entries become three, the third an empty BookSummaryEntity.
        if (list.size() == 2) {//只有2项的时候，追加一个空白项
            list.add(new BookSummaryEntity());
        }
        swipeTarget.setAdapter(listAdapter);
    }

    @Override
    public void refreshList(ArrayList<BookSummaryEntity> list) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        if (list.size() > 0) {
            listAdapter.refreshData(list);
            swipeTarget.setAdapter(listAdapter);
        }
    }

    @Override
    public void loadMoreList(int pageIndex, ArrayList<BookSummaryEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            this.pageIndex--;
        } else {
            if (listAdapter != null) {
                listAdapter.addData(list);
                RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, list.size());
            }
        }

    }

    @Override
    public void showEmpty(String msg, String btnTxt) {
        // Hides loading, turns off load-more and shows the placeholder adapter; listAdapter is
        // left as it is.
        hideLoading();
        swipeLayout.setLoadMoreEnabled(false);
        emptyAdapter = new SummaryEmptyAdapter();
        swipeTarget.setAdapter(emptyAdapter);
    }

    /**
     * 创建SummaryFragment
     */
    public static SummaryFragment newInstance(String strInfo) {
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        args.putString("intent_txt", strInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new BookSummaryPresenterImpl(getContext(), this);
    }

    /**
     * Advances the page before the request, so the request always asks for the next page.
     */
    @Override
    public void onLoadMore() {
        pageIndex += 1;
        presenter.loadmoreData(intentText, pageIndex);
    }

    @Override
    public void onDelSummary(String content_id) {
        presenter.delSummary(content_id);
    }

    @Override
    public void onBookInfoClick(ResourceInfo entity) {

    }


    @Override
    public void delSummarySuccess(String summary_id) {
        if (listAdapter != null)
            listAdapter.notifyItemDel(summary_id);
    }

    @Override
    public void onEmptyCallBack() {

    }

    /**
     * Retries from the first page with the same text; pageIndex is not reset here.
     */
    @Override
    public void onErrorCallBack() {
        presenter.firstLoad(intentText);
    }

    /**
     * When isGreat is 1 the item is now liked: the count rises by one and the current user is
     * appended to the likers. Any other value lowers the count by one and removes the first liker
     * whose id is the current user; the break stops after that one removal. A position with no
     * item changes nothing.
     */
    @Override
    public void sendThumbSuccess(int isGreat, String id, int position) {
        if (listAdapter != null) {
            BookSummaryEntity itemObject = listAdapter.getSummary(position);
            if (itemObject == null) return;
            itemObject.setIs_great(isGreat);
            if (isGreat != 1) {
                itemObject.setGreat_num(itemObject.getGreat_num() - 1);
                for (int i = 0; i < itemObject.getList().size(); i++) {
                    SummaryThumbEntity thumbUserEntity = itemObject.getList().get(i);
                    if (IMReadApplication.getInstance().isUserSelf(thumbUserEntity.getUser_id())) {
                        itemObject.getList().remove(i);
                        break;
                    }
                }
            } else {
                itemObject.setGreat_num(itemObject.getGreat_num() + 1);
                SummaryThumbEntity thumbUserEntity = new SummaryThumbEntity();
                thumbUserEntity.setImage_url(IMReadApplication.userInfo.getPortraitUrl());
                thumbUserEntity.setUser_id(IMReadApplication.userInfo.getUser_id());
                thumbUserEntity.setUser_name(IMReadApplication.userInfo.getUser_name());
                itemObject.getList().add(thumbUserEntity);
            }
            listAdapter.notifyItemChanged(position);
        }
    }

    /**
     * The user id is passed under the key content_id; the current user opens
     * MyStudyDetailActivity, and any other user opens StudyDetailActivity.
     */
    @Override
    public void onUserClick(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_id", userId);
        if (IMReadApplication.getInstance().isUserSelf(userId)) {
            ContentNavigator.readyGo(getActivity(), MyStudyDetailActivity.class, bundle);
        } else {
            ContentNavigator.readyGo(getActivity(), StudyDetailActivity.class, bundle);
        }
    }

    @Override
    public void onImgClick(String url) {
        BookUtilities.showBigImage(getContext(), url);
    }

    @Override
    public void onShare(BookSummaryEntity entity) {
        // Shares through ShareHelper with the entry id and its name, text, content URL and share
        // URL.
        new ShareHelper(getActivity(), "-1", entity.getId())
                .shareMethods(entity.getContent_name(), entity.getContent(),entity.getContent_url(),
                        entity.getShare_url());
    }

    /**
     * Resets paging before refreshing; refreshList resets it again when the result arrives.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.refreshData(intentText);
    }

    /**
     * A click while logged out is saved and the login screen is opened for a result with request
     * code 1002; a later click overwrites any earlier saved one.
     */
    @Override
    public void onThumbClick(int is_great, String id, int position) {
        if (IMReadApplication.getInstance().isLogin())
            presenter.sendThumbs(is_great, id, position);
        else {
            pendingThumb = new SendGreatEntity(is_great, id, position);
            ContentNavigator.readyGoForResult(getActivity(), IMreadLoginActivity.class, 1002);
        }
    }

    /**
     * Sends the saved like at most once and then clears it; does nothing when none is saved.
     */
    public void doSendThumb() {
        if (pendingThumb != null) {
            presenter.sendThumbs(pendingThumb.getIs_great(), pendingThumb.getId(), pendingThumb.getPosition());
            pendingThumb = null;
        }
    }
}
