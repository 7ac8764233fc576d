/*
 * Lists paged search results in a ListView with pull-to-refresh and load-more, above a label
 * filled by the remark request. getParameter reads the category ids and the fromSearch flag.
 * initView builds the adapter, wires both gestures to getData and fetches the remark once, and
 * setText starts a fresh search for a non-empty keyword. getData picks one of three endpoints from
 * fromSearch and the keyword, and each reply appends rows and may advance the inherited page
 * counter.
 */
package com.tm.huashu18.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.SearchResultAdapter2;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.RemarkEntity;
import com.tm.huashu18.entity.SearchResultEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.tools.Tools;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView2)
    ListView listView2;
    private SearchResultAdapter2 adapter;
    String text;
    String parent_id;
    String id;
    boolean fromSearch;// false:来自分类搜索,true:来自搜索
    @BindView(R.id.text)
    TextView text2;
    private String type_id;

    /**
     * Missing string arguments become empty strings; a missing fromSearch reads as false, the
     * category path.
     */
    @Override
    public void getParameter(Bundle args) {
        parent_id = args.getString("parent_id", "");
        id = args.getString("id", "");
        type_id = args.getString("type_id", "");
        fromSearch = args.getBoolean("fromSearch");
    }

    @Override
    public void initView() {
        adapter = new SearchResultAdapter2(this);
        listView2.setAdapter(adapter);
        listView2.setDivider(new ColorDrawable(MApplication.getInstance().getApp().searchColor));
        listView2.setDividerHeight(Tools.dp2px(getContext(), 1));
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
        remark();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_search_result;
    }

    /**
     * An empty keyword neither fetches nor clears, so earlier results stay on screen.
     */
    public void setText(String text) {
        this.text = text;
        if (TextUtils.isEmpty(text))
            return;
        getData(true);
    }

    /**
     * The label only changes when the reply is ok and carries a non-empty intro; errors are
     * ignored and leave the label as laid out.
     */
    public void remark() {
        BaseObserver<BaseObject<RemarkEntity>> remarkObserver = new BaseObserver<BaseObject<RemarkEntity>>() {

            @Override
            protected void onHandleSuccess(BaseObject<RemarkEntity> object) {
                if (object.isOk() && object.getData() != null && !TextUtils.isEmpty(object.getData().getIntro())) {
                    text2.setText(object.getData().getIntro());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {

            }
        };
        request(getHttp().remark(getParams(true)), remarkObserver, false);
    }

    @Override
    public void getData(final boolean refresh) {
        if (adapter == null)
            return;
        // Unlike Main2SearchResultFragment, a refresh empties the list before the request, so a
        // failed refresh leaves it empty.
        if (refresh) {
            adapter.clearAll();
            adapter.setText(text);
        }
        HashMap<String, String> params = getParams(true);
        // When the user info asks for login, the common parameters are dropped and only the fields
        // added below are sent.
        if (MApplication.getInstance().getUserInfo() != null && MApplication.getInstance().getUserInfo().isNeedLogin()){
            params.clear();
        }
        params.put("page", refresh ? "1" : String.valueOf(page));
        if (!TextUtils.isEmpty(text)) {
            params.put("keyword", text);
        }
        // Both paths send type "2"; the search path passes parent_id under the key type_id instead
        // of sending id and parent_id.
        if (!fromSearch) {
            params.put("type", "2");
            params.put("id", id);
            params.put("parent_id", parent_id);
        } else {
            params.put("type", "2");
            params.put("type_id", parent_id);
        }

        // Without a keyword this is search2 for the search entry and search for category browsing.
        Observable<BaseList<SearchResultEntity>> observableSearch = fromSearch ? getHttp().search2(params) : getHttp().search(params);
        // 分类搜索且带关键字时走 search3
        Observable<BaseList<SearchResultEntity>> observableDo = !fromSearch && !TextUtils.isEmpty(text) ? getHttp().search3(params) : observableSearch;

        request(observableDo, new BaseObserver<BaseList<SearchResultEntity>>() {
            @Override
            protected void onHandleSuccess(BaseList<SearchResultEntity> list) {
                // An ok reply is paged like Main2SearchResultFragment's; on refresh page is reset
                // and load-more is re-enabled.
                if (list.isOk()) {
                    if (refresh) {
                        page = 1;
                        refreshLayout.setEnableLoadMore(true);
                        adapter.clearAll();
                    }
                    if (list.isEmpty())
                        list.setData(new ArrayList<SearchResultEntity>());
                    // A page under 20 rows is taken as the last: load-more stops and
                    // getFalseDataCount() placeholder rows follow it.
                    if (list.getData().size() < 20) {
                        refreshLayout.setEnableLoadMore(false);
                        for (int i = 0;i < MApplication.getInstance().getFalseDataCount();i++){
                            list.getData().add(new SearchResultEntity());
                        }
                    }
                    // E.g. a full 20-row first page leaves page at 2 for the next load-more
                    // request.
                    page++;
                    adapter.addData(list.getData());
                } else {
                    showToast(list.getMsg());
                    refreshLayout.setEnableLoadMore(false);

                    ArrayList<SearchResultEntity> arr = new ArrayList<SearchResultEntity>();
                    for (int i = 0;i < MApplication.getInstance().getFalseDataCount();i++){
                        arr.add(new SearchResultEntity());
                    }
                    adapter.addData(arr);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            // Only stops the indicators; rows, page and load-more state are left as they were.
            @Override
            protected void onHandleError(Throwable e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }, true);
    }
}
