/*
 * Shows ExhibitionEntity items in a RecyclerView, one item_main3_chid row per entity held by the
 * base adapter. Each bind fills in the source, the title and the read count. It loads an image
 * from RetrofitFactory.IMAGE_URL joined with the entity's image path, hides the video marker, and
 * sets a click listener. That listener opens WebActivity for the entity with type 2.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.entity.ExhibitionEntity;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.view.RoundImageView;

import java.util.List;

public class MainChild4Adapter extends BaseRecyclerViewAdapter<ExhibitionEntity> {

    public MainChild4Adapter(Object host) {
        super(host);
    }

    public MainChild4Adapter(Context context, List<ExhibitionEntity> data) {
        super(context, data);
    }

    /**
     * Defers to the base class, so every row gets the same view type and initItemView always
     * builds a MyHolder.
     */
    @Override
    public int getViewType(int position) {
        return super.getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the inflater does not apply the row root's layout_
        // attributes against the RecyclerView.
        View itemView = getLayoutInflater().inflate(R.layout.item_main3_chid,null);
        return new MyHolder(itemView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            // Declared final so the click listener below can capture the entity bound in this
            // pass; a later rebind installs a new listener.
            final ExhibitionEntity data = getItem(position);
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_source.setText(data.getSource());
            myHolder.tv_title.setText(data.getTitle());
            // Set on every bind because holders are reused; rows in this adapter never show the
            // video marker.
            myHolder.li_video.setVisibility(View.GONE);
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending "" makes the id a String extra, e.g. id 15 becomes "15", while
                    // type travels as the int 2.
                    startActivity(new Intent(getContext(), WebActivity.class)
                            .putExtra("id",data.getId()+"")
                            .putExtra("type",2));
                }
            });
            // Plain concatenation: no separator is inserted between the base URL and the stored
            // path.
            myHolder.image.loadImage(RetrofitFactory.IMAGE_URL+data.getImage());
            myHolder.tv_read_count.setText(data.getBrowse());
        }else if (holder instanceof DialogHolder){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDialog mDialog = new MDialog();
                    mDialog.getWxDialog();
                }
            });
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.li_video)
        View li_video;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.image)
        RoundImageView image;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class DialogHolder extends RecyclerView.ViewHolder{

        public DialogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
