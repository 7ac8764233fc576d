/*
 * Search entry screen with a text box, a list of saved search history, and a three-column grid of
 * server-supplied keywords shown in that list's header. Pressing the keyboard search key or the
 * search button, tapping a keyword, or tapping a history row each opens SearchResultActivity with
 * the query in the "text" extra. Typed queries and tapped history rows are also moved to the top
 * of the history list through SearchHistoryDao. initView creates the adapters and views that
 * getData later fills, so getData relies on initView having run first.
 */
package com.tm.huashu18.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.SearchHistoryAdapter;
import com.tm.huashu18.adapter.SearchKeywordAdapter;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.dao.SearchHistoryDao;
import com.tm.huashu18.dao.entity.SearchHistoryEntity;
import com.tm.huashu18.dialog.MyOnItemClickListener;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.SearchKeyworEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.view.recyclerView.GridSpacesItemDecoration;
import com.tm.huashu18.view.recyclerView.MyRecyclerView;
import com.tm.huashu18.view.recyclerView.SpaceItemDecoration;

import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.searchlist)
    MyRecyclerView searchlist;
    @BindView(R.id.li_search_parent)
    View li_search_parent;
    @BindView(R.id.btn_search)
    View btn_search;
    /**
     * Holds the hot keywords for the header grid; getData appends server results to it.
     */
    SearchKeywordAdapter searchKeywordAdapter;
    /**
     * Persistent store for history rows; search() adds to it and history clicks update an entry's
     * time through it.
     */
    SearchHistoryDao searchHistoryDao;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Keyword section inside the header; it starts GONE and only getData makes it visible.
     */
    private View li_keyword;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // The hint text and the bar's background colour come from app-wide settings rather than
        // from the layout.
        tv_search.setHint(MApplication.getInstance().getApp().searchText);
        li_search_parent.setBackgroundColor(MApplication.getInstance().getApp().searchColor);
        // The header is inflated with no parent, so it gets no layout params from a container; the
        // next line supplies full-width, wrap-height params explicitly.
        View header = getLayoutInflater().inflate(R.layout.search_head, null);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        li_keyword = header.findViewById(R.id.li_keyword);
        li_keyword.setVisibility(View.GONE);
        RecyclerView recyclerView = header.findViewById(R.id.listview);
        // Overriding generateLayoutParams gives every grid cell full width and wrap-content
        // height, whatever params the child view carried.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        // The last argument matches the three-column span count set on the layout manager above.
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(10, 10, 3));
        // Auto-measure lets this inner grid size itself to its content, because it sits inside a
        // header row of the outer history list.
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        searchKeywordAdapter = new SearchKeywordAdapter(this);
        recyclerView.setAdapter(searchKeywordAdapter);
        searchKeywordAdapter.setOnItemClickListener(new MyOnItemClickListener<SearchKeyworEntity>() {
            @Override
            public void onItemClick(SearchKeyworEntity item, int position) {
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("text", item.getKeyword()));
            }
        });

        searchlist.setLayoutManager(new LinearLayoutManager(getContext()));
        searchlist.addItemDecoration(new SpaceItemDecoration(1.0F)
                .setDividerColor(getResources().getColor(R.color.divider_color)).setShowFooterDivider(true));
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        // The header is added before the adapter is attached to the list, so it appears as the
        // list's first row.
        searchHistoryAdapter.addHeaderView(header);
        searchlist.setAdapter(searchHistoryAdapter);
        searchHistoryDao = new SearchHistoryDao("1");
        // Stored history is loaded once here; after that the adapter is kept in step by hand in
        // search() and the history click handler, not by reloading.
        List<SearchHistoryEntity> histroyList = searchHistoryDao.getAll();
        searchHistoryAdapter.addData(histroyList);

        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other IME action returns false
                // and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘上的搜索键
                    search();
                    return true;
                }
                return false;
            }
        });
        searchHistoryAdapter.setOnItemClickListener(new MyOnItemClickListener<SearchHistoryEntity>() {
            @Override
            public void onItemClick(SearchHistoryEntity item, int position) {
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("text", item.getText()));
                // Refreshes the stored time, then moves the row to the top by removing it and
                // reinserting it at index 0, so the list keeps no duplicate.
                searchHistoryDao.updateTime(item);
                searchHistoryAdapter.remove(item);
                searchHistoryAdapter.addToFirst(item);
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
        // Whitespace-only input is ignored: "  " trims to empty, so nothing opens and nothing is
        // stored.
        if (!TextUtils.isEmpty(tv_search.getText().toString().trim())) {//把输入内容存入搜索历史，并移到列表最前面
            startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("text", tv_search.getText().toString().trim()));
            SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
            searchHistoryEntity.setText(tv_search.getText().toString().trim());
            // add may return null, in which case the on-screen history is left unchanged.
            // Otherwise any row with the same text is removed before the new entity goes first.
            // For example, history ["a","b"] after searching "b" becomes ["b","a"].
            SearchHistoryEntity entity = searchHistoryDao.add(searchHistoryEntity);
            if (entity != null) {
                int position = searchHistoryAdapter.getIndexByText(entity.getText());
                if (position > -1) {
                    searchHistoryAdapter.removeByPosition(position);
                }
                searchHistoryAdapter.addToFirst(entity);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void getData(boolean isShow) {
        // Keywords are appended to whatever the adapter already holds. The section appears only
        // when the adapter then has at least one item, so an empty response leaves it hidden.
        request(getHttp().getSearchKeyword(), new BaseObserver<BaseList<SearchKeyworEntity>>() {
            @Override
            protected void onHandleSuccess(BaseList<SearchKeyworEntity> response) {
                searchKeywordAdapter.addData(response.getData());
                if (searchKeywordAdapter.getDataCount() > 0) {
                    li_keyword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {

            }
        });
    }
}
