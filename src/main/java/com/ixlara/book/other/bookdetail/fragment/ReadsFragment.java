/*
 * Shows the content entries passed in as the intent_list argument as an animated list, and sends
 * taps to the content navigator. onCreate reads the list and builds a ReadsPresenterImpl. On each
 * visibility, loadData binds the views again if needed and, while no adapter exists or it is
 * empty, hands the list to the presenter. The presenter answers through showReadList, which wraps
 * a ReadsAdapter in a SlideInBottomAnimatorAdapter so rows slide in from the bottom. The error
 * callback repeats the same initialisation with the stored list.
 */
package com.ixlara.book.other.bookdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.bookdetail.presenter.ReadsPresenter;
import com.ixlara.book.other.bookdetail.presenter.impl.ReadsPresenterImpl;
import com.ixlara.book.other.bookdetail.adapter.ReadsAdapter;
import com.ixlara.book.other.bookdetail.contract.BookReadsView;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.FrameLayout;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/*图书详情的阅读界面*/

public class ReadsFragment extends BaseFragment implements StateCallback, BookReadsView {

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.content)
    FrameLayout content;

    /**
     * Starts empty and is replaced by the argument list in onCreate. Both presenter calls pass
     * this field.
     */
    private ArrayList<ContentEntity> contents = new ArrayList<>();
    private ReadsPresenter presenter;

    /*创建Presenter -------------------------------------*/

    private void createPresenter() {
        presenter = new ReadsPresenterImpl(getContext(),this);//Mvp的前置条件
    }

    private void loadData() {
        if (presenter == null) {
            createPresenter();
        }
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, getParentView());
        }
        if (presenter == null) {
            createPresenter();
        }
        // Builds the list only while it is missing or empty, so returning to the tab keeps the
        // current rows.
        if(adapter==null || adapter.getItemCount()==0 ){
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
            presenter.initReadsList(contents);
        }
    }

    /*------------------------all--------------------------*/

    public static ReadsFragment newInstance(ArrayList<ContentEntity> contents ) {
        ReadsFragment fragment = new ReadsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("intent_list", contents);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*实现BookReadsView接口*/

    private ReadsAdapter adapter;

    @Override
    public void showReadList(ArrayList<ContentEntity> list) {
        Logger.e("showReadList:"+list.size());
        // adapter keeps the inner ReadsAdapter while the RecyclerView gets the animating wrapper.
        // The item-count check in loadData and the night-mode redraw both use the inner adapter.
        adapter = new ReadsAdapter(list,this);
        SlideInBottomAnimatorAdapter animatorAdapter = new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget);
        swipeTarget.setAdapter(animatorAdapter);
    }

    @Override
    public void onStyleItemClick(int diffrientId, int pos,int styleWidth, ContentEntity contentEntity, View view) {
        // Passes the style id, position, style width, entity and tapped view unchanged to
        // ContentNavigator, together with the hosting activity.
        ContentNavigator.navigatorForContentView(getActivity(),diffrientId,pos,styleWidth,contentEntity,view);
    }

    /*------------------------------------periord-----------------------------------------*/

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_reads;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        if (getArguments() != null) {
            contents = getArguments().getParcelableArrayList("intent_list");
            // Logs how many entries arrived through the arguments.
            Logger.e("getArguments:"+contents.size());
        }
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        loadData();
    }

    @Override
    protected void onUserVisible() {
        loadData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return swipeTarget;
    }

    @Override
    protected SwipeToLoadLayout getSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected StateCallback getStateCallback() {
        return this;
    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        // Redraws the rows for the new mode, then swaps the frame between its dark and light
        // background colors.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isNightMode) {
            content.setBackgroundResource(R.color.base_bg_white_dark);
        } else {
            content.setBackgroundResource(R.color.base_bg_white);
        }
    }

    @Override
    protected void onFontSizeChanged(int newFontSize) {

    }

    @Override
    public void onEmptyCallBack() {

    }

    @Override
    public void onErrorCallBack() {
        // On error, the presenter is handed the same stored list again.
        presenter.initReadsList(contents);
    }
}
