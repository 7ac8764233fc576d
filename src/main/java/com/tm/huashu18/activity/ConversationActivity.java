/*
 * Screen built from the activity_conversation layout. initView sets nothing up, so all the
 * behaviour comes from the layout and BaseFragmentActivity.
 */
package com.tm.huashu18.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseFragmentActivity;

public class ConversationActivity extends BaseFragmentActivity {
    @BindView(R.id.li_content)
    FrameLayout li_content;
    private String title;
    private String targetId;

    @Override
    public void initView() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_conversation;
    }
}
