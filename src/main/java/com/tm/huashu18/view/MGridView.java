package com.tm.huashu18.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures to the height of all its rows instead of scrolling on its own.
 */
public class MGridView extends GridView {
    
    public MGridView(Context context) {
        this(context, null);
    }
    
    public MGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid take its full content height so it can sit inside a scrolling parent
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits MeasureSpec
        // packs into the top two bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
