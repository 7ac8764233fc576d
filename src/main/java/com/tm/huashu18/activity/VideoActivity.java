/*
 * Supplies only the activity_video layout; initView sets nothing up.
 */
package com.tm.huashu18.activity;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;

/**
 * 视频播放页
 */

public class VideoActivity extends BaseActivity {

    @Override
    public void initView() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video;
    }
}
