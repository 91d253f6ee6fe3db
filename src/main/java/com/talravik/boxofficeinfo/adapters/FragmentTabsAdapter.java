/*
 * Backs a ViewPager with a fixed set of fragments. The position the pager asks for indexes both
 * arrays, so a fragment and its tab title share one position.
 */
package com.talravik.boxofficeinfo.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a tabbed screen: one fragment per tab, the tab's title beside it.
 */
public class FragmentTabsAdapter extends FragmentPagerAdapter {
    private Fragment[] pages;
    /**
     * Read at the same positions as pages, so it needs one entry for each page; getCount goes by
     * pages alone.
     */
    private String[] titles;

    public FragmentTabsAdapter(FragmentManager manager, Fragment[] pages, String[] titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
