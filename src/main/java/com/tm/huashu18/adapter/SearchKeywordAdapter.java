/*
 * Shows SearchKeyworEntity items as item_search_keyword rows, each displaying the entity's
 * keyword, and every row uses MyHolder.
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
import com.tm.huashu18.entity.SearchKeyworEntity;

import java.util.List;

public class SearchKeywordAdapter extends BaseRecyclerViewAdapter<SearchKeyworEntity> {

    public SearchKeywordAdapter(Object host) {
        super(host);
    }

    public SearchKeywordAdapter(Context context, List<SearchKeyworEntity> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // No parent is passed to the inflater, so the layout_ attributes on the row's root are not
        // applied when the row is created.
        View itemView = getLayoutInflater().inflate(R.layout.item_search_keyword,null);
        return new MyHolder(itemView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on initItemView returning MyHolder for every position, since getViewType
        // is not overridden here.
        MyHolder myHolder = (MyHolder) holder;
        SearchKeyworEntity data = getItem(position);
        myHolder.text.setText(data.getKeyword());
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        TextView text;
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
