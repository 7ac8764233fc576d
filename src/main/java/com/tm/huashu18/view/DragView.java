/*
 * A round, app-coloured image button that can be dragged around the window and opens a dialog when
 * tapped. onTouchEvent records the down point. Once the finger moves more than 10 px on either
 * axis, it computes new bounds, clamps them to the screen and applies them through layout. Once
 * dragged, the overridden layout keeps the saved bounds l, t, r, b, so later parent layout passes
 * do not snap the view back. setDeviation adds a one-time vertical shift to those bounds.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.tools.Tools;

public class DragView extends AppCompatImageView {
    boolean move = false;
    private boolean isDrag = false;
    private float downX, downY;
    private int width, height;
    private int screenWidth, screenHeight;
    private Context context;
    public boolean isDeviation = false;
    int deviation;
    public int titleHeight;
    boolean suspendedInLayout = false;

    public boolean isDrag() {
        return isDrag;
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The title height is the status bar plus 50dp, the same height ActionBarView gives
        // itself.
        titleHeight = Tools.getStatusBarHeight(getContext()) + Tools.dp2px(getContext(), 50);
        screenWidth = Tools.getWindowWidth(context);
        // The title area is excluded from the draggable height; setScreenHeight can replace this
        // value.
        screenHeight = Tools.getWindowHeight(context) - titleHeight;

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{MApplication.getInstance().getApp().appColor, MApplication.getInstance().getApp().appColor});
        // The radius is far larger than the view, so both ends become fully round.
        drawable.setCornerRadius(10000);
        setBackground(drawable);
        int padding = Tools.dp2px(getContext(), 5);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is cached so that a dragged view keeps its width and height when its
        // bounds are recomputed.
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDeviation(int deviation) {
        this.deviation = deviation;
        isDeviation = true;
    }

    public void setSuspendedInLayout(boolean suspendedInLayout) {
        this.suspendedInLayout = suspendedInLayout;
    }

    /**
     * These are the last dragged bounds; every layout pass reuses them once move is true.
     */
    int l, t, r, b;

    @Override
    public void layout(int l, int t, int r, int b) {
        // move is only ever set to true here, so after the first drag the bounds from the parent
        // are always ignored.
        if (move) {
            if (isDeviation) {
                isDeviation = false;
                // The shift is applied once and then the flag is cleared, so repeated layout
                // passes do not keep moving the view down.
                this.t += deviation;
                this.b += deviation;
            }
            super.layout(this.l, this.t, this.r, this.b);
        } else {
            super.layout(l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass call keeps the press handling, but its result is ignored in favour of
        // this method's own return value.
        super.onTouchEvent(event);
        int action = event.getAction();
        if (isEnabled()) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    downX = event.getX();

                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("kid", "ACTION_MOVE");
                    // Event coordinates are relative to the view, which moves with each step, so
                    // the offset from the down point is the movement since the last relayout;
                    // adding it to getLeft and getTop gives the next position.
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;
                    // A 10 px threshold separates a tap from a drag, so smaller jitter neither
                    // moves the view nor counts as a drag.
                    if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                        Log.e("kid", "Drag");
                        isDrag = true;
                        move = true;
                        l = (int) (getLeft() + moveX);
                        r = l + width;
                        t = (int) (getTop() + moveY);
                        b = t + height;
                        // Clamping keeps the width fixed. For example, with width 120 and screen
                        // width 1080, l = 1000 gives r = 1120, which becomes r = 1080 and l = 960.
                        if (l < 0) {
                            l = 0;
                            r = l + width;
                        } else if (r > screenWidth) {
                            r = screenWidth;
                            l = r - width;
                        }
                        // With suspendedInLayout, the allowed top runs from titleHeight to
                        // screenHeight + titleHeight; otherwise it runs from 0 to screenHeight.
                        // For example, with titleHeight 210, screenHeight 1710 and height 100, t
                        // is kept within 210..1820.
                        if (t < (suspendedInLayout ? titleHeight : 0)) {
                            t = suspendedInLayout ? titleHeight : 0;
                            b = t + height;
                        } else if (b > screenHeight + (suspendedInLayout ? titleHeight : 0)) {
                            b = screenHeight + (suspendedInLayout ? titleHeight : 0);
                            t = b - height;
                        }
                        this.layout(l, t, r, b);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isDrag) {
                        // A dialog opens only when no drag happened since the last ACTION_DOWN.
                        new MDialog().getWxDialog(false);
                    }
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            // While enabled, the view claims the whole gesture so that it keeps receiving move and
            // up events; when disabled it returns false.
            return true;
        }
        return false;
    }
}
