/*
 * Lists groups of ProductEntity, one row per group: each row holds a nested vertical RecyclerView
 * driven by Main1ChildAdapter, plus a date label. On binding, a recycled row keeps the child
 * adapter it already has and only swaps its data; a new one is created only the first time a
 * holder is bound. The date is taken from the first entity of the group, so each group must hold
 * at least one item.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter2;
import com.tm.huashu18.entity.ProductEntity;
import com.tm.huashu18.tools.TimeTool;

import java.util.List;

public class Main1Adapter extends BaseRecyclerViewAdapter2<ProductEntity> {

    public Main1Adapter(Object host) {
        super(host);

    }

    public Main1Adapter(Context context, List<List<ProductEntity>> list) {
        super(context, list);
    }


    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row's layout params are built
        // for the outer RecyclerView without attaching the view yet.
        View view = getLayoutInflater().inflate(R.layout.item_main1, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {

        MyHolder myHolder = (MyHolder) holder;
        // Reusing the attached adapter avoids building a new nested adapter every time a row
        // scrolls back into view.
        if (myHolder.listview.getAdapter() == null) {
            myHolder.listview.setAdapter(new Main1ChildAdapter(getContext(), getItem(position)));
        } else {
            Main1ChildAdapter adapter = (Main1ChildAdapter) myHolder.listview.getAdapter();
            adapter.setData(getItem(position));
        }

        // up_time is multiplied by 1000 as seconds to milliseconds; e.g. 1500000000 becomes
        // 1500000000000 before formatting as yyyy-MM-dd, and the 1000L literal makes the product a
        // long so it cannot overflow an int.
        myHolder.tv_time.setText(TimeTool.formatLong(getItem(position).get(0).getUp_time() * 1000L, "yyyy-MM-dd"));
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listview)
        RecyclerView listview;
        @BindView(R.id.tv_time)
        TextView tv_time;
        TextView text;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Nested items get full-width, wrap-content params by default, so each child row
            // stretches across the outer row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };

            // With nested scrolling off and auto-measure on, the inner list measures to the height
            // of all its items and moves with the outer list instead of scrolling on its own.
            listview.setNestedScrollingEnabled(false);
            layoutManager.setAutoMeasureEnabled(true);
            listview.setLayoutManager(layoutManager);
        }
    }

}
