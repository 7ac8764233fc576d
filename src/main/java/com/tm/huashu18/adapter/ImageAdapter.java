/*
 * Adapts a list of strings to rows of the image-item layout, without reading the strings
 * themselves; only their count sets the number of rows. Tapping any row builds a fixed list of two
 * image addresses and calls Tools.showImage with the host activity, that list and the tapped row's
 * position as the starting index.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Adds three entries, so an adapter built from only a host shows three rows before any other
     * data is added.
     */
    public ImageAdapter(Object host) {
        super(host);
        addData("a");
        addData("a");
        addData("a");
    }

    public ImageAdapter(Context context, List<String> list) {
        super(context, list);
    }


    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params declared on the layout's root are not
        // applied to the row.
        View view = getLayoutInflater().inflate(R.layout.item_main1_chid_image, null);
        return new MyHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {


        MyHolder myHolder = (MyHolder) holder;

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each tap and is the same for every row; only the position
                // passed along differs.
                ArrayList<String> urls = new ArrayList<>();
                urls.add("http://img.zcool.cn/community/0117e2571b8b246ac72538120dd8a4.jpg@1280w_1l_2o_100sh.jpg");
                urls.add("http://img.zcool.cn/community/0117e2571b8b246ac72538120dd8a4.jpg@1280w_1l_2o_100sh.jpg");
                Tools.showImage(getActivity(), urls, position);
            }
        });

    }


    public class MyHolder extends RecyclerView.ViewHolder {


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
