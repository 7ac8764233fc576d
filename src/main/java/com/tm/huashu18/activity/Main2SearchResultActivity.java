/*
 * Search-result screen whose tabs are built from a server classification list. The "type" extra
 * (default 1) selects classification type "3" when it is 1 and "4" otherwise. The first successful
 * getData fills mTitleDataList, builds the indicator and creates Main2SearchResultPageAdapter,
 * then passes it the query from the "text" extra. After that, the keyboard search action and the
 * search button both send the trimmed query to that adapter through setText. The header takes its
 * hint and background from the shared App search text and colour.
 */
package com.tm.huashu18.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.Main2SearchResultPageAdapter;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;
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

/**
 * 主页搜索结果页
 */
public class Main2SearchResultActivity extends BaseActivity {
    /**
     * Null until the classification list arrives. getData treats null as "not loaded yet", so a
     * failed or empty reply leaves it null and a later getData call retries.
     */
    String[] mTitleDataList =null;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.btn_search)
    View btn_search;
    @BindView(R.id.li_search)
    View li_search;
    @BindView(R.id.li_indicator)
    View li_indicator;

    @Override
    public boolean needRefresh() {
        return true;
    }

    /**
     * Created only in getData's success callback. search checks it for null because a query can be
     * typed before the tabs exist.
     */
    private Main2SearchResultPageAdapter searchResultPageAdapter;
    private int type;

    @Override
    public int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        tv_search.setHint(MApplication.getInstance().getApp().searchText);
        li_search.setBackgroundColor(MApplication.getInstance().getApp().searchColor);
        li_indicator.setVisibility(View.GONE);
        // Read here and used later by getData to choose the classification type; a missing extra
        // means 1.
        type = getIntent().getIntExtra("type", 1);
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search and consumes the event.
                // Other actions return false, so the default handling still runs.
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

    public void search() {
        // Blank or whitespace-only input is ignored, and the text is trimmed before it reaches the
        // adapter: "  shoes " becomes "shoes".
        if (!TextUtils.isEmpty(tv_search.getText().toString().trim())) {
            if (searchResultPageAdapter != null)
                searchResultPageAdapter.setText(tv_search.getText().toString().trim());
        }
    }

    @Override
    public void getData(boolean isShow) {
        if (mTitleDataList == null) {
            HashMap<String, String> params = getParams(true);
            // type 1 asks for classification "3"; any other value asks for "4".
            params.put("type",type==1?"3":"4");
            request(getHttp().getClassification(params), new BaseObserver<BaseList<ClassificationEntity>>() {
                @Override
                protected void onHandleSuccess(BaseList<ClassificationEntity> listBaseList) {
                    if (listBaseList.isOk() && !listBaseList.isEmpty()) {
                        // One title per classification, in reply order. For example, three entries
                        // give three tabs, and tab i matches entry i handed to the adapter.
                        mTitleDataList=new String[listBaseList.getData().size()];
                        for (int i = 0; i < listBaseList.getData().size(); i++) {
                            ClassificationEntity entity = listBaseList.getData().get(i);
                            mTitleDataList[i] = entity.getName();
                        }
                        // The titles must be filled before the navigator is built, because
                        // getCount and getTitleView read mTitleDataList.
                        setViewPagerIndicator();
                        searchResultPageAdapter = new Main2SearchResultPageAdapter(getSupportFragmentManager(), viewPager, type, listBaseList.getData());
                        viewPager.setAdapter(searchResultPageAdapter);
                        // Applies the initial query from the "text" extra to the new adapter; if
                        // the extra is missing, null is passed.
                        searchResultPageAdapter.setText(getIntent().getStringExtra("text"));
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            }, false);
        }
    }

    /**
     * 初始化滑动indicator
     */
    public void setViewPagerIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mTitleDataList is null. In practice the navigator is only built
                // after the array is filled.
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D33D3C"));
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dp2px(getContext(), 2));
                // The negative offset lets the 2dp line run 20dp past each side of the title text,
                // as on the login tabs.
                indicator.setXOffset(-Tools.dp2px(getContext(), 20));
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


}
