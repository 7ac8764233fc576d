/*
 * Fills the nested grid inside each `Main2Adapter` row. Each cell shows the name of one child
 * category. The outer adapter creates this adapter, supplies its list through `setData` and
 * installs the click listener. This class only inflates cells and sets their text.
 */
package com.tm.huashu18.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.entity.TitleClassificationEntity;

public class Main2ChildAdapter extends BaseRecyclerViewAdapter<TitleClassificationEntity.SonBean> {
    public Main2ChildAdapter(Object host) {
        super(host);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own `layout_` attributes are not
        // applied. The cell's size then comes from params the nested grid's layout manager
        // assigns.
        View v = getLayoutInflater().inflate(R.layout.item_search_keyword, null);
        return new MyHolder(v);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // `position` indexes the list last passed to `setData` by the outer adapter.
        final TitleClassificationEntity.SonBean data = getItem(position);
        myHolder.text.setText(data.getName());
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
