package com.tm.huashu18.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that zooms in from the rect of the tapped thumbnail (setOriginalInfo) to its own
 * bounds (transformIn).
 */
public class SmoothImageView extends AppCompatImageView {
    private int mOriginalWidth;
    private int mOriginalHeight;
    private int mOriginalLocationX;
    private int mOriginalLocationY;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Size and screen position of the thumbnail the picture starts from.
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        mOriginalWidth = width;
        mOriginalHeight = height;
        mOriginalLocationX = locationX;
        mOriginalLocationY = locationY;
    }

    /**
     * Runs once the view is laid out; without an original size the picture is shown at once.
     */
    public void transformIn() {
        if (mOriginalWidth <= 0 || mOriginalHeight <= 0) {
            return;
        }
        // Posted so the view has its laid-out size and screen position.
        post(new Runnable() {
            @Override
            public void run() {
                // While the view is still unmeasured the scale would be infinite, so there is no
                // animation.
                if (getWidth() == 0 || getHeight() == 0) {
                    return;
                }
                int[] location = new int[2];
                getLocationOnScreen(location);
                // A top-left pivot lets scale and translation put the view exactly on the
                // thumbnail. A 200x100 thumbnail at (40, 300) over a 1000x500 view at (0, 0) gives
                // scale 0.2 and translation (40, 300).
                setPivotX(0);
                setPivotY(0);
                setScaleX((float) mOriginalWidth / getWidth());
                setScaleY((float) mOriginalHeight / getHeight());
                setTranslationX(mOriginalLocationX - location[0]);
                setTranslationY(mOriginalLocationY - location[1]);
                // The view then grows back to its own bounds over 300 ms.
                animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
            }
        });
    }
}
