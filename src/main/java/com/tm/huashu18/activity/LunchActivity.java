/*
 * Splash screen that opens MainActivity three seconds after initView, whatever the network calls
 * do in the meantime. During that time it clears two static MDialog entities and loads the
 * getFeint value into MApplication.countFalse. It logs the user out on code 501. It also refreshes
 * the App name, colours and search text through the same token-then-no-token config requests the
 * login screen uses, without waiting for them.
 */
package com.tm.huashu18.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.ConfigEntity;
import com.tm.huashu18.entity.ResponseEntity2;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.PrefrersUtil;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

public class LunchActivity extends BaseActivity {
    /**
     * Any message starts MainActivity and finishes this screen. The handler is created with the
     * looper of the thread that builds the activity, so it runs on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startActivity(MainActivity.class);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending what=1 message, so leaving the splash early does not open
        // MainActivity afterwards.
        handler.removeMessages(1);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_lunch;
    }

    @Override
    public void initView() {
        mActionBarView.setVisibility(View.GONE);
        MDialog.wxEntity = null;
        MDialog.platformWxEntity = null;
        // The 3000 ms delay is the splash time. Message what 1 is the one onDestroy cancels.
        handler.sendEmptyMessageDelayed(1, 3000);
        request(getHttp().getFeint(getParams(true)), new BaseObserver<ResponseEntity2>() {
            @Override
            protected void onHandleSuccess(ResponseEntity2 responseEntity) {
                if (responseEntity.isOk()) {
                    // is_show 0 forces the count to 0; otherwise the data value is used. For
                    // example, is_show 1 with data 5 gives countFalse 5.
                    MApplication.countFalse = responseEntity.getIs_show() == 0 ? 0 : responseEntity.getData();
                }
                // Checked apart from isOk, so code 501 logs the user out whatever the ok check
                // returned.
                if (responseEntity.getCode() == 501) {
                    showToast("登录被占用！请重新登录");
                    MApplication.getInstance().logOut();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        }, false, false);
    }

    /**
     * Ignores its argument and always tries with a token first; each call falls back to
     * a no-token request if the reply is not ok.
     */
    @Override
    public void getData(boolean isShow) {
        getAppName(true);
        getSearchColor(true);
    }

    /**
     * Unlike the login screen's version, this only updates and stores the App fields. It never
     * navigates, and errors are ignored.
     */
    public void getAppName(final boolean needToken) {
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
                        PrefrersUtil.getInstance().saveClass(app.packageName, app);
                    }
                } else {
                    //用户游客登录失败,应用走没有token的模式
                    if (needToken)
                        getAppName(false);
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        }, false, false);
    }

    /**
     * Type "2" counterpart of getAppName: size becomes App.searchColor and tips becomes
     * App.searchText, with the same single retry without a token.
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
                } else {
                    //用户游客登录失败,应用走没有token的模式
                    if (needToken)
                        getSearchColor(false);
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        }, false, false);
    }
}
