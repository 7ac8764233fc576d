/*
 * Text view that, when a line limit is set from XML, cuts text that wraps past that many lines and
 * appends "...". On each draw, onDraw asks ellipsize for a cut offset. If ellipText has been set,
 * it replaces the text with a fixed one-line prompt and raises showEllipText for callers;
 * otherwise it keeps the cut text at `line` lines. ellipsize lays text out at the measured width,
 * so it depends on measurement having run first.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.tm.huashu18.R;
import com.tm.huashu18.tools.TextUtils;

public class MTextView extends AppCompatTextView {

    /**
     * The one- and three-argument constructors keep 2 here; the XML constructor overwrites it.
     */
    int line=2;
    String ellipText;
    /**
     * Set during onDraw and read through showEllipText(), so callers know whether the prompt
     * replaced the text.
     */
    Boolean showEllipText=false;
    public MTextView(Context context) {
        super(context);
    }
    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
        // Defaults to 0, which disables truncation.
        line = ta.getInt(R.styleable.MTextView_line,0);
        ta.recycle();
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setEllipText(String text){
        ellipText=text;
    }
    public boolean showEllipText(){
        return showEllipText;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if(line>0) {
            // -1 means the text fits within `line` lines; otherwise this is the character offset
            // to cut at.
            int limit = ellipsize(getText());
            if (limit > -1) {
                setText(getText().subSequence(0, limit).toString() + "...");
                if(!TextUtils.isEmpty(ellipText)) {
                    setText("******点击查看详细内容******");
                    showEllipText = true;
                    setLines(1);
                }else{
                    showEllipText = false;
                    setLines(line);
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Example: line=2 and the text wraps to 4 lines, so lastLineStart is the start of the second
     * line; the ellipsis position inside the remainder is added to it, giving the offset in the
     * full text.
     */
    public int ellipsize(CharSequence text) {
        TextPaint paint = this.getPaint();
        // Uses the measured width, so the result only reflects the real layout after onMeasure.
        int width = this.getMeasuredWidth();

        StaticLayout mStaticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int limit = -1;
        if (mStaticLayout.getLineCount() > line) {
            // line - 1 is the zero-based index of the last line that is kept.
            int lastLineStart = mStaticLayout.getLineStart(line - 1);
            // One-element array so the anonymous callback can write a value back to this method.
            final int[] ellipsisStart = {0};

            // Ellipsizes only the tail from that line on, so the callback's start is relative to
            // lastLineStart. If it is never called, the cut falls at lastLineStart.
            android.text.TextUtils.ellipsize(text.subSequence(lastLineStart, text.length()), paint, width, android.text.TextUtils.TruncateAt.END,false, new android.text.TextUtils.EllipsizeCallback() {
                @Override
                public void ellipsized(int start, int end) {
                    ellipsisStart[0] = start;
                }
            });
            limit=lastLineStart+ellipsisStart[0];
            if (line > 0) {
                setLines(line);
            }
        }
        return  limit;
    }
}
