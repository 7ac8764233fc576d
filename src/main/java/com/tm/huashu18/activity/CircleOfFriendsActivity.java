/*
 * Shows the friend-circle posts in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * reloads page 1 and pull-up loads the next page, and both go through getData. Those two paths
 * share the page counter, which only moves forward after an ok reply. Opening the screen also
 * calls setReadState2 with the token.
 */
package com.tm.huashu18.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.CircleOfFriendsAdapter;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.CircleOfFriendsEntity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.retrofit.BaseObserver;

import java.util.HashMap;

/**
 * 朋友圈: posts 20 a page; opening the screen marks the notices read.
 */
public class CircleOfFriendsActivity extends BaseActivity {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CircleOfFriendsAdapter adapter;
    /**
     * Next page to load.
     */
    int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_circle_of_friends;
    }

    @Override
    public void initView() {
        setTitle("朋友圈");
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CircleOfFriendsAdapter(this);
        listview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }
        });
        // The reply is not used; nothing happens on success or on failure.
        request(getHttp().setReadState2(getParams(true)), new BaseObserver<ResponseEntity>() {
            @Override
            protected void onHandleSuccess(ResponseEntity responseEntity) {
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        }, false, false);
    }

    @Override
    public void getData(final boolean refresh) {
        HashMap<String, String> params = getParams(true);
        // A refresh always asks for page 1 but leaves page unchanged until an ok reply arrives, so
        // a failed refresh keeps the old position for load-more.
        params.put("page", refresh ? "1" : String.valueOf(page));
        request(getHttp().getCircleOfFriends(params), new BaseObserver<BaseList<CircleOfFriendsEntity>>() {
            @Override
            protected void onHandleSuccess(BaseList<CircleOfFriendsEntity> list) {
                if (list.isOk()) {
                    // A successful refresh replaces the list and turns load-more back on after an
                    // earlier short page turned it off.
                    if (refresh) {
                        page = 1;
                        adapter.clearAll();
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // A page under 20 posts is the last one.
                    if (list.isEmpty() || list.getData().size() < 20) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // Example: a refresh that returns 20 posts sets page to 1, then 2. A load-more
                    // then sends 2 and, if 7 posts come back, appends them, turns load-more off
                    // and leaves page at 3.
                    page++;
                    adapter.addData(list.getData());
                } else {
                    showToast(list.getMsg());
                }
                // Both spinners are stopped whatever the result, since either gesture may have
                // started this call.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onHandleError(Throwable e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, false);
    }
}
