/*
 * Shows a text cut to two lines with a trailing "..." that expands to the full text when tapped
 * and collapses again on the next tap. setText stores the full text and clears a flag. The next
 * onLayout reads the inner TextView's line count and, if it is over two, builds the short version
 * and shows it unless the view was set open. The click handler swaps between the two strings,
 * flips the open state and reports it to an optional ToggleListener.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tm.huashu18.R;
import com.tm.huashu18.tools.TextUtils;

public class ShowMoreTextView extends FrameLayout{

    private TextView desc;

    String text ;

    String closeText;

    /**
     * Number of lines kept in the short version.
     */
    int DEFAULT_MAX_LINE_COUNT = 2 ;

    /**
     * True while the full text is shown.
     */
    boolean open= false;

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public void init(){

        LayoutInflater.from(getContext()).inflate(R.layout.layout_show_more_text,this);
        desc = findViewById(R.id.text);
        desc.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // closeText stays null when the text fits in two lines, so taps do nothing in that
                // case.
                if( TextUtils.isEmpty(closeText))
                    return;

                if( !open){
                    desc.setText(text);
                    if( toggleListener !=null){
                        toggleListener.open(true);
                    }
                }else{
                    desc.setText(closeText);

                    if( toggleListener !=null){
                        toggleListener.open(false);
                    }
                }
                open = !open;

                requestLayout();
            }
        });
    }

    public interface ToggleListener{
        void open(boolean open);
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    ToggleListener toggleListener;

    public ShowMoreTextView(Context context) {
        super(context);
        init();
    }

    public ShowMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    /**
     * Clearing flag makes the next layout measure the new text again and build its short version;
     * the old short text is dropped, so a text that fits is not toggled.
     */
    public final void setText(CharSequence charSequence,boolean defaultOpen){
        text = charSequence.toString();
        this.open = defaultOpen;
        flag = false;
        closeText = null;
        desc.setText(charSequence, TextView.BufferType.NORMAL);
        requestLayout();
    }


    private boolean flag;

    boolean showEllipText = true;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        // Runs once per setText, after the inner TextView has been laid out, so that getLineCount
        // reflects the real width.
        if( !flag) {
            flag=  true;
            int lineCount = desc.getLineCount();

            if (lineCount > DEFAULT_MAX_LINE_COUNT) {

                initCloseText();

                // When the view opens by default, the full text stays visible and closeText is
                // kept for the first tap.
                if( !open )
                    desc.setText(closeText);

            }
        }

    }

    public void initCloseText(){

        // With the default showEllipText, the short text is the prefix up to the index returned by
        // ellipsize, followed by "..."; the other branch joins the first two lines of the current
        // layout and adds no marker.
        if( showEllipText){
            int limit = ellipsize(desc.getText());
            closeText = text.subSequence(0,limit).toString()+"...";
        }else {

            Layout layout =  desc.getLayout();
            int lineCount = desc.getLayout().getLineCount();
            String closeText = "";
            String text = layout.getText().toString();
            for (int i = 0; i < DEFAULT_MAX_LINE_COUNT; i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                String line = text.substring(lineStart, lineEnd);
                closeText += line;
            }

            this.closeText = closeText;
        }
    }

    /**
     * Returns the character index where the short text should end, or -1 if the text fits in two
     * lines at this view's measured width. It lays the text out again, takes the start of the last
     * kept line, and asks TextUtils.ellipsize to fit the rest into one line. The reported ellipsis
     * start is an offset into that remainder: if line two starts at index 40 and the remainder is
     * cut at 25, the result is 65.
     */
    public int ellipsize(CharSequence text) {
        TextPaint paint = desc.getPaint();
        int maxLine = DEFAULT_MAX_LINE_COUNT;
        int workWidth = getMeasuredWidth();
        int mEllipsizedEnd = -1;
        StaticLayout layout = new StaticLayout(text, paint, workWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true);

        if (layout.getLineCount() > maxLine) {
            int lineEnd = layout.getLineStart(maxLine - 1);
            final int[] ellipsisStart = new int[]{0};
            android.text.TextUtils.ellipsize(text.subSequence(lineEnd, text.length()), paint, workWidth,
                    android.text.TextUtils.TruncateAt.END, false,
                    new android.text.TextUtils.EllipsizeCallback() {
                        @Override
                        public void ellipsized(int start, int end) {
                            ellipsisStart[0] = start;
                        }
                    });
            mEllipsizedEnd = lineEnd + ellipsisStart[0];
        }

        return mEllipsizedEnd;
    }
}
