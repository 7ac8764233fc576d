package com.tm.huashu18.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to the height of all its items instead of scrolling on its own.
 */
public class MListView extends ListView {
    public MListView(Context context) {
        this(context, null);
    }
    
    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take its full content height so it can sit inside a scrolling parent
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits that
        // MeasureSpec stores.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
