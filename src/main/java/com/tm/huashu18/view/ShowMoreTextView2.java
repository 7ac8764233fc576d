/*
 * Shows a text limited to two lines, with a separate button that expands it fully and collapses it
 * again. setText sets the state to spread and clears a flag. The next onLayout checks the line
 * count: if the text fits, it hides the button; otherwise it posts InnerRunnable, which switches
 * between two lines with the spread label and unlimited lines with the shrinkup label. A button
 * click clears the flag and requests layout, so the following onLayout posts the runnable again.
 * The nested CustomMovementMethod is a shared touch handler that fires the ClickableSpan under a
 * tap.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tm.huashu18.R;

public class ShowMoreTextView2 extends FrameLayout{

    private TextView desc;
    private TextView button;



    private TextView descOp;
    private String spread;//需要展开的文本
    private String shrinkup;//需要收起的文本
    private final static int COLLAPSIBLE_STATE_NONE = 0;//无需折叠的状态
    private final static int COLLAPSIBLE_STATE_SPREAD = 2;//展开的状态
    private final static int COLLAPSIBLE_STATE_SHRINKUP = 1;//折叠起来的状态

    private final static int DEFAULT_MAX_LINE_COUNT = 2;
    /**
     * Holds one of the COLLAPSIBLE_STATE constants; each InnerRunnable run moves it to the
     * opposite state.
     */
    private int mState;

    TextView text;
    int line = 2;

    public ShowMoreTextView2(Context context) {
        super(context);
        init();
    }

    public ShowMoreTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShowMoreTextView2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    MovementMethod movementMethod;

    public void init(){

        LayoutInflater.from(getContext()).inflate(R.layout.layout_show_more_text,this);
        desc = findViewById(R.id.text);
        descOp = findViewById(R.id.btn_ok);
        shrinkup = "收起";
        spread = "查看更多";
        descOp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing flag lets the next onLayout repeat its line check and post
                // InnerRunnable again.
                flag = false;
                requestLayout();
            }
        });
    }

    public final void setText(CharSequence charSequence){
        desc.setText(charSequence, TextView.BufferType.NORMAL);
        // Starting at the spread state makes the first InnerRunnable collapse the text; clearing
        // flag makes the next layout check the new text's lines.
        mState = COLLAPSIBLE_STATE_SPREAD;
        flag = false;
        requestLayout();
    }

    private boolean flag;
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        if (movementMethod == null) {
            // Captured once, on the first layout.
            movementMethod = descOp.getMovementMethod();
        }

        if( !flag) {
            flag=  true;
            int lineCount = desc.getLineCount();
            // Short text gets no button, and its line limit is set to one more than the collapsed
            // count.
            if (lineCount <= DEFAULT_MAX_LINE_COUNT) {
                mState = COLLAPSIBLE_STATE_NONE;
                descOp.setVisibility(View.GONE);
                desc.setTextIsSelectable(true);
                desc.setMaxLines(DEFAULT_MAX_LINE_COUNT + 1);
            } else {
                // Posted rather than run here, so the changes to max lines and visibility happen
                // outside the current layout pass and request a new one.
                post(new InnerRunnable());
            }
        }

    }

    class InnerRunnable implements  Runnable{

        @Override
        public void run() {
            // Each run switches to the other state: spread becomes two lines with the spread
            // label, and collapsed becomes the full text with the shrinkup label; the NONE state
            // is left unchanged.
            if( mState == COLLAPSIBLE_STATE_SPREAD){
                desc.setMaxLines(DEFAULT_MAX_LINE_COUNT);
                descOp.setVisibility(View.VISIBLE);
                descOp.setText(spread);
                desc.setTextIsSelectable(true);
                mState = COLLAPSIBLE_STATE_SHRINKUP;
            }else if( mState == COLLAPSIBLE_STATE_SHRINKUP){
                desc.setMaxLines(Integer.MAX_VALUE);
                descOp.setVisibility(View.VISIBLE);
                descOp.setText(shrinkup);
                desc.setTextIsSelectable(true);
                mState = COLLAPSIBLE_STATE_SPREAD;
            }
        }
    }



    public static class CustomMovementMethod extends BaseMovementMethod {

        private static CustomMovementMethod customMovementMethod;

        /**
         * Lazily creates one shared instance, using double-checked locking on the class.
         */
        public static CustomMovementMethod getInstance() {
            if (customMovementMethod == null) {
                synchronized (CustomMovementMethod.class) {
                    if (customMovementMethod == null) {
                        customMovementMethod = new CustomMovementMethod();
                    }
                }
            }
            return customMovementMethod;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget);
                    }
                    return true;
                }
            }

            return true;
        }

        /**
         * Private, so instances come only from getInstance.
         */
        private CustomMovementMethod() {
        }

    }
}
