/*
 * Shows a checklist of complaint types. Tapping a row flips that entity's select flag and redraws
 * the list, so the selection lives in the data, not in the views. getSelectId reads the flags back
 * as a comma-separated id list, with "0" meaning nothing is selected.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.entity.ComplainTypeEntity;
import com.tm.huashu18.tools.TextUtils;

import java.util.List;

public class ComplainTypeAdapter extends BaseRecyclerViewAdapter<ComplainTypeEntity> {

    public ComplainTypeAdapter(Object host) {
        super(host);
    }

    public ComplainTypeAdapter(Context context, List<ComplainTypeEntity> data) {
        super(context, data);
    }

    /**
     * Joins the ids of selected items with commas. For example, ids 2 and 5 selected build "2,5,"
     * and return "2,5". An empty list, or no selection at all, returns "0".
     */
    public String getSelectId() {
        if (getDataCount() == 0) return "0";
        String id = "";
        for (int i = 0; i < getDataCount(); i++) {
            ComplainTypeEntity entity = getItem(i);
            if (entity.isSelect()) {
                id += entity.getId() + ",";
            }
        }
        // The substring removes the trailing comma left by the loop.
        return TextUtils.isEmpty(id) ? "0" : id.substring(0, id.length() - 1);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_checkbox, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder) holder;
        ComplainTypeEntity entity = getItem(position);
        viewHolder.text.setText(entity.getName());
        // The check state is drawn as a background drawable, chosen from the entity's flag on
        // every bind.
        viewHolder.checkbox.setBackgroundResource(entity.isSelect() ? R.drawable.check : R.drawable.uncheck);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled on the model. notifyDataSetChanged then rebinds every row,
                // so a recycled view never shows stale check marks.
                entity.setSelect(!entity.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.checkbox)
        ImageView checkbox;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
