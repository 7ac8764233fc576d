/*
 * Lists posts. Each row shows the nickname, content, time, avatar and a nested three-column grid
 * of the post's images. The holder sets up the grid's layout and spacing once, when it is created.
 * bindData then reuses one image adapter per holder and only swaps its data, so recycled rows do
 * not build new adapters.
 */
package com.tm.huashu18.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.entity.CircleOfFriendsEntity;
import com.tm.huashu18.tools.ImageLoadUtil;
import com.tm.huashu18.tools.Tools;
import com.tm.huashu18.view.recyclerView.GridSpacesItemDecoration;

public class CircleOfFriendsAdapter extends BaseRecyclerViewAdapter<CircleOfFriendsEntity> {

    public CircleOfFriendsAdapter(Object host) {
        super(host);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the parent's layout params without
        // adding the view; RecyclerView attaches it itself.
        View view = getLayoutInflater().inflate(R.layout.item_circle_of_friends, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder) holder;
        CircleOfFriendsEntity entity = getItem(position);

        CircleOfFriendsImageAdapter adapter;
        // The first bind of a holder creates the nested adapter. Later binds of the recycled
        // holder reuse it, and only setData changes.
        if (viewHolder.listview.getAdapter() == null) {
            adapter = new CircleOfFriendsImageAdapter(getContext());
            viewHolder.listview.setAdapter(adapter);
        } else {
            adapter = (CircleOfFriendsImageAdapter) viewHolder.listview.getAdapter();
        }
        adapter.setData(entity.getImage());
        viewHolder.tv_name.setText(entity.getNickname());
        viewHolder.tv_content.setText(entity.getContent());
        viewHolder.tv_time.setText(entity.getUp_time());
        // The raw photo value goes through getFacePath before loading, so the entity holds a path,
        // not a full address.
        ImageLoadUtil.loadImage(viewHolder.image_head, Tools.getFacePath(entity.getPhoto()));
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listview)
        RecyclerView listview;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.image_head)
        ImageView image_head;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Three columns. The 5, 5, 3 decoration is added here, once, because adding it in
            // bindData would stack another decoration on every bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            listview.addItemDecoration(new GridSpacesItemDecoration(5, 5, 3));
            // Auto-measure lets the nested grid size itself to its rows inside the scrolling list.
            gridLayoutManager.setAutoMeasureEnabled(true);
            listview.setLayoutManager(gridLayoutManager);
        }
    }
}
