/*
 * Builds one `MainChild1Fragment` page per classification entry for a `ViewPager`. Each entry is
 * passed as the fragment's "data" argument. The second constructor takes a ready fragment list
 * instead.
 */
package com.tm.huashu18.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tm.huashu18.base.BaseFragmentPagerAdapter;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.fragment.main.chid.MainChild1Fragment;

import java.util.List;

public class MainChild1PageAdapter extends BaseFragmentPagerAdapter {

    /**
     * This is set only by the first constructor and stays null with the list constructor.
     */
    List<ClassificationEntity> data;

    public MainChild1PageAdapter(List<ClassificationEntity> data, FragmentManager fm, ViewPager viewPager) {
        super(fm, viewPager);
        this.data = data;

        // Each entry gets its own `Bundle`, so no two pages share arguments. Page order follows
        // `data`.
        for (ClassificationEntity entity : data) {
            Bundle arg = new Bundle();
            MainChild1Fragment fragment = new MainChild1Fragment();
            arg.putSerializable("data", entity);
            fragment.setArguments(arg);
            this.addFragment(fragment);
        }


    }

    public MainChild1PageAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> list) {
        super(fm, viewPager, list);
    }
}
