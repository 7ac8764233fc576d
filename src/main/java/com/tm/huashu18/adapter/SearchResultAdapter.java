/*
 * Shows search results as two kinds of row. Entities with id 0 become item_search_result_false
 * rows, and tapping one calls MDialog.getWxDialog(); all other entities become full result rows.
 * Before rows are added, addData lays out each real result's content at the screen width minus
 * 34dp with 15sp text. Content that needs more than two lines gets a shortened close text ending
 * in "..." and is marked openable. Binding fills in the titles, runs the entity's text and the
 * stored keyword through KeywordUtil, and wires a button that flips the entity's open state.
 */
package com.tm.huashu18.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.entity.SearchResultEntity;
import com.tm.huashu18.tools.Tools;
import com.tm.huashu18.view.KeywordUtil;
import com.tm.huashu18.view.MTextView;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerViewAdapter<SearchResultEntity> {
    /**
     * Number of lines a collapsed result may take before ellipsize reports a cut.
     */
    int DEFAULT_MAX_LINE_COUNT = 2;

    public SearchResultAdapter(Object host) {
        super(host);
        // The paint and width initializers run after super(host) returns and before these lines,
        // so paint already exists. width is fixed once, at construction, from the window width
        // minus 34dp.
        width = Tools.getWindowWidth(getContext())- Tools.dp2px(getContext(),34);
        paint.setTextSize(Tools.sp2px(getContext(), 15));
        paint.density = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Keyword passed to KeywordUtil in bindData; rows bound before setText is called receive null.
     */
    String text;

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void addData(List<SearchResultEntity> datas) {
        if(datas!=null) {
            for (SearchResultEntity searchResultEntity : datas) {
                // Entities with id 0 render as the dialog row, so their content is not measured.
                if (searchResultEntity.getId() != 0) {
                    searchResultEntity.setOpenText(searchResultEntity.getContent());
                    int length = ellipsize(searchResultEntity.getOpenText());
                    if (length > -1) {
                        // Keeps the characters before length - 1, dropping the last one that would
                        // fit, and appends three dots; e.g. a cut at 38 keeps indices 0 to 36 plus
                        // "...".
                        searchResultEntity.setCloseText(searchResultEntity.getOpenText().subSequence(0, length - 1).toString() + "...");
                        searchResultEntity.setCanOpen(true);
                    }
                }
            }
        }
        // Entities are prepared in place and then handed to the base class, and a null list
        // reaches super.addData unchanged.
        super.addData(datas);
    }

    int width;
    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Returns the character index at which the text must be cut to fit in
     * {@code DEFAULT_MAX_LINE_COUNT} lines, or -1 if it already fits.
     */
    public int ellipsize(CharSequence text) {
        if(text.toString().equals(""))
            return -1;
        int end = -1;
        int width = this.width;
        // Lays the text out at the adapter's width, with line spacing multiplier 1.0 and font
        // padding included, to count its lines.
        StaticLayout layout = new StaticLayout(text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        if (layout.getLineCount() > DEFAULT_MAX_LINE_COUNT) {
            final int[] lastLineLen = {0};

            // Ellipsizes everything from the start of the last allowed line onward into one line's
            // width; the callback's start is how many of those characters fit before the ellipsis.
            TextUtils.ellipsize(text.subSequence(layout.getLineStart(DEFAULT_MAX_LINE_COUNT-1),
                    text.length()),paint,width, TextUtils.TruncateAt.END,false,new TextUtils.EllipsizeCallback() {
                @Override
                public void ellipsized(int start, int end) {
                    lastLineLen[0] = start;
                }
            });
            // Adds that count to the last line's start offset, e.g. a second line starting at 20
            // with 18 fitting characters gives 38.
            end = layout.getLineStart(DEFAULT_MAX_LINE_COUNT-1) + lastLineLen[0];
        }
        return end;
    }

    @Override
    public int getViewType(int position) {
        SearchResultEntity entity = getItem(position);
        // Id 0 selects view type 1, the dialog row; any other id uses the base type.
        if (entity.getId() == 0) {
            return 1;
        }else {
            return super.getViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = getLayoutInflater().inflate(R.layout.item_search_result_false,null);
            return new DialogHolder(itemView);
        }
        View itemView = getLayoutInflater().inflate(R.layout.item_search_result,parent,false);
        return new MyHolder(itemView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DialogHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDialog mDialog = new MDialog();
                    mDialog.getWxDialog();
                }
            });
        }else {
            MyHolder searchHolder = (MyHolder) holder;
            final SearchResultEntity data = getItem(position);
            searchHolder.text.setText(data.getTitle());
            searchHolder.tv_title1.setText(data.getTitle1() + ".");
            searchHolder.tv_title2.setText(data.getTitle2());
            searchHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the captured entity's state and rebinds every row, so the images
                    // redraw for the new state.
                    data.setOpen(!data.isOpen());
                    notifyDataSetChanged();
                }
            });
            // All three images show the same resource: R.mipmap.sou when open and R.mipmap.zk when
            // closed.
            searchHolder.image1.setImageResource(data.isOpen() ? R.mipmap.sou : R.mipmap.zk);
            searchHolder.image2.setImageResource(data.isOpen() ? R.mipmap.sou : R.mipmap.zk);
            searchHolder.image3.setImageResource(data.isOpen() ? R.mipmap.sou : R.mipmap.zk);
            // The button appears only for entities that addData marked openable.
            searchHolder.btn.setVisibility(data.isCanOpen() ? View.VISIBLE : View.GONE);

            int highlightColor = getContext().getResources().getColor(R.color.actionBarColor);
            CharSequence content = KeywordUtil.matcherSearchTitle(highlightColor, data.getText(), text);
            searchHolder.textView.setText(content);
            searchHolder.textView.setTextIsSelectable(true);
            searchHolder.textView.requestFocus();
        }

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.tv_content)
        MTextView tv_content;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.tv_title1)
        TextView tv_title1;
        @BindView(R.id.tv_title2)
        TextView tv_title2;
        @BindView(R.id.btn)
        View btn;
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.image2)
        ImageView image2;
        @BindView(R.id.image3)
        ImageView image3;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class DialogHolder extends RecyclerView.ViewHolder{

        public DialogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
