/*
 * Concrete action bar built from actionbar_layout with a 50dp bar. init looks up the left and
 * right text and image views and the title, installs a back arrow when hosted in an Activity, and
 * then applies the application's name and colour taken from MApplication. The setters fill in
 * those views and attach click handlers. Each setter first checks that its main view was found and
 * otherwise does nothing.
 */
package com.tm.huashu18.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.tools.Tools;

public class ActionBarView extends AbstractActionBarView {
    RelativeLayout m_action_bar;
    private TextView tv_left_text, tv_right_text, tv_title;
    private ImageView iv_left, iv_right;

    public ActionBarView(@NonNull Context context) {
        super(context);
    }

    public ActionBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        tv_left_text = findViewById(R.id.tv_left_text);
        tv_right_text = findViewById(R.id.tv_right_text);
        iv_right = findViewById(R.id.iv_right);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        m_action_bar = findViewById(R.id.m_action_bar);

        // The back arrow is only added for an Activity context, because its click handler casts
        // the context in order to call onBackPressed.
        if(getContext() instanceof Activity){
            setLeftImage(R.mipmap.back,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)getContext()).onBackPressed();
                }
            });
        }

        // The app colour replaces the default colour set by the superclass constructor, and
        // BgLayout's setBackgroundColor hides the background image.
        App app = MApplication.getInstance().getApp();
        setTitle(app.appName);
        setBackgroundColor(app.appColor);
    }

    @Override
    public void setTitle(String title) {
        // tv_title is null when the inflated layout has no view with that id; the call is then
        // dropped.
        if(tv_title==null){
            return;
        }
        tv_title.setText(title);
    }

    public void setLeftText(String tx, OnClickListener onClickListener){
        if(tv_left_text==null){
            return;
        }
        // The left text and the left image share one slot. Showing the text hides the image, and
        // setLeftImage does the reverse.
        tv_left_text.setVisibility(VISIBLE);
        iv_left.setVisibility(GONE);
        tv_left_text.setText(tx);
        tv_left_text.setOnClickListener(onClickListener);
    }

    public void setLeftImage(@DrawableRes int img, OnClickListener onClickListener){
        if(iv_left==null){
            return;
        }
        tv_left_text.setVisibility(GONE);
        iv_left.setVisibility(VISIBLE);
        iv_left.setImageResource(img);
        iv_left.setOnClickListener(onClickListener);
    }

    public void hideLeftImage(){
        if(iv_left==null){
            return;
        }
        iv_left.setVisibility(GONE);
    }

    public void setRightText(String tx, OnClickListener onClickListener){
        if(tv_right_text==null){
            return;
        }
        tv_right_text.setVisibility(VISIBLE);
        tv_right_text.setText(tx);
        tv_right_text.setOnClickListener(onClickListener);
    }

    public void setRightImage(@DrawableRes int img, OnClickListener onClickListener){
        if(iv_right==null){
            return;
        }
        // Unlike the left side, the right image does not hide the right text, so both can be
        // visible at once.
        iv_right.setVisibility(VISIBLE);
        iv_right.setImageResource(img);
        iv_right.setOnClickListener(onClickListener);
    }

    @Override
    public int getActionBarHeight() {
        // This is 50dp in pixels; the superclass adds the status bar height to it for the view's
        // total height.
        return Tools.dp2px(getContext(), 50);
    }

    @Override
    public @LayoutRes
    int getLayout() {
        return R.layout.actionbar_layout;
    }
}
