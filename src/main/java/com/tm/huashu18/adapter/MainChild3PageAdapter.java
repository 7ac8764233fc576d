/*
 * Builds one MainChild3Fragment page for each ClassificationEntity, in list order, and gives each
 * fragment its entity as a Serializable argument under the key "data". setText then sends one
 * string to every page the adapter holds.
 */
package com.tm.huashu18.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tm.huashu18.base.BaseFragmentPagerAdapter;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.fragment.main.chid.MainChild3Fragment;

import java.util.List;

public class MainChild3PageAdapter extends BaseFragmentPagerAdapter {

    List<ClassificationEntity> data;

    public MainChild3PageAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm, viewPager, fragments);
    }

    /**
     * Casts every page to MainChild3Fragment, so it only works while all pages are of that type; a
     * mixed list passed to the list constructor would throw ClassCastException.
     */
    public void setText(String text) {
        for (int position = 0; position < getCount(); position++) {
            ((MainChild3Fragment)getItem(position)).setText(text);
        }
    }

    public MainChild3PageAdapter(List<ClassificationEntity> data,FragmentManager fm, ViewPager viewPager) {
        super(fm, viewPager);
        this.data = data;
        // An empty list yields an adapter with no pages, and a null list throws
        // NullPointerException here.
        for (ClassificationEntity entity:data){
            Bundle b = new Bundle();
            MainChild3Fragment mainFragment = new MainChild3Fragment();
            b.putSerializable("data",entity);
            mainFragment.setArguments(b);
            addFragment(mainFragment);
        }
    }
}
