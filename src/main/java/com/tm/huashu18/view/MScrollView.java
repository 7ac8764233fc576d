/*
 * ScrollView subclass whose constructors and onDraw hand straight to ScrollView, so it scrolls and
 * draws as a plain ScrollView; it also declares a callback type.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MScrollView extends ScrollView {

    public MScrollView(Context context) {
        this(context, null);
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Callback type taking one integer total height; package-private, so only classes in this
     * package can implement it.
     */
    interface onDrawListener{
        void onDraw(int totalh);
    }
}
