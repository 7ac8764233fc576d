/*
 * FragmentPagerAdapter backed by a plain list that getItem and getCount read directly. addFragment
 * appends without notifying, so a pager already showing this adapter needs notifyDataSetChanged to
 * see the new page.
 */
package com.tm.huashu18.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, in the order they were added.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public BaseFragmentPagerAdapter(FragmentManager fm, ViewPager viewPager) {
        this(fm, viewPager, new ArrayList<Fragment>());
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> list) {
        super(fm);
        // The caller's list is kept as given, so later changes to it change the pages.
        this.list = list;
    }

    public void addFragment(Fragment fragment) {
        list.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie within the list, otherwise get throws IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
