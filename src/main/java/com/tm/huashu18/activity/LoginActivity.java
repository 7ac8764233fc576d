/*
 * Login screen with two login tabs in a ViewPager, a register link, a password-recovery entry and
 * a WEIXIN login through UMShareAPI. The WEIXIN path runs onClick, then doOauthVerify, then
 * getWxInfo, then wxLogin. A first-time user is sent to BindInvitationCodeActivity, while a
 * returning user triggers getAppName(true) and getSearchColor(true). Those two config requests
 * share the getAppName and getSearchColor flags, and whichever finishes second opens MainActivity
 * and closes this screen. Both config calls also write the returned name, colours and search text
 * into the shared App object.
 */
package com.tm.huashu18.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.RegisterPageAdapter;
import com.tm.huashu18.base.BaseFragmentActivity;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.ConfigEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.entity.WxUserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.PrefrersUtil;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.tools.Tools;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.imageLogo)
    ImageView imageLogo;
    @BindView(R.id.li_wx)
    View li_wx;

    /**
     * Tab titles for the indicator. The array length (2) is the tab count that getCount returns in
     * setViewPagerIndicator, and tapping title i moves the pager to page i.
     */
    String[] mTitleDataList = new String[]{"账密登录", "短信登录"};

    @Override
    public void initView() {
        imageLogo.setImageResource(MApplication.getInstance().getApp().appLogo);
        mActionBarView.setTitle("登录");
        mActionBarView.setTransparent();
        setViewPagerIndicator();
        viewPager.setAdapter(new RegisterPageAdapter(getSupportFragmentManager(), viewPager, true));
        tv_register.setText(Html.fromHtml("<u>注册</u>"));
        // Makes the share SDK run authorization when user info is requested, then applies this
        // config to the SDK instance that the WEIXIN login in onClick uses.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getContext()).setShareConfig(config);
        // Refreshes the name, colours and search text without a token. With needToken false,
        // neither callback touches the navigation flags, so these two calls never open
        // MainActivity.
        getAppName(false);
        getSearchColor(false);
        if (!MApplication.getInstance().getApp().showWX)
            li_wx.setVisibility(View.GONE);
    }

    /**
     * Completion flags for the token-based config pair started after a returning WEIXIN login.
     * Each callback sets its own flag on success, on a not-ok reply or on error. Only a callback
     * that then sees both flags true navigates, so navigation waits for both replies, in either
     * order.
     */
    boolean getAppName = false, getSearchColor = false;

    /**
     * Fetches config type "1". A non-empty tips value replaces App.appName, and a non-empty size
     * value is read as a hex colour for App.appColor: size "D33D3C" becomes
     * Color.parseColor("#D33D3C"). Color.parseColor throws IllegalArgumentException if the text is
     * not a valid colour.
     */
    public void getAppName(final boolean needToken) {
        // Hides the action bar on every call, including the call from initView that runs right
        // after the title was set.
        mActionBarView.setVisibility(View.GONE);
        HashMap<String, String> params = getParams(needToken);
        params.put("type", "1");
        request(getHttp().config(params), new BaseObserver<BaseObject<ConfigEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<ConfigEntity> configEntityBaseObject) {
                if (configEntityBaseObject.isOk()) {
                    App app = MApplication.getInstance().getApp();
                    if (app != null) {
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getTips()))
                            app.appName = configEntityBaseObject.getData().getTips();
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getSize()))
                            app.appColor = Color.parseColor("#" + configEntityBaseObject.getData().getSize());
                        // Hands the updated App to PrefrersUtil, keyed by its packageName, after
                        // both fields have been applied.
                        PrefrersUtil.getInstance().saveClass(app.packageName, app);
                    }
                } else {
                    //用户游客登录失败,应用走没有token的模式
                    if (needToken)
                        getAppName(false);
                }
                // Runs after the success branch and the not-ok branch alike. The no-token retry
                // above never sets the flag, so MainActivity can open before that retry returns.
                if (needToken) {
                    getAppName = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }
            }

            // A network error counts as done too, as a reply that is not ok does.
            @Override
            protected void onHandleError(Throwable e) {
                if (needToken) {
                    getAppName = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }
            }
        }, false, false);
    }

    /**
     * Same pattern as getAppName, for config type "2": size becomes App.searchColor and tips
     * becomes App.searchText. With a token, this call fills the getSearchColor half of the join.
     */
    public void getSearchColor(final boolean needToken) {
        HashMap<String, String> params = getParams(needToken);
        params.put("type", "2");
        request(getHttp().config(params), new BaseObserver<BaseObject<ConfigEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<ConfigEntity> configEntityBaseObject) {
                if (configEntityBaseObject.isOk()) {
                    App app = MApplication.getInstance().getApp();
                    if (app != null) {
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getSize()))
                            app.searchColor = Color.parseColor("#" + configEntityBaseObject.getData().getSize());
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getTips()))
                            app.searchText = configEntityBaseObject.getData().getTips();
                        PrefrersUtil.getInstance().saveClass(app.packageName, app);
                    }
                } else {//用户游客登录失败,应用走没有token的模式
                    if (needToken)
                        getSearchColor(false);
                }
                if (needToken) {
                    getSearchColor = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }
            }

            // Mirrors getAppName's error handling, here for the getSearchColor flag.
            @Override
            protected void onHandleError(Throwable e) {
                if (needToken) {
                    getSearchColor = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }
            }
        }, false, false);
    }

    /**
     * 初始化滑动indicator
     */
    public void setViewPagerIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D33D3C"));
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping title index jumps the pager to the same index.
                        // ViewPagerHelper.bind below carries pager scrolling back to the
                        // indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(Tools.dp2px(getContext(), 2));
                // In wrap-content mode a negative X offset widens the 2dp line, so it runs 20dp
                // past the title text on each side.
                indicator.setXOffset(-Tools.dp2px(getContext(), 20));
                indicator.setColors(Color.parseColor("#D33D3C"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Uses the access_token and openid from the authorization result to fetch the WEIXIN profile.
     * It goes on to wxLogin only when that profile carries a non-empty openid. A null or empty
     * profile, or any error, ends the flow with no message.
     */
    public void getWxInfo(
            Map<String, String> map
    ) {
        final HashMap<String, String> params = getParams(true);
        params.put("openid", map.get("openid"));
        params.put("nickname", map.get(""));
        params.put("photo", map.get(""));
        request(getHttp().getWxInfo(map.get("access_token"), map.get("openid")), new BaseObserver<WxUserInfoEntity>() {
            @Override
            protected void onHandleSuccess(WxUserInfoEntity wxUserInfoEntity) {
                if (wxUserInfoEntity != null && !TextUtils.isEmpty(wxUserInfoEntity.getOpenid())) {
                    wxLogin(wxUserInfoEntity);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        });
    }

    /**
     * Sends openid, nickname and headimgurl (as photo) to the server login. A reply that is not
     * ok, or an error, leaves the user on this screen with nothing shown.
     */
    public void wxLogin(
            WxUserInfoEntity wxUserInfoEntity
    ) {
        final HashMap<String, String> params = getParams(true);
        params.put("openid", wxUserInfoEntity.getOpenid());
        params.put("nickname", wxUserInfoEntity.getNickname());
        params.put("photo", wxUserInfoEntity.getHeadimgurl());
        request(getHttp().wxlogin(params), new BaseObserver<BaseObject<UserInfoEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<UserInfoEntity> response) {
                if (response.isOk()) {
                    UserInfoEntity userInfoEntity = response.getData();
                    // The reply may carry no data, so an empty entity is created to hold the type
                    // and tokens that arrive on the envelope itself.
                    if (userInfoEntity == null)
                        userInfoEntity = new UserInfoEntity();
                    userInfoEntity.setType(response.getType());
                    userInfoEntity.setToken(response.getToken());
                    userInfoEntity.setRy_token(response.getRy_token());
                    MApplication.getInstance().setUserInfo(userInfoEntity);
                    // is_first equal to 1 routes to BindInvitationCodeActivity, with the profile
                    // as the "data" extra under request code 1001. Any other value starts the
                    // token-based config join, which opens MainActivity once both replies are in.
                    if (response.getIs_first() == 1) {
                        startActivityForResult(new Intent(getContext(), BindInvitationCodeActivity.class).putExtra("data", wxUserInfoEntity), 1001);
                        finish();
                    } else {
                        getAppName(true);
                        getSearchColor(true);
                    }

                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Password recovery reuses BindPhoneActivity with the
        // get_back_password flag set, and the register link opens RegisterActivity.
        if (v.getId() == R.id.btn_get_back_password) {//找回密码
            startActivity(new Intent(getContext(), BindPhoneActivity.class).putExtra("get_back_password", true));
        } else if (v.getId() == R.id.tv_register) {//快速注册
            startActivity(new Intent(getContext(), RegisterActivity.class));
        } else if (v.getId() == R.id.btn_wx) {//微信登录
            // Starts WEIXIN authorization. Only onComplete continues the login; start, error and
            // cancel are just logged.
            UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.e("onStart", "onStart");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Clears the SDK's stored WEIXIN authorization before the returned map is used
                    // to fetch the profile.
                    UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, null);
                    getWxInfo(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Log.e("onError", "onError");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Log.e("onCancel", "onCancel");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to UMShareAPI first, so the SDK can finish the authorization
        // started in onClick and call its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the invitation-code screen; a RESULT_OK from it closes the login
        // screen.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean suspendedInLayout() {
        return true;
    }

}
