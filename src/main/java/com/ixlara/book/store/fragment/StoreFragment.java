/*
 * initData receives the store pages, shows the empty state or builds one StorePageFragment per
 * page, and installs the pager adapter. With more than one page and a MainActivity host, a
 * TabLayout tied to the pager is added to the activity's app bar. onNightModeChanged recolors the
 * background and, once it exists, that tab strip.
 */
package com.ixlara.book.store.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.BaseFragment;
import com.ixlara.book.bean.PageEntity;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.store.adapter.StoreListPagerAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * The book store tab: one StorePageFragment per page of group 1, with a tab strip in the app bar
 * when there is more than one page.
 */
public class StoreFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected View getLoadingTargetView() {
        return viewPager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated, so getLoadingTargetView already returns the pager.
        viewPager = (ViewPager) view.findViewById(R.id.store_view_pager);
        super.onViewCreated(view, savedInstanceState);
    }

    public void initData(ArrayList<PageEntity> pagelist) {
        // Returns early when data arrives before the view exists.
        if (viewPager == null) {
            return;
        }
        if (pagelist == null || pagelist.isEmpty()) {
            showEmpty("数据为空", null);
            return;
        }
        hideLoading();
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (PageEntity page : pagelist) {
            // Each page's fragment receives its page id and blocks.
            fragments.add(StorePageFragment.newInstance(page.getPgid(), page.getBlocks()));
            // A null name becomes an empty title, keeping titles the same length as fragments as
            // StoreListPagerAdapter requires.
            titles.add(page.getName() == null ? "" : page.getName());
        }
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new StoreListPagerAdapter(getChildFragmentManager(), fragments, titles));
        if (pagelist.size() > 1 && getActivity() instanceof MainActivity) {
            AppBarLayout appBarLayout = ((MainActivity) getActivity()).getAppBarLayout();
            tabLayout = new TabLayout(getContext());
            // Unselected tab text follows night mode and selected text is always base_dark_blue;
            // onNightModeChanged must apply the same pair.
            int textColor = getResources().getColor(IMReadApplication.isNightMode ? R.color.font_color_dark : R.color.toolbar_title_light_color);
            tabLayout.setTabTextColors(textColor, getResources().getColor(R.color.base_dark_blue));
            tabLayout.setupWithViewPager(viewPager);
            appBarLayout.addView(tabLayout);
        }
    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        if (isNightMode) {
            getParentView().setBackgroundResource(R.color.base_bg_white_dark);
        } else {
            getParentView().setBackgroundResource(R.color.base_bg_white);
        }
        if (tabLayout != null) {
            // tabLayout is null unless initData ran with more than one page in a MainActivity
            // host.
            tabLayout.setTabTextColors(getResources().getColor(isNightMode ? R.color.font_color_dark : R.color.toolbar_title_light_color), getResources().getColor(R.color.base_dark_blue));
        }
    }
}
