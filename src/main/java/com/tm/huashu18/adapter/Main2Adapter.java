/*
 * Adapter for a two-level category list. Each row shows a parent category title above a
 * three-column nested `RecyclerView` of its child entries. `initItemView` builds the holder, which
 * sets up the nested grid once. `bindData` fills the title and hands the children to a
 * `Main2ChildAdapter`. Tapping a child opens the search result screen with the parent id and the
 * child id, both passed as strings.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.activity.SearchResultActivity;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dialog.MyOnItemClickListener;
import com.tm.huashu18.entity.TitleClassificationEntity;
import com.tm.huashu18.view.recyclerView.GridSpacesItemDecoration;

import java.util.List;

public class Main2Adapter extends BaseRecyclerViewAdapter<TitleClassificationEntity> {
    public Main2Adapter(Object host) {
        super(host);
    }

    public Main2Adapter(Context context, List<TitleClassificationEntity> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_main2, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        final TitleClassificationEntity data = getItem(position);
        myHolder.tv_title.setText(data.getName());
        Main2ChildAdapter childAdapter;
        // A recycled holder already owns a child adapter, so it is reused instead of replaced.
        // Only its data and listener change per bind.
        if (myHolder.listview.getAdapter() == null) {
            childAdapter = new Main2ChildAdapter(getContext());
            myHolder.listview.setAdapter(childAdapter);
        } else {
            childAdapter = (Main2ChildAdapter) myHolder.listview.getAdapter();
        }
        childAdapter.setData(data.getSon());
        // A new listener is installed on every bind. Its captured `data` is therefore always the
        // parent currently shown in this row, not the one the holder was first built for.
        childAdapter.setOnItemClickListener(new MyOnItemClickListener<TitleClassificationEntity.SonBean>() {
            @Override
            public void onItemClick(TitleClassificationEntity.SonBean son, int childPosition) {
                // Numeric ids are turned into strings by concatenating with `""`. For example,
                // parent id 5 and child id 12 go out as extras "5" and "12".
                startActivity(new Intent(getContext(), SearchResultActivity.class)
                        .putExtra("parent_id", data.getId() + "")
                        .putExtra("id", son.getId() + ""));
            }
        });
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.listview)
        RecyclerView listview;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Three columns. The override makes any child with foreign layout params fill the
            // column width and wrap its height.
            GridLayoutManager mgr = new GridLayoutManager(getContext(), 3) {
                @Override
                public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            // The spacing decoration is added in the constructor, so it is added once per holder.
            // Adding it in `bindData` would stack another decoration each time the row is
            // recycled.
            listview.addItemDecoration(new GridSpacesItemDecoration(10, 10, 3));
            // Auto-measure lets the nested grid size itself to its content inside the outer list.
            mgr.setAutoMeasureEnabled(true);
            listview.setLayoutManager(mgr);
        }
    }

}
