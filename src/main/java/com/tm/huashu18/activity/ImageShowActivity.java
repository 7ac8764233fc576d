/*
 * Shows one image full screen, with a transition that starts from the thumbnail's bounds. The
 * intent supplies those bounds as locationX, locationY, width and height, and the image as path.
 * Tapping the image closes the screen.
 */
package com.tm.huashu18.activity;

import android.view.View;
import android.widget.ImageView;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.tools.ImageLoadUtil;
import com.tm.huashu18.view.SmoothImageView;

public class ImageShowActivity extends BaseActivity {

    @Override
    public void initView() {
        mActionBarView.setVisibility(View.GONE);
        SmoothImageView smoothImageView = findViewById(R.id.smoothImageView);
        String imgurl = getIntent().getStringExtra("path");
        // Missing extras default to 0 and are passed to setOriginalInfo unchanged.
        int locationX = getIntent().getIntExtra("locationX", 0);
        int locationY = getIntent().getIntExtra("locationY", 0);
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        // The starting bounds and scale type are set before transformIn starts the transition.
        smoothImageView.setOriginalInfo(width, height, locationX, locationY);
        smoothImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // If the image cannot be shown, ic_default_image is passed as the fallback drawable.
        ImageLoadUtil.loadImage(smoothImageView, imgurl, R.drawable.ic_default_image, -1, -1);
        smoothImageView.transformIn();
        smoothImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_show;
    }

    @Override
    public void getData(boolean isRefresh) {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1,-1);
    }
}
