/*
 * Keeps the layout's height at a set ratio of its width, square with the default 1:1. The ratio
 * comes from XML attributes, or from setProportion, which triggers a new measure. onMeasure takes
 * the width from the parent's spec, derives the height, and measures the children with both sizes
 * fixed.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tm.huashu18.R;

public class SquareLayout extends RelativeLayout {

    int widthProportion = 1;
    int heightProportion = 1;

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout,defStyleAttr,0);

        heightProportion = a.getInteger(R.styleable.SquareLayout_square_height_proportion, 1);
        widthProportion = a.getInteger(R.styleable.SquareLayout_square_width_proportion, 1);

        a.recycle();


    }

    public SquareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLayout(Context context) {
        // This constructor reads no attributes, so the 1:1 field defaults apply.
        super(context);
    }

    public void setProportion( int widthProportion, int heightProportion){
        this.widthProportion = widthProportion;
        this.heightProportion = heightProportion;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        if( widthProportion > 0 && heightProportion >0 ){
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));
            int childWidthSize = getMeasuredWidth();
            // Integer division truncates: a width of 500 at 3:2 gives 500*2/3 = 333. If either
            // term is zero or negative, this step is skipped and the layout measures normally.
            int childHeightSize = getMeasuredWidth() *heightProportion/ widthProportion;

            width = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(width, height);
    }



}
