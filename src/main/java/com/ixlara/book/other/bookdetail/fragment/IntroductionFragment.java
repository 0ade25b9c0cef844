/*
 * Shows a book's introduction text as a list of indented paragraphs. onCreate reads the text from
 * the intent_txt argument. Each time the fragment becomes visible, the text is passed to an
 * IntroductionPresenterImpl. The presenter answers through initIntroductionView, which splits and
 * trims the text and installs a fresh IntroductAdapter. Night mode swaps the content frame's
 * background and redraws the rows.
 */
package com.ixlara.book.other.bookdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.other.bookdetail.presenter.IntroductionPresenter;
import com.ixlara.book.other.bookdetail.presenter.impl.IntroductionPresenterImpl;
import com.ixlara.book.other.bookdetail.adapter.IntroductAdapter;
import com.ixlara.book.other.bookdetail.contract.IntroductionView;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.FrameLayout;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/*图书详情的介绍界面*/

public class IntroductionFragment extends BaseFragment implements IntroductionView {

    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    private IntroductionPresenter presenter;

    private IntroductAdapter adapter;

    /**
     * Eight spaces put in front of each paragraph to indent its first line.
     */
    private final String indent = "        ";
    private String introText;

    /*创建Presenter -------------------------------------*/

    private void createPresenter() {
        presenter = new IntroductionPresenterImpl(this);//Mvp的前置条件
    }

    /*------------------------------------public-----------------------------------------*/
    public static IntroductionFragment newInstance(String introText) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_txt", introText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*------------------------------------生命周期-----------------------------------------*/

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        if (getArguments() != null) {
            introText = getArguments().getString("intent_txt");
        }
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        if (presenter == null) {
            createPresenter();
        }
        // The first visibility passes the text on without checking the view binding.
        presenter.setIntroductionInfo(introText);
    }

    @Override
    protected void onUserVisible() {
        if (presenter == null) {
            createPresenter();
        }
        // Binds the views again when swipeTarget was cleared, so the rebuilt list attaches to the
        // current parent view.
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, getParentView());
        }
        if (presenter == null) {
            createPresenter();
        }
        // Unlike the chapter and reads tabs, the list is rebuilt on every visibility, not only
        // while it is empty.
        presenter.setIntroductionInfo(introText);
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
        return null;
    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        Logger.i("kai-IntroductionFragment-夜间模式" + isNightMode);
        // Switches the frame between its dark and light background colors before redrawing the
        // rows.
        if (isNightMode) {
            content.setBackgroundResource(R.color.base_bg_white_dark);
        } else {
            content.setBackgroundResource(R.color.base_bg_white);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFontSizeChanged(int newFontSize) {

    }

    /*实现回调函数*/

    @Override
    public void initIntroductionView(String introText) {
        Logger.w("initIntroductionView");
        // Expects non-null text. It splits on newlines, trims each piece and drops blank ones, so
        // "A\n\n  B " gives two rows, each with the eight-space indent in front.
        String[] strings = introText.split("\n");
        ArrayList<String> datas = new ArrayList<>();
        for (String str : strings) {
            str = str.trim();
            if (!TextUtils.isEmpty(str)) {
                datas.add(indent + str);
            }
        }
        // Each call replaces the layout manager and adapter with new ones.
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IntroductAdapter(getActivity(), datas);
        swipeTarget.setAdapter(adapter);
    }
}
