/*
 * Picks the two pages of the login and registration ViewPager from the isLogin flag. In login mode
 * the pages are an AccountLoginFragment and then a PhoneRegisterFragment. Otherwise they are a
 * PhoneRegisterFragment and then an AccountRegisterFragment.
 */
package com.tm.huashu18.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.tm.huashu18.base.BaseFragmentPagerAdapter;
import com.tm.huashu18.fragment.login.AccountLoginFragment;
import com.tm.huashu18.fragment.login.AccountRegisterFragment;
import com.tm.huashu18.fragment.login.PhoneRegisterFragment;

import java.util.List;

public class RegisterPageAdapter extends BaseFragmentPagerAdapter {


    public RegisterPageAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm, viewPager, fragments);
    }

    public RegisterPageAdapter(FragmentManager fm, ViewPager viewPager, boolean isLogin) {
        super(fm, viewPager);
        // This one Bundle, holding isLogin, is set as the arguments of both register fragments;
        // AccountLoginFragment gets no arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin",isLogin);
        PhoneRegisterFragment phoneRegisterFragment = new PhoneRegisterFragment();
        AccountRegisterFragment accountRegisterFragment = new AccountRegisterFragment();
        phoneRegisterFragment.setArguments(bundle);
        accountRegisterFragment.setArguments(bundle);
        // The flag decides page 0: the login page when true, phone registration when false.
        if (isLogin) {
            addFragment(new AccountLoginFragment());
            addFragment(phoneRegisterFragment);
        }else {
            addFragment(phoneRegisterFragment);
            addFragment(accountRegisterFragment);
        }
    }

}
