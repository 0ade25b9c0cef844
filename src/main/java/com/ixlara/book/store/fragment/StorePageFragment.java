/*
 * Shows one store page as a list of blocks. onViewCreated reads the page id and block count from
 * the arguments that newInstance set, then loadPage shows the loading state and sends the request.
 * StorePageCallback either passes the parsed blocks to showBlocks or calls showError. Taps on list
 * rows come back through the StateCallback methods and go to ContentNavigator, and the empty and
 * error states retry by calling loadPage again.
 */
package com.ixlara.book.store.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.store.adapter.StoreStyleAdapter;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * One store page: GET PageUrl(page id, blocks, 1) and its blocklist through StoreStyleAdapter.
 */
public class StorePageFragment extends BaseFragment implements StateCallback {

    private RecyclerView recyclerView;
    int pageId;
    private int blocks;

    /**
     * The ids go into the arguments Bundle rather than into fields, because fragment arguments
     * survive when the fragment is recreated.
     */
    public static StorePageFragment newInstance(int pageId, int blocks) {
        StorePageFragment fragment = new StorePageFragment();
        Bundle args = new Bundle();
        args.putInt("intent_page_id", pageId);
        args.putInt("intent_blocks", blocks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.layout_store_page;
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected StateCallback getStateCallback() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The RecyclerView is found before super.onViewCreated, so getLoadingTargetView returns it
        // rather than null if the base class asks for it there.
        recyclerView = (RecyclerView) view.findViewById(R.id.store_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, pageId and blocks stay 0 and the request is still sent.
        if (getArguments() != null) {
            pageId = getArguments().getInt("intent_page_id");
            blocks = getArguments().getInt("intent_blocks");
        }
        loadPage();
    }

    void loadPage() {
        showLoading(null);
        // pageId also serves as the request code, and the tag names this screen.
        HttpClient.getInstance().get("StorePageFragment", ApiUrls.PageUrl(pageId, blocks, 1), pageId, null,
                ApiUrls.getMapHeaders(null), new StorePageCallback(this));
    }

    void showBlocks(ArrayList<BlockEntity> list) {
        // Drops a reply that arrives while no list view has been found.
        if (recyclerView == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            showEmpty("数据为空", null);
            return;
        }
        hideLoading();
        // A new adapter is made for each load, and pageId and this go with it so item and title
        // taps arrive at onStyleItemClick and onStyleTitleClick.
        recyclerView.setAdapter(new StoreStyleAdapter(getContext(), list, pageId, this));
    }

    @Override
    public void onStyleItemClick(int pageId, int blockId, int position, ContentEntity entity, View view) {
        ContentNavigator.navigatorForContentView(getActivity(), pageId, blockId, position, entity, view);
    }

    @Override
    public void onStyleTitleClick(int pageId, BlockEntity entity) {
        ContentNavigator.navigatorForTitleView(getActivity(), pageId, entity);
    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        // Rebinds the rows so they pick up the new mode; before a load succeeds there is no
        // adapter and nothing happens.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyCallBack() {
        loadPage();
    }

    @Override
    public void onErrorCallBack() {
        loadPage();
    }
}
