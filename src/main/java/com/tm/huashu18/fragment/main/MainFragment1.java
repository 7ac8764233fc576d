package com.tm.huashu18.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.adapter.MainChild1PageAdapter;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.BannerEntity;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainFragment1 extends BaseFragment {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout1;
    String[] mTitleDataList = null;
    public MainChild1PageAdapter pageAdapter;

    ViewPager mainViewPager;

    public void setViewPager(ViewPager viewPager) {
        this.mainViewPager = viewPager;
    }

    @Override
    public int getLayout() {
        return R.layout.aa;
    }

    @Override
    public void initView() {
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (pageAdapter == null) {
                    getData(true);
                } else {
                    for (int i = 0; i < pageAdapter.getCount(); i++) {
                        BaseFragment fragment = (BaseFragment) pageAdapter.getItem(i);
                        if (fragment.isAdded()) {
                            fragment.getData(true);
                        }
                    }
                }
                refreshLayout1.finishRefresh(2000);
            }
        });
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pageAdapter == null) {
                    getData(true);
                } else {
                    for (int i = 0; i < pageAdapter.getCount(); i++) {
                        BaseFragment fragment = (BaseFragment) pageAdapter.getItem(i);
                        if (fragment.isAdded()) {
                            fragment.getData(false);
                        }
                    }
                }
                refreshLayout1.finishLoadMore(2000);
            }
        });
    }


    @Override
    public void getData(boolean isRefresh) {
        if (mTitleDataList == null) {
            request(getHttp().getBanner(getParams(true)), new BaseObserver<BaseList<BannerEntity>>() {
                @Override
                protected void onHandleSuccess(final BaseList<BannerEntity> response) {
                    if (!response.isOk()) return;
                    ArrayList<String> imageurls = new ArrayList<>();
                    for (BannerEntity entity : response.getData()) {
                        imageurls.add(RetrofitFactory.IMAGE_URL + entity.getImage());
                    }
                    convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            BannerEntity entity = response.getData().get(position);
                            if (entity.getIs_choice() == 2) {
                                // banner types 1, 3 and 4 switch to main tabs 0, 2 and 3
                                int tabIndex = -1;
                                if (entity.getType() == 1) {
                                    tabIndex = 0;
                                }
                                if (entity.getType() == 3)
                                    tabIndex = 2;
                                if (entity.getType() == 4)
                                    tabIndex = 3;
                                if (tabIndex >= 0) {
                                    mainViewPager.setCurrentItem(tabIndex);
                                }
                            } else {
                                startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", response.getData().get(position).getLink()));
                            }

                        }
                    });
                    Tools.setBannerData(convenientBanner, imageurls);
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            }, false);

            HashMap<String, String> params = getParams(true);
            params.put("type", "1");
            request(getHttp().getClassification(params), new BaseObserver<BaseList<ClassificationEntity>>() {
                @Override
                protected void onHandleSuccess(BaseList<ClassificationEntity> response) {
                    if (!response.isOk()) return;
                    if (response.isEmpty()) return;
                    mTitleDataList = new String[response.getData().size()];
                    for (int i = 0; i < response.getData().size(); i++) {
                        ClassificationEntity entity = response.getData().get(i);
                        mTitleDataList[i] = entity.getName();
                    }
                    setViewPagerIndicator();
                    pageAdapter = new MainChild1PageAdapter(response.getData(), getChildFragmentManager(), viewPager);
                    viewPager.setAdapter(pageAdapter);
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            }, false);

        }
    }

    public void setViewPagerIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D33D3C"));
                simplePagerTitleView.setText(mTitleDataList[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dp2px(getContext(), 2));
                indicator.setXOffset(-Tools.dp2px(getContext(), 10));
                indicator.setColors(Color.parseColor("#D33D3C"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public boolean needRefresh() {
        return true;
    }
}
