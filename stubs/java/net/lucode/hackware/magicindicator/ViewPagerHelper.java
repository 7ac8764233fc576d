package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for the unserved MagicIndicator library: keeps the indicator's selected title in step
 * with the pager (the app's title clicks move the pager the other way).
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        // The library's bind does not report the current page at once; this one does.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
