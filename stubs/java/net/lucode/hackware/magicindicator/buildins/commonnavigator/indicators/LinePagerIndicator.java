package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for the unserved MagicIndicator library: a line along the bottom edge under the
 * selected title. MODE_MATCH_EDGE spans the whole title view, MODE_WRAP_CONTENT spans its text;
 * a negative X offset widens the line by that much on each side.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mXOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTitle;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    /**
     * The line takes the first colour given.
     */
    public void setColors(int... colors) {
        // The library blends between all the given colours while scrolling; here only the first is
        // used, and a call with no colours throws.
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageSelected(View titleView) {
        mTitle = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null) {
            return;
        }
        float half = mTitle.getWidth() / 2f;
        if (mMode == MODE_WRAP_CONTENT && mTitle instanceof TextView) {
            TextView text = (TextView) mTitle;
            half = text.getPaint().measureText(text.getText().toString()) / 2f;
        }
        float center = mTitle.getLeft() + mTitle.getWidth() / 2f;
        canvas.drawRect(center - half + mXOffset, getHeight() - mLineHeight, center + half - mXOffset, getHeight(), mPaint);
    }
}
