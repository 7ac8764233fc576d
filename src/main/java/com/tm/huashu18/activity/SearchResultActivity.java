/*
 * Shows search results in a ViewPager of SearchResultFragment pages. With no parent_id extra, it
 * fetches the classification list and builds a leading page with parent_id and type_id "0", plus
 * one page per classification, each with a tab title, and binds a MagicIndicator tab strip to the
 * pager. With a parent_id extra, it shows a single page and hides the tab strip. The query arrives
 * in the "text" extra and reaches every page through search(), which the keyboard search key and
 * the button also call with the edited text. getData fills the pager adapter that initView
 * creates, so initView must run first.
 */
package com.tm.huashu18.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.base.BaseFragmentPagerAdapter;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.HuaClassificationEntity;
import com.tm.huashu18.fragment.SearchResultFragment;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.tools.Tools;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.li_search)
    View li_search;
    @BindView(R.id.btn_search)
    View btn_search;
    @BindView(R.id.li_indicator)
    View li_indicator;

    private String id;
    private BaseFragmentPagerAdapter searchResultPageAdapter;
    /**
     * Default tab titles. getData replaces the array when the classification request succeeds, and
     * the tab strip's adapter reads whichever array is current.
     */
    String[] mTitleDataList=new String[]{"全部","对话","惯例"};

    private String parent_id;
    /**
     * Query taken from the "text" extra in initView. getData passes it to search() once the pages
     * exist.
     */
    private String text="";

    @Override
    public int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        tv_search.setHint(MApplication.getInstance().getApp().searchText);
        li_search.setBackgroundColor(MApplication.getInstance().getApp().searchColor);
        parent_id = getIntent().getStringExtra("parent_id");
        id = getIntent().getStringExtra("id");
        text=getIntent().getStringExtra("text");
        tv_search.setText(text);
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘上的搜索键
                    search(tv_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(tv_search.getText().toString().trim());
            }
        });
        // The adapter starts empty. getData adds the pages and only then attaches the adapter to
        // the pager.
        searchResultPageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), viewPager);

    }

    public void search(String text){
        // The emptiness check reads the edit box, not the argument. Callers pass either the box's
        // trimmed text or the intent text that initView put into the box. The cast holds because
        // getData only ever adds SearchResultFragment pages.
        if (!TextUtils.isEmpty(tv_search.getText().toString().trim())) {
            if (searchResultPageAdapter==null)return;
            for (int i = 0; i < searchResultPageAdapter.getCount(); i++) {
                ((SearchResultFragment)searchResultPageAdapter.getItem(i)).setText(text);
            }
        }
    }

    @Override
    public void getData(boolean isShow) {
        // parent_id decides between the tabbed layout built from a server request and a single
        // page built at once.
        if (TextUtils.isEmpty(parent_id)) {
            request(getHttp().getHuaClassification(getParams(true)), new BaseObserver<BaseList<HuaClassificationEntity>>() {
                @Override
                protected void onHandleSuccess(BaseList<HuaClassificationEntity> huaClassificationEntityBaseList) {
                    // Titles and pages are built only for an ok, non-empty response. Otherwise
                    // nothing is added and the pager gets no adapter.
                    if (huaClassificationEntityBaseList.isOk() && !huaClassificationEntityBaseList.isEmpty()) {
                        // The titles array has one slot more than the number of classifications,
                        // because slot 0 belongs to the leading page. With 2 classifications there
                        // are 3 titles and 3 pages, and classification i goes to title i+1.
                        mTitleDataList=new String[huaClassificationEntityBaseList.getData().size()+1];
                        mTitleDataList[0]="全部";
                        SearchResultFragment fragment = new SearchResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("parent_id", "0");
                        bundle.putString("type_id", "0");
                        bundle.putString("id", id);
                        bundle.putBoolean("fromSearch", true);
                        fragment.setArguments(bundle);
                        searchResultPageAdapter.addFragment(fragment);
                        for (int i = 0; i < huaClassificationEntityBaseList.getData().size(); i++) {
                            HuaClassificationEntity entity=huaClassificationEntityBaseList.getData().get(i);
                            // Inside this branch parent_id is empty, so each ternary takes its
                            // first arm: the entity's id becomes the page's parent_id and the
                            // entity's type becomes its type_id.
                            searchResultPageAdapter.addFragment(getFragment(TextUtils.isEmpty(parent_id) ? entity.getId() : parent_id, TextUtils.isEmpty(parent_id) ? entity.getType() : entity.getId())
                               );
                            mTitleDataList[(i+1)] = entity.getName();
                        }
                        // The tab strip is bound and the query is pushed into every page before
                        // the adapter is set on the pager.
                        setViewPagerIndicator();
                        search(text);
                        viewPager.setAdapter(searchResultPageAdapter);
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            }, false);
        } else {
            // A single page needs no tabs. Its arguments carry the given parent_id, no type_id,
            // and fromSearch false.
            li_indicator.setVisibility(View.GONE);
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("parent_id", parent_id);
            bundle.putString("id", id);
            bundle.putBoolean("fromSearch", false);
            fragment.setArguments(bundle);
            searchResultPageAdapter.addFragment(fragment);
            viewPager.setAdapter(searchResultPageAdapter);
        }

    }

    /**
     * Builds one page's arguments. fromSearch is true exactly when the activity itself has no
     * parent_id, and the activity's own id is passed to every page.
     */
    Fragment getFragment(String parent_id,String typeId){
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", parent_id);
        bundle.putString("type_id", typeId);
        bundle.putString("id", this.id);
        bundle.putBoolean("fromSearch",  TextUtils.isEmpty(this.parent_id));
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    public void setViewPagerIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs across the width instead of letting them scroll, so each
        // title gets an equal share of the strip.
        commonNavigator.setAdjustMode(true);//设置true的话设置成和屏幕同宽
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null titles array by reporting zero tabs.
                if (mTitleDataList==null) return 0;
                return mTitleDataList.length;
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
                        // Tapping a title jumps the pager to that tab's index. ViewPagerHelper
                        // below syncs the strip back when the pager is swiped.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, and its colour matches the selected
                // title colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);//指示线与标题内容同宽
                indicator.setLineHeight(Tools.dp2px(getContext(), 2));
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
