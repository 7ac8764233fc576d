/*
 * A TextView whose setTextIsSelectable leaves it not focusable in touch mode; onLayout only calls
 * the parent.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextView2 extends AppCompatTextView {

    public TextView2(Context context) {
        super(context);
    }

    public TextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextIsSelectable(boolean selectable) {
        super.setTextIsSelectable(selectable);
        // The framework's setTextIsSelectable sets focusable-in-touch-mode to match the flag, so
        // this turns it back off after every call.
        setFocusableInTouchMode(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
