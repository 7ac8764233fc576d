package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the unserved SmartRefreshLayout 1.x library: wraps one content child. Dragging down
 * further than PULL_DP while the content under the finger (or a list inside it) cannot scroll up
 * calls onRefresh; dragging up as far while it cannot scroll down calls onLoadMore when load-more
 * is enabled. No header or footer is drawn; a refresh or load-more does not start again until it
 * is finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_DP = 60;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownX;
    private float mDownY;
    private boolean mHandled;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }

    /**
     * Follows one gesture; returns true once it has turned into a refresh or load-more pull, so
     * the rest of the gesture is kept from the content.
     */
    private boolean pull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mHandled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mHandled) {
            float dy = ev.getY() - mDownY;
            float threshold = PULL_DP * getResources().getDisplayMetrics().density;
            if (dy > threshold && !canScroll(this, mDownX, mDownY, -1)) {
                mHandled = true;
                if (mRefreshListener != null && !mRefreshing) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                }
            } else if (-dy > threshold && !canScroll(this, mDownX, mDownY, 1)) {
                mHandled = true;
                if (mEnableLoadMore && mLoadMoreListener != null && !mLoading) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore(this);
                }
            }
        }
        return mHandled;
    }

    /**
     * Whether a view among the children of group under the point (in group's coordinates), or one
     * inside it, can scroll in the direction.
     */
    private static boolean canScroll(ViewGroup group, float x, float y, int direction) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float childX = x + group.getScrollX() - child.getLeft();
            float childY = y + group.getScrollY() - child.getTop();
            if (child.getVisibility() == VISIBLE && childX >= 0 && childX < child.getWidth()
                    && childY >= 0 && childY < child.getHeight()
                    && (child.canScrollVertically(direction)
                    || child instanceof ViewGroup && canScroll((ViewGroup) child, childX, childY, direction))) {
                return true;
            }
        }
        return false;
    }
}
