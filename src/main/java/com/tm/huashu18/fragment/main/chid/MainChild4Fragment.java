/*
 * Shows a pull-to-refresh, load-more list of entries for one classification, using type "4". With
 * no keyword, getData calls getExhibitionList2. With a keyword, it calls searchMain2, whose
 * response nests the list one level deeper. Both success paths reset on refresh, bump the
 * inherited page counter, and treat a page under 20 items as the last. On that last page they turn
 * off load-more and append placeholder entries, as many as MApplication.getFalseDataCount() gives.
 * setText stores the keyword and reloads only once initView has created the adapter.
 */
package com.tm.huashu18.fragment.main.chid;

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
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.BaseList2;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.view.recyclerView.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class MainChild4Fragment extends BaseFragment {


    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MainChild3Adapter adapter;
    ClassificationEntity data;
    /**
     * Search keyword. An empty value selects the plain listing request instead of the search
     * request.
     */
    private String text;

    @Override
    public void initView() {
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws 0.5 dividers in the app's searchColor, with a divider after the last item but none
        // before the first.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0.5f).setDividerColor(MApplication.getInstance().getApp().searchColor).setShowFooterDivider(true).setShowHeaderDivider(false);
        listview.addItemDecoration(itemDecoration);

        // MainChild3Fragment builds the same adapter with 1 in place of this 2.
        adapter = new MainChild3Adapter(this, 2);
        listview.setAdapter(adapter);

        // A pull-down reloads from page 1, and a pull-up fetches the next page. Both go through
        // getData.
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
     * If this is called before initView, the adapter is still null, so only the keyword is stored.
     * The first later getData call picks it up.
     */
    public void setText(String text) {
        this.text = text;
        if (adapter != null) {
            getData(true);
        }
    }

    @Override
    public void getData(boolean refresh) {
        HashMap<String, String> params = getParams(true);
        params.put("page", refresh ? "1" : String.valueOf(page));
        params.put("id", data.getId());
        params.put("type", "4");


        Observable<BaseList<ActualCombatEntity>> observable = getHttp().getExhibitionList2(params);
        if (!TextUtils.isEmpty(text)) {
            // The keyword goes into the same map, so the search also sends page, id and type "4".
            params.put("keyword", text);
            request(getHttp().searchMain2(params), new BaseObserver<BaseList2<ActualCombatEntity>>() {
                @Override
                protected void onHandleSuccess(BaseList2<ActualCombatEntity> list) {
                    // On refresh, load-more is enabled again, since an earlier short page may have
                    // switched it off.
                    if (refresh) {
                        page = 1;
                        adapter.clearAll();
                        refreshLayout.setEnableLoadMore(true);

                    }
                    if (list.isEmpty()) {
                        // An empty response gets an empty list inside its nested container. This
                        // lets the size check and the padding below work on a real list.
                        list.getData().setData(new ArrayList<>());
                    }

                    int shouldSize = 20;
                    // Example: 7 items is fewer than 20, so load-more is disabled and placeholders
                    // are appended. A full 20 keeps load-more on.
                    if (list.getList().size() < shouldSize) {
                        refreshLayout.setEnableLoadMore(false);

                        // last page: pad with placeholder entries
                        int i = 0;
                        while (i < MApplication.getInstance().getFalseDataCount()) {
                            list.getList().add(new ActualCombatEntity());
                            i++;
                        }
                    }
                    // The counter advances even on a short page. For example, a refresh sends "1",
                    // sets page to 1, then bumps it to 2, so the next load-more asks for page 2.
                    page++;

                    adapter.addData(list.getList());
                    // Both indicators are stopped, because the same callback serves both the
                    // pull-down and the pull-up.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                @Override
                protected void onHandleError(Throwable e) {
                    // On failure only the indicators are stopped. The page counter and the list
                    // stay as they were.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }, false);


            // Returning here keeps the exhibition listing request from also being sent.
            return;
        }

        // Same logic as the search branch, but the items sit directly in BaseList.getData()
        // instead of a nested list.
        request(observable, new BaseObserver<BaseList<ActualCombatEntity>>() {

            @Override
            protected void onHandleSuccess(BaseList<ActualCombatEntity> list) {
                if (refresh) {
                    page = 1;
                    adapter.clearAll();
                    refreshLayout.setEnableLoadMore(true);
                }
                if (list.isEmpty()) {
                    list.setData(new ArrayList<>());
                }

                int shouldSize = 20;
                if (list.getData().size() < shouldSize) {
                    refreshLayout.setEnableLoadMore(false);

                    // last page: pad with placeholder entries
                    int i = 0;
                    while (i < MApplication.getInstance().getFalseDataCount()) {
                        list.getData().add(new ActualCombatEntity());
                        i++;
                    }
                }
                page++;

                adapter.addData(list.getData());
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

    @Override
    public void getParameter(Bundle bundle) {
        data = (ClassificationEntity) bundle.getSerializable("data");
    }

    @Override
    public int getLayout() {
        return R.layout.layout_main_fragment4;
    }
}
