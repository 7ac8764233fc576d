/*
 * A FrameLayout that keeps a full-size, centre-cropped ImageView as its first child and switches
 * between showing a picture in it and a plain colour. setBackgroundResource shows the image view
 * and loads the resource into it. setBackgroundColor hides the image view and paints the frame
 * itself. A bg_image XML attribute is loaded into the image during construction.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tm.huashu18.R;

/**
 * 可添加背景的layout
 */

public class BgLayout extends FrameLayout {
    /**
     * This is null until initBgLayout assigns it, which is why the background overrides below test
     * it first.
     */
    private ImageView imageView;
    /**
     * initBgLayout loads this only when it is positive, so 0 leaves the image empty.
     */
    int defaultBg = 0;


    public BgLayout(@NonNull Context context) {
        super(context);
        initBgLayout();
    }

    public BgLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The drawable is read before the TypedArray is recycled, and it is applied only after
        // initBgLayout has created the image view.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BgLayout, defStyleAttr, 0);
        Drawable drawable = ta.getDrawable(R.styleable.BgLayout_bg_image);
        ta.recycle();
        initBgLayout();
        if (drawable != null)
            imageView.setImageDrawable(drawable);
    }

    public BgLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initBgLayout() {
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        if (defaultBg > 0)
            imageView.setImageResource(defaultBg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // The image view is added in the constructor, so children added later, whether inflated or
        // declared in XML, draw above it.
        addView(imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void setBackgroundResource(int res) {
        if (imageView != null) {
            // setBackgroundColor hides the image view, so it must run before the VISIBLE call
            // below, or the image would stay hidden.
            setBackgroundColor(getResources().getColor(android.R.color.transparent));
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(res);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        if (imageView != null)
            imageView.setVisibility(GONE);
        super.setBackgroundColor(color);
    }

    public void setTransparent(boolean trans) {
        // Passing false does nothing; it restores neither an image nor an earlier colour.
        if (trans)
            setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }
}
