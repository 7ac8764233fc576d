/*
 * Lists SearchHistoryEntity records as item_search_history rows, each showing the entry's text,
 * and lets callers find where a given text sits in the current data.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dao.entity.SearchHistoryEntity;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<SearchHistoryEntity> {
    public SearchHistoryAdapter(Object host) {
        super(host);
    }

    public SearchHistoryAdapter(Context context, List<SearchHistoryEntity> data) {
        super(context, data);
    }

    /**
     * Scans getDataCount() items in order and compares them with equals. It returns the first
     * matching index, so the earliest of several duplicates wins, and -1 when nothing matches or
     * the list is empty. An entity whose getText() is null throws NullPointerException.
     */
    public int getIndexByText(String text) {
        int index = -1;
        for (int i = 0; i < getDataCount(); i++) {
            SearchHistoryEntity entity = getItem(i);
            if (entity.getText().equals(text)) {
                return i;
            }
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView and leaves attaching to the RecyclerView.
        View itemView = getLayoutInflater().inflate(R.layout.item_search_history,parent,false);
        return new MyHolder(itemView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {
        // The unchecked cast holds because initItemView only creates MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        SearchHistoryEntity data = getItem(position);
        myHolder.text.setText(data.getText());
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
