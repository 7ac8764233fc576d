/*
 * RecyclerView adapter that always reports 22 rows. Each row is inflated from the dialog_msg
 * layout and shows the same fixed text, whatever list is passed to the constructor.
 */
package com.tm.huashu18.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;

import java.util.List;

public class testAdapter extends BaseRecyclerViewAdapter<String> {
    public testAdapter(Context context) {
        super(context);
    }

    public testAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // to the row view.
        View view = getLayoutInflater().inflate(R.layout.dialog_msg,null);
        return new MyHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because initItemView always creates a MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.text.setText("dsadsf");
    }

    @Override
    public int getItemCount() {
        // The count ignores the adapter's list, so bindData is called for positions 0 to 21 even
        // when the list is empty.
        return 22;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView text;
        public MyHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder so that each bind reuses it instead of
            // searching the view tree again.
            text = itemView.findViewById(R.id.text);
        }
    }
}
