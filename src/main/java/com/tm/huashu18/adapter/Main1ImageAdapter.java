/*
 * Fills the cells of an image grid from a list of image paths: each cell inflates the image-item
 * layout and loads RetrofitFactory.IMAGE_URL followed by its path into a RoundImageView.
 * Main1ChildAdapter creates one of these per grid row and swaps its data when the row is reused.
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
import com.tm.huashu18.view.RoundImageView;

import java.util.List;

public class Main1ImageAdapter extends BaseRecyclerViewAdapter<String> {

    public Main1ImageAdapter(Object host) {
        super(host);

    }
    public Main1ImageAdapter(Context context, List<String> list) {
        super(context, list);
    }




    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's declared layout params are not applied to the
        // cell.
        View view = getLayoutInflater().inflate(R.layout.item_main1_chid_image, null);
        return new MyHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {

        MyHolder myHolder = (MyHolder) holder;
        // Paths are joined to IMAGE_URL with no separator added, so a path p loads IMAGE_URL
        // immediately followed by p.
        myHolder.image.loadImage(RetrofitFactory.IMAGE_URL+getItem(position));

    }


    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundImageView image;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
