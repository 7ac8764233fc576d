/*
 * Spaces, and optionally paints dividers between, the items of a RecyclerView laid out by a
 * LinearLayoutManager in either orientation. getItemOffsets converts the dp space to pixels on
 * first use and reserves it before each item except the first, with optional header and footer
 * gaps. onDraw then fills those gaps with the divider paint. Drawing only happens after
 * setDividerColor has created the paint, and it relies on spacePx having been set by an earlier
 * offset pass.
 */
package com.tm.huashu18.view.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用于线性布局的RecyclerView,设置item之间的间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private float spaceDp;
    @ColorInt
    int dividerColor;
    /**
     * Stays null until setDividerColor is called, and that call is what switches divider drawing
     * on.
     */
    private Paint mPaint;
    /**
     * Pixel form of spaceDp, filled lazily in getItemOffsets because the conversion needs a
     * Context.
     */
    private int spacePx;

    boolean showFooterDivider = false;
    boolean showHeaderDivider = false;

    public SpaceItemDecoration setShowFooterDivider(boolean showFooterDivider) {
        this.showFooterDivider = showFooterDivider;
        return this;
    }


    public SpaceItemDecoration setShowHeaderDivider(boolean showHeaderDivider) {
        this.showHeaderDivider = showHeaderDivider;
        return this;
    }

    public SpaceItemDecoration setDividerColor(@ColorInt int dividerColor) {
        this.dividerColor = dividerColor;
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setColor(this.dividerColor);
        mPaint.setStyle(Paint.Style.FILL);

        return this;
    }

    public SpaceItemDecoration(float space) {
        this.spaceDp = space;
    }


    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mPaint != null) {
            // The cast needs a LinearLayoutManager or a subclass of it; any other layout manager
            // makes it throw.
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int headerTop = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip sits just below each child's bottom margin, which is the gap reserved as
            // the next item's top offset.
            final int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + spacePx, mPaint);
            if (i == 0) {
                // Taken from the first attached child, which is not necessarily adapter position
                // 0; with no children headerTop stays 0.
                headerTop = child.getTop() - params.topMargin - spacePx;
            }
        }

        if (showHeaderDivider) {
            c.drawRect(left, headerTop, right, headerTop + spacePx, mPaint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The vertical case turned sideways: each strip fills the gap reserved as the next
            // item's left offset.
            final int left = child.getRight() + params.rightMargin;
            c.drawRect(left, top, left + spacePx, bottom, mPaint);
        }

        if (showHeaderDivider) {
            // The header strip is fixed at x 0 to spacePx, whatever the current positions of the
            // children.
            c.drawRect(0, top, spacePx, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (spacePx == 0 && spaceDp > 0) {
            spacePx = dp2px(view.getContext(), spaceDp);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // All four sides are reset first so that only the rules below decide the offsets.
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;

            // The layout manager's getItemCount is the adapter's item count, so this matches only
            // the final adapter item, e.g. position 4 of 5.
            if (showFooterDivider && parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.bottom = spacePx;
            }
            // The gap goes before items, so position 0 gets one only when a header divider is
            // wanted. With 5 items and 20px, items 1 to 4 get top 20.
            if (parent.getChildAdapterPosition(view) == 0) {
                if (showHeaderDivider) {
                    outRect.top = spacePx;
                }
            } else {
                outRect.top = spacePx;
            }
        }
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = 0;
            outRect.left = 0;

            if (showFooterDivider && parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.right = spacePx;
            }
            if (parent.getChildAdapterPosition(view) == 0) {
                if (showHeaderDivider) {
                    outRect.left = spacePx;
                }
            } else {
                outRect.left = spacePx;
            }
        }
    }
}
