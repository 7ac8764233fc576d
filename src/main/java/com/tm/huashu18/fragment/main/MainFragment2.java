package com.tm.huashu18.fragment.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.CircleOfFriendsActivity;
import com.tm.huashu18.activity.SearchActivity;
import com.tm.huashu18.adapter.Main2Adapter;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.TitleClassificationEntity;
import com.tm.huashu18.retrofit.BaseObserver;

import java.util.HashMap;

public class MainFragment2 extends BaseFragment {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.searchlist)
    RecyclerView searchlist;
    @BindView(R.id.tv_read_state)
    TextView tv_read_state;
    @BindView(R.id.li_search_parent)
    View li_search_parent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    View li_pyq;
    private Main2Adapter adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_main_fragment2;
    }

    @Override
    public void initView() {
        tv_search.setHint(MApplication.getInstance().getApp().searchText);
        li_search_parent.setBackgroundColor(MApplication.getInstance().getApp().searchColor);
        searchlist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Main2Adapter(MainFragment2.this);

        searchlist.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTitleClassification();

            }
        });

    }

    //pyq
    @OnClick(R.id.li_pyq)
    public void CircleOfFriends() {
        startActivity(CircleOfFriendsActivity.class);
    }

    //search
    @OnClick(R.id.li_search)
    public void search() {
        startActivity(SearchActivity.class);
    }

    public void getTitleClassification() {
        HashMap<String, String> params = getParams(true);
        request(getHttp().getTitleClassification(params), new BaseObserver<BaseList<TitleClassificationEntity>>() {
            @Override
            protected void onHandleSuccess(BaseList<TitleClassificationEntity> response) {
                if (response.isOk())
                    adapter.setData(response.getData());
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onHandleError(Throwable e) {
                refreshLayout.finishRefresh();
            }
        }, false);
    }

    @Override
    public void getData(boolean isRefresh) {
        if (adapter.getDataCount() == 0)
            getTitleClassification();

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
