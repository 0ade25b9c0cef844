/*
 * Hosts the discovery screen as a ViewPager with one page per content block. initData takes the
 * first PageEntity and asks the presenter to load it. The presenter answers through
 * initPagerViews, which builds a DiscoveryItemFragment per block, puts them in a
 * StoreListPagerAdapter, and adds a TabLayout to the MainActivity app bar when there is more than
 * one block. Tab events close the activity's FAB menu and move the pager. The tab colours follow
 * the night-mode flag and are re-applied on each visibility change.
 */
package com.ixlara.book.discovery.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.PageEntity;
import com.ixlara.book.discovery.contract.DiscoveryPagePresenter;
import com.ixlara.book.discovery.presenter.DiscoveryPagePresenterImpl;
import com.ixlara.book.discovery.view.BlockPagerView;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.store.adapter.StoreListPagerAdapter;
import com.ixlara.book.util.TrackingCodes;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.loading.StateCallback;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class DiscoveryFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, BlockPagerView, StateCallback {

    @Bind(R.id.store_view_pager)
    ViewPager storeViewPager;

    private DiscoveryPagePresenter presenter;
    private PageEntity pageEntity;
    private TabLayout tabLayout;
    private StoreListPagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DiscoveryPagePresenterImpl(getContext(), "DiscoveryFragment", this);

    }

    /**
     * Only reached from the tab callbacks, which are registered inside addTabLayout after its
     * MainActivity check, so the cast holds there. A null FAB menu is skipped.
     */
    private void closeFabMenu() {
        if (((MainActivity) getActivity()).getFabMenu() != null)
            ((MainActivity) getActivity()).getFabMenu().close();
    }

    private void addTabLayout() {
        if (getActivity() instanceof MainActivity) {
            // Removes the previously added tab bar first, so repeated calls replace it instead of
            // stacking several TabLayouts in the app bar.
            if (tabLayout != null)
                ((MainActivity) getActivity()).getAppBarLayout().removeView(tabLayout);
            // Inflated with a null parent because it goes into the activity's app bar, not into
            // this fragment's layout.
            tabLayout = (TabLayout) LayoutInflater.from(getContext()).inflate(R.layout.lt_tab_layout, null, false);
            updateTabLayout();
            // setupWithViewPager takes tab titles from the pager adapter, so the adapter must
            // already be set. initPagerViews sets it before calling here.
            tabLayout.setupWithViewPager(storeViewPager);
            ((MainActivity) getActivity()).getAppBarLayout().addView(tabLayout);
            // Registered after setupWithViewPager. onTabSelected then moves the pager to the tab's
            // position itself, so tapping a tab still switches pages through this listener.
            tabLayout.setOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        closeFabMenu();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        closeFabMenu();
        storeViewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        closeFabMenu();
    }

    @Override
    protected final StateCallback getPageView() {
        return this;
    }

    @Override
    protected final View getContentView() {
        return storeViewPager;
    }

    /**
     * No pull-to-refresh on this screen. Each block's DiscoveryItemFragment owns its own
     * SwipeToLoadLayout.
     */
    @Override
    protected final SwipeToLoadLayout getSwipeLayout() {
        return null;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected final String getPageName() {
        return "DiscoveryFragment";
    }

    @Override
    protected final void onFirstShow() {

    }

    @Override
    protected final void onPreload() {

    }

    /**
     * Re-applies the tab colours so a night-mode change made elsewhere is picked up when the
     * screen becomes visible again.
     */
    @Override
    protected final void onVisibilityChanged(boolean isVisible) {
        updateTabLayout();
    }

    /**
     * Only the first PageEntity is used. If the pager has no children yet, the presenter loads
     * that page. If the pager already has children and a tab bar exists, the tab bar is re-added
     * to the app bar instead of reloading. A null or empty list shows the empty state.
     */
    public void initData(ArrayList<PageEntity> pageEntitys) {
        if (pageEntitys != null && pageEntitys.size() > 0) {
            pageEntity = pageEntitys.get(0);
            if (storeViewPager.getChildCount() == 0) {
                presenter.initData(pageEntity);
            } else {
                if (storeViewPager.getChildCount() != 0 && tabLayout != null) {
                    addTabLayout();
                } else {
                    if (storeViewPager == null) {
                        ButterKnife.bind(this, getView());
                        presenter.initData(pageEntity);
                    }
                }
            }
        } else {
            showEmpty("数据为空", null);
        }
    }

    @Override
    protected final void onRetryLoad(int actionCode) {

    }

    @Override
    protected final void initPresenter() {
        if (presenter == null)
            presenter = new DiscoveryPagePresenterImpl(getContext(), "DiscoveryFragment", this);
    }

    /**
     * Presenter callback with the page's blocks. For the block at index i, it adds the block name
     * as a title, builds the SPM code from style, block id, i and location, and builds the SCM
     * code from style and category id. An empty list shows the empty state instead.
     */
    @Override
    public void initPagerViews(int style, ArrayList<BlockEntity> blockEntitys) {
        Logger.w("discovery:" + blockEntitys.size());
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (blockEntitys.size() == 0) {
            showEmpty("数据为空", null);
        } else {
            for (int i = 0; i < blockEntitys.size(); i++) {
                BlockEntity blockEntity = blockEntitys.get(i);
                titles.add(blockEntity.getName());
                String spm = TrackingCodes.getSPM(String.valueOf(style), blockEntity.getId() + "", i, blockEntity.getLocation());
                String scm = TrackingCodes.getSCM(style, blockEntity.getCategory_id());
                // The page style is passed as the child's pageId argument. The block's own style
                // becomes the child's style, which decides the child's tag-block behaviour.
                fragments.add(DiscoveryItemFragment.newInstance(blockEntity.getId(), style, spm, scm, blockEntity.getStyle()));

            }
            // getChildFragmentManager ties the block fragments to this fragment's lifecycle rather
            // than the activity's.
            pagerAdapter = new StoreListPagerAdapter(getChildFragmentManager(), fragments, titles);
            storeViewPager.setAdapter(pagerAdapter);
            // Example: three blocks give three tabs. A single block shows its list with no tab bar
            // added.
            if (blockEntitys.size() > 1) {
                addTabLayout();
            }
        }

    }

    /**
     * Retries by reloading the page stored by initData. Before any initData call there is nothing
     * to retry, so nothing happens.
     */
    @Override
    public void onErrorCallBack() {
        if (pageEntity != null) {
            presenter.initData(pageEntity);
        }
    }

    @Override
    public void onEmptyCallBack() {

    }

    /**
     * Does nothing until addTabLayout has created the tab bar. In both modes the indicator and
     * selected text use the same blue; only the unselected text colour changes.
     */
    public void updateTabLayout() {
        if (tabLayout != null) {
            if (IMReadApplication.isNightMode) {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_dark_blue));
                tabLayout.setTabTextColors(getResources().getColor(R.color.font_color_dark)
                        , getResources().getColor(R.color.base_dark_blue));
            } else {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_dark_blue));
                tabLayout.setTabTextColors(getResources().getColor(R.color.font_color)
                        , getResources().getColor(R.color.base_dark_blue));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter = new DiscoveryPagePresenterImpl(getContext(), "DiscoveryFragment", this);
    }
}
