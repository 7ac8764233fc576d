/*
 * Shows one group of ProductEntity items in one of two row styles: MyHolder, with a three-column
 * image grid driven by Main1ImageAdapter, and MyHolder2, with a single cover image and a divider.
 * getViewType returns 1 for every position, so every row uses MyHolder2. Both styles show title,
 * source, browse and praise counts, and an unread marker that appears only when the user is logged
 * in and the item's is_read is 0. Taps open WebActivity and, when logged in, mark the item read
 * and redraw the whole list.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dialog.MyOnItemClickListener;
import com.tm.huashu18.entity.ProductEntity;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.view.RoundImageView;
import com.tm.huashu18.view.recyclerView.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Main1ChildAdapter extends BaseRecyclerViewAdapter<ProductEntity> {
    /**
     * Read once in the constructor from whether the app holds user info; a later log-in or log-out
     * is not seen by an adapter that already exists.
     */
    boolean login=false;

    public Main1ChildAdapter(Context context, List<ProductEntity> list) {
        super(context, list);
        login= MApplication.getInstance().getUserInfo()!=null;
    }


    public Main1ChildAdapter(Object host) {
        super(host);
        login= MApplication.getInstance().getUserInfo()!=null;
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {

        // Type 1 gets the single-image layout, with params set by hand; any other type falls back
        // to the grid layout.
        if (viewType == 1) {
            View view = getLayoutInflater().inflate(R.layout.item_main1_chid_2, null);
            // Set by hand because the view was inflated without a parent.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new MyHolder2(view);
        }
        View view = getLayoutInflater().inflate(R.layout.item_main1_chid, null);
        return new MyHolder(view);

    }

    @Override
    public int getViewType(int position) {
        // Every position gives 1, so initItemView only ever builds MyHolder2 rows.
        return 1;
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {


        // Final so the click listeners below can read and update the entity bound at this
        // position.
        final ProductEntity data = getItem(position);

        if (holder instanceof MyHolder) {

            Main1ImageAdapter adapter = null;
            MyHolder myHolder = (MyHolder) holder;

            // A recycled holder keeps its grid adapter and only gets the new image list, rather
            // than a fresh adapter on each bind.
            if (myHolder.listview.getAdapter() == null) {

                adapter = new Main1ImageAdapter(getContext(), data.getImageList());
                myHolder.listview.setAdapter(adapter);
            } else {
                adapter = (Main1ImageAdapter) myHolder.listview.getAdapter();
                adapter.setData(data.getImageList());
            }

            // Set on every bind so a tap on the grid acts on the entity bound now, not one from an
            // earlier use of the holder.
            adapter.setOnItemClickListener(new MyOnItemClickListener<String>() {
                @Override
                public void onItemClick(String item, int itemPosition) {

                    // Marking read changes only the local entity; notifyDataSetChanged redraws all
                    // rows so the unread marker of this item disappears.
                    if (login) {
                        data.setIs_read(1);
                        notifyDataSetChanged();
                    }

                    // is_link 2 opens WebActivity with type 4, the entity's link and mtype "1";
                    // any other value opens type 1 by id alone.
                    if (data.getIs_link() == 2) {

                        startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("type", 4)
                                .putExtra("url", data.getLink())
                                .putExtra("id", "" + data.getId()).putExtra("mtype" ,"1"));
                    } else {
                        startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("id", "" + data.getId()).putExtra("type" ,1));
                    }

                }
            });

            // A tap on the row outside the grid always opens type 1 by id, whatever is_link holds.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (login) {
                        data.setIs_read(1);
                        notifyDataSetChanged();
                    }
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("id", "" + data.getId()).putExtra("type" ,1));
                }
            });


            myHolder.tv_title.setText(data.getTitle());
            myHolder.tv_desc.setText(data.getSource());

            // INVISIBLE keeps the marker's space in the layout. When logged in, the next line
            // decides again: is_read 0 shows it, and e.g. is_read 1 hides it.
            myHolder.tv_read_state.setVisibility(login? View.VISIBLE : View.INVISIBLE);
            if (login)
                myHolder.tv_read_state.setVisibility(data.getIs_read() == 0 ? View.VISIBLE : View.INVISIBLE);
            myHolder.tv_read_count.setText(data.getBrowse());
            // Appending "" turns the praise value into text before it is shown.
            myHolder.tv_dz_count.setText(data.getPraise() + "");


        } else if (holder instanceof MyHolder2) {

            MyHolder2 myHolder2 = (MyHolder2) holder;

            // The first row has no divider above it; each later row shows one, tinted with the
            // app's search color.
            myHolder2.tv_divide.setVisibility(position==0?View.GONE:View.VISIBLE);
            myHolder2.tv_divide.setBackgroundColor(MApplication.getInstance().getApp().searchColor);
            ArrayList<String> imageList = data.getImageList();
            // The cover is the first image path joined to IMAGE_URL; with an empty list an empty
            // address is passed along with the same default drawable.
            if(imageList.size()>0)
                myHolder2.image.loadImage(RetrofitFactory.IMAGE_URL+imageList.get(0), R.drawable.ic_default_image2);
            else
                myHolder2.image.loadImage("", R.drawable.ic_default_image2);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (login) {
                        data.setIs_read(1);
                        notifyDataSetChanged();
                    }

                    // Same link rule as the grid listener in the MyHolder branch.
                    if (data.getIs_link() == 2) {

                        startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("type", 4)
                                .putExtra("url", data.getLink())
                                .putExtra("id", "" + data.getId())
                                .putExtra("mtype" ,"1"));

                    } else {

                        startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("id", "" + data.getId()).putExtra("type" ,1));
                    }

                }
            });


            myHolder2.tv_title.setText(data.getTitle());
            myHolder2.tv_desc.setText(data.getSource());

            myHolder2.tv_read_state.setVisibility(login? View.VISIBLE : View.INVISIBLE);
            if (login)
                myHolder2.tv_read_state.setVisibility(data.getIs_read() == 0 ? View.VISIBLE : View.INVISIBLE);

            myHolder2.tv_read_count.setText(data.getBrowse());
            myHolder2.tv_dz_count.setText(data.getPraise() + "");
        }
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listview)
        RecyclerView listview;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_read_state)
        TextView tv_read_state;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;
        @BindView(R.id.tv_dz_count)
        TextView tv_dz_count;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            // The grid and its spacing decoration are set here once per holder; adding the
            // decoration in bindData instead would stack another one on every rebind.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            listview.addItemDecoration(new GridSpacesItemDecoration(10, 7, 3));
            layoutManager.setAutoMeasureEnabled(true);
            listview.setLayoutManager(layoutManager);
            // Keeps the grid from scrolling on its own inside the scrolling outer list.
            listview.setNestedScrollingEnabled(false);
        }
    }


    public class MyHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_read_state)
        TextView tv_read_state;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;
        @BindView(R.id.tv_dz_count)
        TextView tv_dz_count;
        @BindView(R.id.image)
        RoundImageView image;
        @BindView(R.id.tv_divide)
        TextView tv_divide;


        public MyHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
