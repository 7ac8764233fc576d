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
import com.tm.huashu18.adapter.MainChild4PageAdapter;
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

/**
 * Category tabs with a search box; the pager pages come from the type "4" classification list and
 * the search text is handed to the page adapter.
 */
public class MainFragment4 extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_read_state)
    TextView tv_read_state;
    @BindView(R.id.btn_search)
    View btn_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.li_search_parent)
    View li_search_parent;


    //标题数据集合
    String[] mTitleDataList = null;

    public MainChild4PageAdapter pageAdapter;

    @Override
    public int getLayout() {
        // This reuses MainFragment3's layout, so every @BindView id below must exist in
        // layout_main_fragment3.
        return R.layout.layout_main_fragment3;
    }


    @Override
    public void initView() {
        tv_search.setHint(MApplication.getInstance().getApp().searchText);
        li_search_parent.setBackgroundColor(MApplication.getInstance().getApp().searchColor);

        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets other editor
                // actions keep their default handling.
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


    @Override
    public boolean needRefresh() {
        // Returning true means getData is called again on each refresh, which is why the title
        // request is guarded and the read count is not.
        return true;
    }


    /**
     * Must run after mTitleDataList is filled, since getTitleView indexes it directly; getCount
     * returns 0 while it is still null.
     */
    public void setViewPagerIndicator() {
        //创建CommonNavigator--标题导航器--跟随内容变化
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Non-adjust mode lets titles keep their natural width and scroll, rather than splitting
        // the bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //1、返回-需要显示的标题数目
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            //2、返回-内容允许的最大宽度占总宽度的百分比
            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            //3、返回- 自定义每个标题的样式
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D33D3C"));
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });


                return colorTransitionPagerTitleView;
            }

            //4、返回-自定义的下标线
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dp2px(getContext(),2));
                // A negative X offset makes the underline 10dp wider than the title text on each
                // side.
                indicator.setXOffset(-Tools.dp2px(getContext(),10));
                indicator.setColors(Color.parseColor("#D33D3C"));
                return indicator;
            }
        });



        magicIndicator.setNavigator(commonNavigator);
        // Binding links pager scrolling to the indicator so the highlighted title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Does nothing until the classification request has built pageAdapter, so searching before the
     * tabs load is ignored.
     */
    public void search() {
        if (pageAdapter != null)
            pageAdapter.setText(tv_search.getText().toString().trim());
    }


    @OnClick(R.id.li_pyq)
    public void CircleOfFriends() {
        startActivity(CircleOfFriendsActivity.class);
    }


    @Override
    public void getData(boolean isShow) {
        // Titles load only once per fragment instance; later refreshes skip the request because
        // mTitleDataList stays set.
        if (mTitleDataList == null) {
            HashMap<String, String> map = getParams(true);
            map.put("type", "4");
            request(getHttp().getClassification(map), new BaseObserver<BaseList<ClassificationEntity>>() {
                @Override
                protected void onHandleSuccess(BaseList<ClassificationEntity> data) {
                    if (data.isOk()) {
                        // On an empty list mTitleDataList stays null, so the next getData call
                        // asks for the titles again.
                        if (!data.isEmpty()) {
                            mTitleDataList = new String[data.getData().size()];
                            for (int i = 0; i < data.getData().size(); i++) {
                                ClassificationEntity entity = data.getData().get(i);
                                mTitleDataList[i] = entity.getName();
                            }
                            // The indicator is set up before the adapter is attached, so titles
                            // exist when the pager starts reporting positions.
                            setViewPagerIndicator();
                            pageAdapter = new MainChild4PageAdapter(data.getData(), getChildFragmentManager(), viewPager);
                            viewPager.setAdapter(pageAdapter);
                            tv_search.requestFocus();
                        }
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            }, false);
        }


        // The unread count runs on every getData call, so the badge state is refreshed each time.
        HashMap<String, String> map = getParams(true);
        request(getHttp().getCircleFriendReadConunt(map), new BaseObserver<BaseObject<Integer>>() {
            @Override
            protected void onHandleSuccess(BaseObject<Integer> data) {
                if (data.isOk()) {
                    // Any positive count shows the badge; zero or negative hides it without taking
                    // up space.
                    if (data.getData() > 0) {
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


}
