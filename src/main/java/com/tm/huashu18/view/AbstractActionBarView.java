/*
 * Builds an action bar on top of BgLayout: each constructor inflates the subclass's layout into
 * this view, paints the default bar colour, sizes the view to full width and to the subclass's bar
 * height plus the status bar height, and finally calls init. Subclasses supply the layout, height,
 * init and setTitle. These run from the superclass constructor, so subclass field initialisers
 * have not yet run when they are called.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tm.huashu18.R;
import com.tm.huashu18.tools.Tools;

public abstract class AbstractActionBarView extends BgLayout {
    int defaultColor = R.color.actionBarColor;

    public AbstractActionBarView(@NonNull Context context) {
        super(context);
        // BgLayout's constructor has already added its background ImageView, so the inflated
        // content is stacked above that image in the frame.
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        // This goes through BgLayout's override, which also hides the background image.
        setBackgroundColor(getResources().getColor(defaultColor));
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getActionBarHeight() + Tools.getStatusBarHeight(getContext())));
        // init runs last so subclasses can look up views in the content inflated above.
        init();
    }

    public AbstractActionBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        setBackgroundColor(getResources().getColor(defaultColor));
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getActionBarHeight() + Tools.getStatusBarHeight(getContext())));
        init();
    }

    public AbstractActionBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // XML construction is routed to the three-argument constructor with no default style, so
        // it gets the same setup.
        this(context, attrs, 0);
    }

    public void setTransparent() {
        super.setTransparent(true);
    }

    public abstract int getActionBarHeight();

    @LayoutRes
    public abstract int getLayout();

    public abstract void init();

    public abstract void setTitle(String title);
}
