package com.tm.huashu18.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.CircleOfFriendsActivity;
import com.tm.huashu18.adapter.MainChild3PageAdapter;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.Tools;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainFragment3 extends BaseFragment {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.btn_search)
    View btn_search;
    @BindView(R.id.tv_read_state)
    TextView tv_read_state;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.li_search_parent)
    View li_search_parent;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    String[] mTitleDataList = null;
    private MainChild3PageAdapter pageAdapter;

    @Override
    public int getLayout() {
        return R.layout.layout_main_fragment3;
    }

    @Override
    public void initView() {
        tv_search.setHint(MApplication.getInstance().getApp().searchText);
        li_search_parent.setBackgroundColor(MApplication.getInstance().getApp().searchColor);

        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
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

   public void search() {
        if (pageAdapter != null)
            pageAdapter.setText(tv_search.getText().toString().trim());
    }

    //pyq
    @OnClick(R.id.li_pyq)
    public void CircleOfFriends() {
        startActivity(CircleOfFriendsActivity.class);
    }


    @Override
    public void getData(boolean isRefresh) {
        if (mTitleDataList == null) {
            HashMap<String, String> params = getParams(true);
            params.put("type", "3");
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
                    pageAdapter = new MainChild3PageAdapter(response.getData(), getChildFragmentManager(), viewPager);
                    viewPager.setAdapter(pageAdapter);
                    tv_search.requestFocus();
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            }, false);

        }

        HashMap<String, String> params = getParams(true);
        request(getHttp().getCircleFriendReadConunt(params), new BaseObserver<BaseObject<Integer>>() {
            @Override
            protected void onHandleSuccess(BaseObject<Integer> response) {
                if (response.isOk()) {
                    if (response.getData() > 0) {
                        tv_read_state.setVisibility(View.VISIBLE);
                    } else {
                        tv_read_state.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        }, false, false);
    }

    @Override
    public boolean needRefresh() {
        return true;
    }
}
