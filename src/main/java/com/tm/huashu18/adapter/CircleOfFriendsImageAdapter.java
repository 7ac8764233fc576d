/*
 * Shows a grid of image paths. Each cell loads the path prefixed with IMAGE_URL. Tapping a cell
 * opens the image viewer on the full list, starting at the tapped index.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.Tools;
import com.tm.huashu18.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleOfFriendsImageAdapter extends BaseRecyclerViewAdapter<String> {

    public CircleOfFriendsImageAdapter(Object host) {
        super(host);
    }

    public CircleOfFriendsImageAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes in the XML are not applied, so the
        // cell uses default layout params.
        View convertView = getLayoutInflater().inflate(R.layout.item_circle_of_friends_image, null);
        return new MyHolder(convertView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt at tap time from the adapter's current data. For example,
                // ["a.jpg", "b.jpg"] with the second cell tapped gives two full URLs and position
                // 1.
                ArrayList<String> imageUrl = new ArrayList<>();
                for (String url : data) {
                    imageUrl.add(RetrofitFactory.IMAGE_URL + url);
                }
                Tools.showImage(getActivity(), imageUrl, position);
            }
        });
        // getItem gives a relative path, so the server prefix is added before loading.
        viewHolder.image.loadImage(RetrofitFactory.IMAGE_URL + getItem(position));
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundImageView image;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
