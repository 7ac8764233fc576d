package com.tm.huashu18.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tm.huashu18.R;
import com.tm.huashu18.tools.ImageLoadUtil;
import com.tm.huashu18.tools.ImageSelectorTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures, followed by an add cell while fewer than num are picked; the add cell
 * opens the picker (ImageSelectorTool) for the rest, and the screen hands each result to addData.
 */
public class SelectImageAdapter extends BaseAdapter {
    private final Context context;
    private final int num;
    private final int tag;
    /**
     * Paths in the order they were added.
     */
    private final ArrayList<String> data = new ArrayList<>();

    /**
     * @param context the Activity the picker result returns to
     * @param num     most pictures
     * @param tag     the picker's tag
     */
    public SelectImageAdapter(Context context, int num, int tag) {
        this.context = context;
        this.num = num;
        this.tag = tag;
    }

    public void addData(String path) {
        data.add(path);
        notifyDataSetChanged();
    }

    /**
     * No picture picked; the add cell does not count.
     */
    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    public List<String> getDataS() {
        // The live list, not a copy; edits through it show only after the next
        // notifyDataSetChanged.
        return data;
    }

    @Override
    public int getCount() {
        // With num 9: 3 picked gives 4 cells (3 pictures and the add cell); 9 picked gives 9 cells
        // and no add cell.
        return data.size() < num ? data.size() + 1 : data.size();
    }

    @Override
    public String getItem(int position) {
        // The add cell has no item.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // One layout serves both kinds of cell; a reused cell gets both visibilities set again
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.image);
        View btn_add = convertView.findViewById(R.id.btn_add);
        if (position < data.size()) {
            image.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            ImageLoadUtil.loadImage(image, data.get(position));
        } else {
            image.setVisibility(View.GONE);
            btn_add.setVisibility(View.VISIBLE);
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The remaining count is read at click time: num 9 with 3 picked lets the
                    // picker take up to 6.
                    ImageSelectorTool.MultiSelect(context, num - data.size(), tag);
                }
            });
        }
        return convertView;
    }
}
