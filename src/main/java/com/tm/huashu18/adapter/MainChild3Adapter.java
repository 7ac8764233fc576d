/*
 * Adapter for an article list with three row kinds. An item whose id is 0 becomes a tappable
 * dialog row; the image-grid kind (view type 2) appears only when the base class reports type 2;
 * every other item is an article row. `getViewType` picks the kind, `initItemView` inflates the
 * matching holder and `bindData` branches on the holder's class. Article rows show a
 * keyword-highlighted title and a read marker and open `WebActivity` when tapped. The `type`
 * chosen at construction and the `login` flag captured then steer both the tap target and the read
 * marker.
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

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.SpeechTechniqueImageDetailActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.entity.ActualCombatEntity;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.view.KeywordUtil;
import com.tm.huashu18.view.RoundImageView;
import com.tm.huashu18.view.recyclerView.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainChild3Adapter extends BaseRecyclerViewAdapter<ActualCombatEntity> {

    /**
     * When set to 1, this selects `WebActivity` type 3 and mtype "3". Any other value, including
     * the default 0 from the list constructor, selects type 2 and mtype "4".
     */
    int type = 0;
    /**
     * This is the search keyword highlighted in titles. `setText` only stores it, so rows already
     * bound show the new highlight only after they are bound again.
     */
    String text;
    /**
     * This is read once from the application's user info. Signing in or out later does not change
     * it, and with the list constructor it stays false.
     */
    private boolean login;

    public MainChild3Adapter(Object host, int type) {
        super(host);
        this.type = type;
        login = MApplication.getInstance().getUserInfo() != null;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MainChild3Adapter(Context context, List<ActualCombatEntity> datas) {
        super(context, datas);
    }

    @Override
    public int getViewType(int position) {
        // An id of 0 marks an item as the dialog row. Nothing here returns 2, so the image-grid
        // kind comes only from the base class.
        if (getItem(position).getId() == 0) return 1;
        return super.getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Both special rows are inflated with no parent, so their layout roots' own `layout_`
            // attributes are not applied.
            View v = getLayoutInflater().inflate(R.layout.item_main3_chid_2, null);
            return new DialogHolder(v);
        } else if (viewType == 2) {
            View v = getLayoutInflater().inflate(R.layout.item_main3_chid_3, null);
            return new ImageHolder(v);
        } else {
            View v = getLayoutInflater().inflate(R.layout.item_main3_chid, parent, false);
            return new MyHolder(v);
        }
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            final ActualCombatEntity data = getItem(position);
            MyHolder myHolder = (MyHolder) holder;


            // The tap first marks the item read, then `notifyDataSetChanged` rebinds every row so
            // its read label hides. Only after that does navigation start.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setIs_read(1);
                    notifyDataSetChanged();

                    // Linked items open their URL with type 4. For example, with `type` 1 and
                    // `is_link` 2, the extras are type 4 and mtype "3"; with `type` 0 they are
                    // type 4 and mtype "4".
                    if (data.getIs_link() == 2) {
                        String mtype = type == 1 ? "3" : "4";
                        startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("type", 4)
                                .putExtra("url", data.getLink())
                                .putExtra("id", data.getId() + "")
                                .putExtra("mtype", mtype)
                        );
                    } else {

                        if (type == 1) {
                            startActivity(new Intent(getContext(), WebActivity.class)
                                    .putExtra("id", data.getId() + "")
                                    .putExtra("type", 3));
                        } else {
                            startActivity(new Intent(getContext(), WebActivity.class).putExtra("id", data.getId() + "").putExtra("type", 2));
                        }
                    }
                }
            });

            myHolder.tv_desc.setText(data.getIntro());
            // When signed out, the label is always hidden. When signed in, the next check shows it
            // only while `is_read` is 0.
            myHolder.tv_read_state.setVisibility(login?View.VISIBLE:View.GONE);
            if(login) {
                myHolder.tv_read_state.setVisibility(data.getIs_read() == 0 ? View.VISIBLE : View.GONE);
            }

            ArrayList<String> imageList = data.getImageList();
            // The first image path is appended to `IMAGE_URL`. With no images, an empty URL is
            // passed along with the same placeholder drawable.
            if (imageList.size() > 0) {
                myHolder.image.loadImage(RetrofitFactory.IMAGE_URL + imageList.get(0), R.drawable.ic_default_image2);
            } else {
                myHolder.image.loadImage("", R.drawable.ic_default_image2);
            }

            // `text` is the keyword from `setText`; `actionBarColor` is the highlight colour.
            myHolder.tv_title.setText(KeywordUtil.matcherSearchTitle(getContext().getResources().getColor(R.color.actionBarColor), data.getTitle(), text));
            myHolder.tv_source.setText(data.getSource());
            myHolder.tv_read_count.setText(data.getBrowse());
            // The video marker is hidden on every article row.
            myHolder.li_video.setVisibility(View.GONE);

        } else if (holder instanceof DialogHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new `MDialog` and calls its `getWxDialog`.
                    new MDialog().getWxDialog();
                }
            });
        } else if (holder instanceof ImageHolder) {
            ImageHolder mholder = (ImageHolder) holder;
            // Each holder creates its image adapter once and reuses it across binds. No data or
            // listener is set on it here.
            if (mholder.listview.getAdapter() == null) {
                mholder.listview.setAdapter(new Main1ImageAdapter(getContext()));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), SpeechTechniqueImageDetailActivity.class));

                }
            });

        }
    }

    public class DialogHolder extends RecyclerView.ViewHolder {

        public DialogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listview)
        RecyclerView listview;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The grid has three columns. Its spacing decoration is added once per holder, so
            // recycling does not stack extra spacing.
            GridLayoutManager mgr = new GridLayoutManager(getContext(), 3);
            listview.addItemDecoration(new GridSpacesItemDecoration(10, 7, 3));
            mgr.setAutoMeasureEnabled(true);
            listview.setLayoutManager(mgr);
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;
        @BindView(R.id.li_video)
        View li_video;
        @BindView(R.id.image)
        RoundImageView image;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_read_state)
        TextView tv_read_state;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
