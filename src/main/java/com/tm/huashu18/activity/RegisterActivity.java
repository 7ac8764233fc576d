/*
 * Puts a tab strip over a two-page pager. setViewPagerIndicator builds a CommonNavigator whose
 * titles come from mTitleDataList and whose line indicator is red. ViewPagerHelper then keeps the
 * strip and the pager in step. The pager gets RegisterPageAdapter with isLogin false. Titles and
 * pages are matched by index, so the array needs as many entries as the adapter has pages.
 */
package com.tm.huashu18.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.adapter.RegisterPageAdapter;
import com.tm.huashu18.base.BaseFragmentActivity;
import com.tm.huashu18.tools.Tools;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 注册: phone and account registration pages; a page closes this screen once it has registered.
 */
public class RegisterActivity extends BaseFragmentActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Same order as the pages RegisterPageAdapter builds when isLogin is false.
     */
    String[] mTitleDataList = new String[]{"手机注册", "账号注册"};

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitle("注册");
        setViewPagerIndicator();
        // The false argument selects the registration pages that the two titles name.
        viewPager.setAdapter(new RegisterPageAdapter(getSupportFragmentManager(), viewPager, false));
    }

    /**
     * 初始化滑动indicator
     */
    public void setViewPagerIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The array is set when the field is initialised, so this returns 2; the null
                // check only covers a cleared array.
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles are black and the selected one is #D33D3C, and the colour
                // fades between the two as the page scrolls.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D33D3C"));
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, and the ViewPagerHelper binding then
                        // moves the indicator along with it.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the 2dp line from the title's text width, adjusted by
                // the x offset, rather than from the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dp2px(getContext(), 2));
                indicator.setXOffset(-Tools.dp2px(getContext(), 20));
                indicator.setColors(Color.parseColor("#D33D3C"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
