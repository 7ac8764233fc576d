/*
 * Shows paged keyword search results for one category in a RecyclerView with pull-to-refresh and
 * load-more. getParameter takes the category and a type flag from the arguments. initView builds
 * the adapter and wires both gestures to getData, and setText stores the keyword and starts a
 * fresh search. Each successful page is appended to the adapter and advances the inherited page
 * counter, and a short page stops load-more.
 */
package com.tm.huashu18.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.MainChild3Adapter;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.ActualCombatEntity;
import com.tm.huashu18.entity.BaseList2;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.view.recyclerView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class Main2SearchResultFragment extends BaseFragment {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the arguments and also passed to the adapter; 1 selects request type "3", and any
     * other value selects "4".
     */
    int type;
    /**
     * Category whose id goes into every request, so it must be present in the arguments before a
     * non-empty search runs.
     */
    ClassificationEntity data;
    String text;
    private MainChild3Adapter adapter;

    @Override
    public void initView() {
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        listview.addItemDecoration(new SpaceItemDecoration(0.5f).setDividerColor(MApplication.getInstance().getApp().searchColor).setShowFooterDivider(true).setShowHeaderDivider(false));
        adapter = new MainChild3Adapter(this, type);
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
    }

    /**
     * Always starts over from page 1; calling this before initView only stores the keyword,
     * because getData returns while adapter is null.
     */
    public void setText(String text) {
        this.text = text;
        getData(true);
    }

    @Override
    public void getData(boolean refresh) {
        if (adapter == null)
            return;
        adapter.setText(text);
        // An empty keyword clears the shown rows and sends no request at all.
        if (TextUtils.isEmpty(text)) {
            adapter.clearAll();
            return;
        }
        HashMap<String, String> params = getParams(true);
        // Refresh asks for page 1; load-more sends the counter that the previous success advanced.
        params.put("page", refresh ? "1" : String.valueOf(page));
        params.put("id", data.getId());
        if (!TextUtils.isEmpty(text))
            params.put("keyword", text);
        params.put("type", type == 1 ? "3" : "4");
        // Filled like MainChild3Fragment's keyword branch: a page under 20 rows ends load-more and
        // gets the placeholder rows.
        request(getHttp().searchMain2(params), new BaseObserver<BaseList2<ActualCombatEntity>>() {
            @Override
            protected void onHandleSuccess(BaseList2<ActualCombatEntity> list) {
                // The list is cleared only once the new first page arrives, so on failure the old
                // rows stay.
                if (refresh) {
                    page = 1;
                    adapter.clearAll();
                    refreshLayout.setEnableLoadMore(true);
                }
                // Gives an empty or missing payload an empty list, so the size check and getList
                // below work.
                if (list.isEmpty()) {
                    list.getData().setData(new ArrayList<>());
                }
                if (list.getList().size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                    for (int i = 0; i < MApplication.getInstance().getFalseDataCount(); i++) {
                        list.getList().add(new ActualCombatEntity());
                    }
                }
                // E.g. a full 20-row first page leaves page at 2, which the next load-more sends.
                page++;
                adapter.addData(list.getList());
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            // Only stops the indicators; rows, page and load-more state stay as they were.
            @Override
            protected void onHandleError(Throwable e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, false);
    }

    @Override
    public void getParameter(Bundle args) {
        type = args.getInt("type");
        data = (ClassificationEntity) args.getSerializable("data");
    }

    @Override
    public int getLayout() {
        return R.layout.layout_search_result2;
    }
}
