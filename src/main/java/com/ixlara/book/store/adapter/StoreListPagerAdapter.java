/*
 * Serves a fixed list of fragments with titles at the same index.
 */
package com.ixlara.book.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with their tab titles (same index).
 */
public class StoreListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are the caller's own references. titles must have an entry for every fragment
     * index, or getPageTitle throws IndexOutOfBoundsException.
     */
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    public StoreListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
        // that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
