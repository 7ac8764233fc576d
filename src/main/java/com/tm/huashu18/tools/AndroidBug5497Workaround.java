/*
 * Resizes an activity's content view when the soft keyboard opens or closes. A global layout
 * listener on that view compares the window's visible frame height with the value from the last
 * change. When the visible area shrinks by more than a quarter of the view's current height, the
 * view's layout height is cut to the visible height minus Tools.dp2px(activity, 50). Otherwise the
 * height captured on the first layout pass is restored. The navigation-bar helpers measure the
 * real display through reflection and are separate from this resize path.
 */
package com.tm.huashu18.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 当使用沉浸式状态栏，且底部有导航栏的时候，只有在导航栏存在的时候，因为键盘盖住输入框，需要把输入框的位置顶上去，这里出了解决全部导航的问题；
 *  弹出页面中不要有scrollview,或者非要封装成这个样子的话，要对scrollViw对象再次进行处理
 * <p>
 * 用于修复当使用沉浸式状态栏时，不能弹出键盘的问题
 */
public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    private int statusBarHeight;
    /**
     * This view's layout passes trigger the check, and its layout height is the value being
     * changed.
     */
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize branch, which then restores
     * contentHeight.
     */
    private int usableHeightPrevious;
    /**
     * The cast requires this view's parent to give it FrameLayout.LayoutParams; otherwise the
     * constructor throws ClassCastException.
     */
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean isfirst=true;
    /**
     * This height is captured once, before any keyboard shrink, and is used to restore the view
     * when the keyboard hides.
     */
    private int contentHeight;
    private Activity activity;

    /**
     * The new instance is not returned; it stays reachable only through the layout listener it
     * registers.
     */
    public static void assistActivity(Activity activity, FrameLayout contentLayout) {
        new AndroidBug5497Workaround(activity, contentLayout);
    }

    private AndroidBug5497Workaround(Activity activity, FrameLayout contentLayout) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");//获取状态栏高度的资源id
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity=activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        if (contentLayout!=null){
            mChildOfContent =contentLayout;
        }else {
            // With no explicit layout, this is the root of the layout passed to setContentView, so
            // the content view must already be set.
            mChildOfContent = content.getChildAt(0);
        }
        // The callback runs on a later layout pass, after the constructor has finished, so
        // frameLayoutParams is assigned by the time possiblyResizeChildOfContent reads it.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                //获取底部导航栏显示前的view高度
                if (isfirst){
                    contentHeight = mChildOfContent.getHeight();//兼容华为等虚拟导航键的情况
                    isfirst=false;
                }
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

    }

    private void possiblyResizeChildOfContent() {
        // Worked example: view height 1800 and visible frame 1000 give a difference of 800, which
        // is above 1800 / 4 = 450. The keyboard branch applies and sets the height to 1000 minus
        // Tools.dp2px(activity, 50).
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // This is the view's current height, so after a shrink it is the shrunk value, not
            // contentHeight.
            int usableHeightSansKeyboard = mChildOfContent.getHeight();//兼容华为等虚拟导航键的情况
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference-Tools.dp2px(activity, 50);
                } else {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference-Tools.dp2px(activity, 50);
                }
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = contentHeight;
            }
            // requestLayout starts another layout pass, which fires the listener again. Updating
            // usableHeightPrevious makes that pass find no change, so it does nothing.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame gets smaller when the soft keyboard covers part of the window,
        // so its height tracks the keyboard.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);//标准的布局
    }

    /**
     * 获取底部(虚拟)导航栏高度
     * @param context
     * @return
     */
    private int getNavigationBarHeight(Activity context) {
        // Returns 0 unless checkDeviceHasNavigationBar reports a bar; otherwise it returns the
        // system navigation_bar_height dimension in pixels.
        int navigationBarHeight = 0 ;
        Resources rs =context.getResources();
        int id =rs.getIdentifier("navigation_bar_height","dimen", "android");
        //获取NavigationBar的高度
        if (checkDeviceHasNavigationBar(context)){
        navigationBarHeight =rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }
    
    /**
     * 检查是否存在虚拟按键栏，但是华为手机有时候隐藏了虚拟按键导致并不是实时的
     * @param activity
     * @return true 表示有虚拟导航按键
     */
    public boolean checkDeviceHasNavigationBar(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getHeight();
        // getRealMetrics, called through reflection, gives the full panel height including the
        // navigation bar, while getHeight excludes the bar. For example, 2340 minus 2208 leaves
        // 132, which means a bar is present.
        Display d = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int realHeight;
        try {
            // 通过反射获取屏幕真实高度（包含导航栏）
            Class<?> c = Class.forName("android.view.Display");
            c.getMethod("getRealMetrics", DisplayMetrics.class).invoke(d, realDisplayMetrics);
            realHeight = realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            // If reflection fails, the difference is negative and the method reports no navigation
            // bar.
            realHeight = 0;
        }

        int navBarHeight = realHeight - activity.getWindowManager().getDefaultDisplay().getHeight();
        boolean haveNav = navBarHeight > 0;
        return haveNav;

    }

}
