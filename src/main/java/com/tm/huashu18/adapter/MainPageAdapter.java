/*
 * Supplies the five top-level main pages to a ViewPager, either from a given fragment list or from
 * new MainFragment instances.
 */
package com.tm.huashu18.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tm.huashu18.base.BaseFragmentPagerAdapter;
import com.tm.huashu18.fragment.main.MainFragment1;
import com.tm.huashu18.fragment.main.MainFragment2;
import com.tm.huashu18.fragment.main.MainFragment3;
import com.tm.huashu18.fragment.main.MainFragment4;
import com.tm.huashu18.fragment.main.MainFragment5;

import java.util.List;

public class MainPageAdapter extends BaseFragmentPagerAdapter {


    public MainPageAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm, viewPager, fragments);
    }

    public MainPageAdapter(FragmentManager fm, ViewPager viewPager) {
        super(fm, viewPager);
        // Insertion order sets the page index: MainFragment2 is page 0 and MainFragment1 is page
        // 1, with MainFragment3 to MainFragment5 at pages 2 to 4.
        addFragment( new MainFragment2());
        addFragment( new MainFragment1());
        addFragment( new MainFragment3());
        addFragment( new MainFragment4());
        addFragment( new MainFragment5());
    }
}
