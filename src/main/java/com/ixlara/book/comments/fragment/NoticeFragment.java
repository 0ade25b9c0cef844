/*
 * Shows a paged list of notices inside a swipe layout that supports pull-to-refresh and load-more,
 * with the data coming from a NoticePresenter. After the view is created it sets up the recycler
 * view, registers itself as the refresh and load-more listener, creates the presenter and asks it
 * for the first load. The presenter answers through the NoticeView callbacks. showList and
 * refreshList replace the adapter, loadMoreList appends to it, and deleteItemSuccess removes an
 * item. pageIndex tracks the last page requested: refresh sets it to 1, load-more raises it, and
 * an empty load-more page steps it back.
 */
package com.ixlara.book.comments.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.comments.contract.NoticePresenter;
import com.ixlara.book.comments.contract.presenter.NoticePresenterImpl;
import com.ixlara.book.comments.adapter.NoticeAdapter;
import com.ixlara.book.comments.view.NoticeView;
import com.ixlara.book.comments.bean.NoticeBean;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.RecycleViewDivider;
import com.ixlara.book.util.RecyclerScrollUtil;
import com.ixlara.book.util.TypeConstants;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.GoogleCircleProgressView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class NoticeFragment extends BaseFragment implements NoticeView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Null until a non-empty list arrives, so loadMoreList appends only after showList or
     * refreshList has built one.
     */
    private NoticeAdapter adapter;


    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;


    @Bind(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;

    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    @Bind(R.id.content)
    FrameLayout content;
   


    /**
     * Created in onViewCreated, after the refresh and load-more listeners are registered.
     */
    private NoticePresenter presenter;


    /**
     * Number of the most recent page requested. The first load counts as page 1.
     */
    private int pageIndex = 1;

    @Override
    protected final void onLoadStart() {

    }

    @Override
    public void deleteItemSuccess(NoticeBean.ContentBean item, int position) {
        adapter.removeData(item, position);
    }

    @Override
    protected final void onLoadEnd() {


    }

    @Override
    protected final void onDataReset() {

    }

    @Override
    protected final StateCallback getItemAnimator() {
        return null;

    }

    @Override
    protected final void onStateChanged(int newState) {

    }

    @Override
    protected final String getEmptyText() {
        return null;
    }

    @Override
    protected final void onRetryEnabled(boolean enabled) {

    }

    @Override
    protected final SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * The content view handed to the base class is the swipe layout itself, the same object
     * getSwipeLayout returns.
     */
    @Override
    protected final View getContentView() {
        return swipeLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound here so that the @Bind fields are set
        // before onViewCreated reads them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider colour follows the application-wide night-mode flag as it stands when the
        // view is created.
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, IMReadApplication.isNightMode ? getResources().getColor(R.color.base_dark_line_divider) : getResources().getColor(R.color.base_light_line_divider)));
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        presenter = new NoticePresenterImpl(getActivity(), this);
        // The first load goes through firstLoadData, not refreshData, and leaves pageIndex at 1.
        presenter.firstLoadData();

    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2 again.
        pageIndex = 1;
        presenter.refreshData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. After the first load, the first load-more asks for page
        // 2. If page 2 comes back empty, loadMoreList steps pageIndex back to 1, so the next
        // attempt asks for page 2 again.
        pageIndex++;
        presenter.loadMoreData(pageIndex);
    }



    @Override
    public void onItemClicked(NoticeBean.ContentBean item) {

        ContentEntity contentEntity = new ContentEntity();
        contentEntity.setType(item.getType());
        contentEntity.setName(item.getName());
        contentEntity.setRedirect_url(item.getRedirect_url());
        contentEntity.setContent_id(item.getContent_id());
        // The parsed content id is passed as both of the first two numeric arguments.
        ContentNavigator.navigatorForContentView(getActivity(), TextFilter.parseInt(item.getContent_id()), TextFilter.parseInt(item.getContent_id()), 0, contentEntity,null);


    }

    @Override
    public void onDeleteItemClick(NoticeBean.ContentBean item, int position) {
        presenter.deleteItem(item, position);
    }

    @Override
    public void showList(ArrayList<NoticeBean.ContentBean> content) {
        // Stops whichever spinner is running. The adapter is then replaced only if the list is
        // non-empty, so an empty result leaves the current list on screen.
        Logger.i("sun===size=" + content.size());
        if (null != swipeLayout && swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (null != swipeLayout && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (content.size() > 0) {
            adapter = new NoticeAdapter(content, true, this, getContext());
            swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
        }

    }

    @Override
    public void  loadMoreList(int page, final ArrayList<NoticeBean.ContentBean> data) {
        // The load-more spinner always stops. An empty page undoes the increment from onLoadMore
        // and shows a toast. A non-empty page is appended and scrolled to by its size, but only if
        // an adapter already exists.
        swipeLayout.setLoadingMore(false);
        if (data.size() == 0) {
            pageIndex--;
            ToastUtils.showToast("暂无更多");
        } else {
            if (adapter != null) {
                adapter.addData(data);
                RecyclerScrollUtil.ListLoadMoreToScroll(swipeTarget, data.size());
            }

        }

    }

    @Override
    public void refreshList(ArrayList<NoticeBean.ContentBean> data) {
        // A non-empty refresh replaces the whole adapter. An empty one shows the empty state
        // instead.
        swipeLayout.setRefreshing(false);
        if (data.size() > 0) {
            adapter = new NoticeAdapter(data, true, this, getContext());
            swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
        } else
            showEmpty(TypeConstants.typeOne , "暂无通知", "");
    }


}
