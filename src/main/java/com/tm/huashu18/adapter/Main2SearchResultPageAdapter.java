/*
 * Builds a `ViewPager` page set with one `Main2SearchResultFragment` per classification entry.
 * Each fragment receives the shared type and its own entry as arguments. `setText` later pushes
 * one search string into every page.
 */
package com.tm.huashu18.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tm.huashu18.base.BaseFragmentPagerAdapter;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.fragment.Main2SearchResultFragment;

import java.util.List;

public class Main2SearchResultPageAdapter extends BaseFragmentPagerAdapter {


    /**
     * Pages are added in the list's order, so page i shows `list.get(i)`. An empty list yields an
     * adapter with no pages.
     */
    public Main2SearchResultPageAdapter(FragmentManager fm, ViewPager viewPager, final int type, List<ClassificationEntity> list) {
        super(fm, viewPager);
        for (ClassificationEntity entity : list) {
            this.addFragment(getFragment(type, entity));
        }

    }

    /**
     * The fragment reads its arguments under the keys "type" and "data". The entry is stored as
     * `Serializable`, not referenced, so later changes to it do not reach the fragment.
     */
    Fragment getFragment(int type, ClassificationEntity entity) {
        Main2SearchResultFragment fragment = new Main2SearchResultFragment();
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        arg.putSerializable("data", entity);
        fragment.setArguments(arg);
        return fragment;
    }




    /**
     * This assumes every page is a `Main2SearchResultFragment`; with the list constructor and
     * other fragments, the cast throws.
     */
    public void setText(String searchText) {
        for (int i=0;i<getCount();i++) {
            Main2SearchResultFragment item = (Main2SearchResultFragment) getItem(i);
            item.setText(searchText);
        }
    }


    /**
     * This uses a prebuilt fragment list as is, with no arguments added.
     */
    public Main2SearchResultPageAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> list) {
        super(fm, viewPager, list);
    }
}
