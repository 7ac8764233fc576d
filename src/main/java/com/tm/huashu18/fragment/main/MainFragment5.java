package com.tm.huashu18.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.BindPhoneActivity;
import com.tm.huashu18.activity.ComplaintActivity;
import com.tm.huashu18.activity.LoginActivity;
import com.tm.huashu18.activity.PersonalDataActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.entity.BaseObject2;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.Tools;
import com.tm.huashu18.view.ActionBarView;

import java.util.HashMap;

/**
 * Profile page: shows login state, opens the agreement pages, and routes account actions that need
 * a signed-in user.
 */
public class MainFragment5 extends BaseFragment {

    @BindView(R.id.m_action_bar2)
    ActionBarView m_action_bar2;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.btn_change_password)
    View btn_change_password;

    @Override
    public int getLayout() {
        return R.layout.layout_main_fragment5;
    }

    @Override
    public void initView() {
        image_head.setImageResource(MApplication.getInstance().getApp().appLogo);
        m_action_bar2.setTransparent();
        m_action_bar2.hideLeftImage();
        // The bar height grows by the status bar height and the same amount is added as top
        // padding, so content sits below a transparent status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, m_action_bar2.getActionBarHeight() + Tools.getStatusBarHeight(getContext()));
        m_action_bar2.setPadding(0, Tools.getStatusBarHeight(getContext()), 0, 0);
        m_action_bar2.setLayoutParams(layoutParams);

    }

    @OnClick({R.id.btn_bind_phone, R.id.li_zl, R.id.btn_change_password, R.id.btn_kf, R.id.btn_login, R.id.li_wx, R.id.btn_complaint, R.id.btn_privacyPolicy, R.id.btn_userServicesAgreement})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_userServicesAgreement) {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "http://web.example/userArt.html");
            intent.putExtra("title","服务协议");
            startActivity(intent);
        } else if (view.getId() == R.id.btn_privacyPolicy) {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "http://web.example/art.html");
            intent.putExtra("title","隐私政策");
            startActivity(intent);
        } else if (view.getId() == R.id.li_wx) {
            new MDialog().getWxDialog(true);
        } else if (view.getId() == R.id.btn_login) {
            if (MApplication.getInstance().getUserInfo()!=null){
                MApplication.getInstance().logOut();
                image_head.setImageResource(MApplication.getInstance().getApp().appLogo);
            }
            startActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            // All remaining ids need a user; without one only a toast is shown and nothing opens.
            if (MApplication.getInstance().getUserInfo() == null) {
                showToast("请登录");
                return;
            }
            if (view.getId() == R.id.li_zl) {
                startActivity(PersonalDataActivity.class);
            } else if (view.getId() == R.id.btn_change_password) {
                // The same activity serves password recovery and phone binding; the
                // get_back_password flag picks the mode.
                startActivity(new Intent(getContext(), BindPhoneActivity.class).putExtra("get_back_password", true));
            } else if (view.getId() == R.id.btn_complaint) {
                startActivity(ComplaintActivity.class);
            } else if (view.getId() == R.id.btn_kf) {

            } else if (view.getId() == R.id.btn_bind_phone) {
                startActivity(new Intent(getContext(), BindPhoneActivity.class).putExtra("get_back_password", false).putExtra("title","验证手机号"));
            }
        }
    }

    @Override
    public boolean needRefresh() {
        return true;
    }

    @Override
    public void getData(boolean isShow) {
        if (MApplication.getInstance().getUserInfo() != null) {
            btn_login.setText("退出");
            HashMap<String, String> map = getParams(true);
            // The stored user type is sent so the server returns the matching profile kind.
            map.put("type", "" + MApplication.getInstance().getUserInfo().getType());

            request(getHttp().getUserInfo(map), new BaseObserver<BaseObject2<UserInfoEntity>>() {
                @Override
                protected void onHandleSuccess(BaseObject2<UserInfoEntity> data) {
                    if (data.isOk()) {
                        UserInfoEntity userInfo = MApplication.getInstance().getUserInfo();
                        // Token, ry_token and type are copied from the stored user because the
                        // fetched profile replaces it whole and these values are kept from the
                        // stored copy.
                        data.getData().setToken(userInfo.getToken());
                        data.getData().setRy_token(userInfo.getRy_token());
                        data.getData().setType(userInfo.getType());
                        MApplication.getInstance().setUserInfo(data.getData());
                    }
                    // Checked separately from isOk: code 501 logs the user out and resets the
                    // button and avatar.
                    if (data.getCode() == 501) {
                        showToast("登录被占用！请重新登录");
                        MApplication.getInstance().logOut();
                        btn_login.setText("登录");
                        image_head.setImageResource(MApplication.getInstance().getApp().appLogo);
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            }, false, false);
        } else {
            // Without a user the avatar and button are reset, so a refresh after logout leaves no
            // stale state.
            image_head.setImageResource(MApplication.getInstance().getApp().appLogo);
            btn_login.setText("登录");
        }
    }
}
