/*
 * Adapter for search result rows holding a title and two collapsible text views. `initItemView`
 * inflates the row, and the holder binds its views through ButterKnife. `bindData` fills each row
 * with fixed title and body strings; the string item at `position` is not read. A tap on the
 * `MTextView` shows a toast only when that view reports the ellipsis part was hit.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.tools.ToastUtil;
import com.tm.huashu18.view.MTextView;
import com.tm.huashu18.view.ShowMoreTextView;

import java.util.List;

public class Main2SearchResultAdapter extends BaseRecyclerViewAdapter<String> {
    public Main2SearchResultAdapter(Object host) {
        super(host);
    }

    public Main2SearchResultAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_main2_search_result, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder mholder = (MyHolder) holder;
        // Every row receives the same title, whatever the item at `position` is.
        mholder.text.setText("标题");

        // This sets the text `MTextView` uses for its ellipsis part, which is what `showEllipText`
        // later tests taps against.
        mholder.tv_content.setEllipText("******点击查看详细内容******");

        mholder.tv_content.setText("云端，无需下载客户端，一键自动分析并生成标注数据。自动转换px/dp/pt位，根据UI设计图不同宽度分辨率自适配进行单位转换。");

        // The listener captures the final `mholder`. It is replaced on each bind, so it always
        // refers to the holder it was set on.
        mholder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mholder.tv_content.showEllipText()) {
                    //点击省略号部分的响应
                    ToastUtil.showMessage("详细内容");
                }
            }
        });

        // The same body text goes to the expandable view with `false` as its second argument.
        mholder.showMoreTextView.setText("云端，无需下载客户端，一键自动分析并生成标注数据。自动转换px/dp/pt位，根据UI设计图不同宽度分辨率自适配进行单位转换。", false);

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.tv_content)
        MTextView tv_content;
        @BindView(R.id.showMoreTextView)
        ShowMoreTextView showMoreTextView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
