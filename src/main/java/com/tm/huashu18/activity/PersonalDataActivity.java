/*
 * Fills the avatar, nickname and account rows from MApplication's saved user in getData. With
 * nobody logged in, the rows keep whatever the layout shows. needRefresh returns true, and tapping
 * the nickname row only opens the edit screen.
 */
package com.tm.huashu18.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.tools.ImageLoadUtil;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.tools.Tools;

/**
 * 个人资料: the logged-in user's avatar, nickname and account; the nickname row opens
 * EditUserInfoActivity and the new nickname shows on return.
 */
public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_account)
    TextView tv_account;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initView() {
        setTitle("个人资料");
    }

    @Override
    public boolean needRefresh() {
        return true;
    }

    @Override
    public void getData(boolean isShow) {
        UserInfoEntity user = MApplication.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        // An empty photo falls back to the logo in the app config; otherwise Tools.getFacePath
        // builds the address loaded into image_head.
        if (TextUtils.isEmpty(user.getPhoto())) {
            image_head.setImageResource(MApplication.getInstance().getApp().appLogo);
        } else {
            ImageLoadUtil.loadImage(image_head, Tools.getFacePath(user.getPhoto()));
        }
        tv_nickname.setText(user.getNickname());
        tv_account.setText(user.getAccount());
    }

    @OnClick(R.id.li_nickname)
    public void editNickname() {
        startActivity(EditUserInfoActivity.class);
    }
}
