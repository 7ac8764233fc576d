/*
 * Drives a phone sign-in or registration screen, with the mode taken from the "isLogin" bundle
 * flag: registration adds password and invite-code fields, and login uses only the phone and the
 * SMS code. getCode asks the server for a code and starts a Handler countdown that keeps the code
 * button disabled. The login button's click checks the phone and code, then calls login or
 * register. After a login succeeds, two config requests (type 1 and type 2) update and persist the
 * cached App. MainActivity opens once both token-carrying requests have reported back through the
 * shared getAppName and getSearchColor flags.
 */
package com.tm.huashu18.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.ConfigEntity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.PrefrersUtil;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

/**
 * description: 手机号登录或者注册界面
 **/

public class PhoneRegisterFragment extends BaseFragment {

    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_yq)
    EditText ed_yq;
    @BindView(R.id.li_password)
    View li_password;
    @BindView(R.id.ed_password)
    TextView ed_password;
    @BindView(R.id.li_yq)
    View li_yq;
    @BindView(R.id.checkbox_userServicesAgreement)
    ImageView checkbox_userServicesAgreement;
    @BindView(R.id.li_userServicesAgreement)
    LinearLayout li_userServicesAgreement;

    /**
     * Seconds left on the code button's countdown; every successful sendCode reply resets it to
     * 120.
     */
    int time = 120;
    @BindView(R.id.btn_code)
    TextView btn_code;
    /**
     * Set only by getParameter; false means registration mode.
     */
    private boolean isLogin = false;

    /**
     * Ticks once a second: it shows the remaining seconds and reschedules itself while time is
     * above zero. Starting at 120 it shows 120s down to 1s, then restores the label on the tick
     * where time is 0, and stops with time at -1, so the button stays disabled for about 120
     * seconds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (time == 0) {
                btn_code.setText("获取验证码");
                btn_code.setClickable(true);
            } else {
                btn_code.setText(time + "s");
                btn_code.setClickable(false);
                // Each tick queues the next one, so only one message is pending at a time.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
            time--;
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_register_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown does not touch btn_code after the fragment is
        // destroyed.
        handler.removeMessages(1);
    }

    @Override
    public void getParameter(Bundle bundle) {
        // The bundle must not be null; a missing key reads as false, which selects registration.
        isLogin = bundle.getBoolean("isLogin");
    }

    @Override
    public void initView() {
        // Login mode hides the invite and password rows because login sends only the phone and the
        // verification code.
        if (!isLogin) {
            btn_login.setText("注册");
        } else {
            li_yq.setVisibility(View.GONE);
            li_password.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_code)
    public void getCode() {
        if (TextUtils.isEmpty(ed_phone.getText().toString().trim())) {
            showToast("请输入手机号");
        } else {
            // Only the phone is checked before this request; the code field is not needed yet.
            HashMap<String, String> params = getParams(true);
            params.put("phone", ed_phone.getText().toString().trim());
            request(getHttp().sendCode(params), new BaseObserver<ResponseEntity>() {
                @Override
                protected void onHandleSuccess(ResponseEntity responseEntity) {
                    if (responseEntity.isOk()) {
                        // Restarting at 120 and sending the first tick at once shows "120s"
                        // immediately.
                        time = 120;
                        handler.sendEmptyMessage(1);
                    } else {
                        showToast(responseEntity.getMsg());
                    }
                }

                // A network failure is ignored, so the button stays clickable and the user can tap
                // again.
                @Override
                protected void onHandleError(Throwable t) {

                }
            });
        }
    }


    /**
     * Reached only from onClick after the phone and code have been checked, so this method
     * validates just the password and the agreement box.
     */
    public void register() {
        if (TextUtils.isEmpty(ed_password.getText().toString().trim())) {
            showToast("请输入密码");
            return;
        }
        // Trimmed length must be 6 to 14 inclusive: "12345" (5) is rejected and a 14-character
        // password passes.
        if (ed_password.getText().toString().trim().length() > 14 || ed_password.getText().toString().trim().length() < 6) {
            showToast("请输入6-14位的密码");
            return;
        }
        if (!isSelect) {
            showToast("请阅读并同意服务协议和隐私政策");
            return;
        }
        HashMap<String, String> params = getParams(true);
        params.put("phone", ed_phone.getText().toString().trim());
        params.put("verify", ed_code.getText().toString().trim());
        params.put("password", ed_password.getText().toString().trim());
        // The invite code goes out as "mark" only when the field has text.
        if (!TextUtils.isEmpty(ed_yq.getText().toString())) {
            params.put("mark", ed_yq.getText().toString().trim());
        }
        request(getHttp().phoneRegister(params), new BaseObserver<ResponseEntity>() {
            @Override
            protected void onHandleSuccess(ResponseEntity responseEntity) {
                if (responseEntity.isOk()) {
                    showToast("注册成功");
                    // On success the hosting activity closes, so the screen that launched it comes
                    // back.
                    getActivity().finish();
                } else {
                    showToast(responseEntity.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable t) {

            }
        });
    }

    /**
     * Each flag is set only by the token-carrying call of its config request, so MainActivity
     * opens once both type 1 and type 2 requests have answered or failed, in either order.
     */
    boolean getAppName = false;
    boolean getSearchColor = false;

    /**
     * needToken decides which params getParams builds, and only calls with needToken true set the
     * getAppName flag and may open MainActivity.
     */
    public void getAppName(boolean needToken) {
        HashMap<String, String> params = getParams(needToken);
        params.put("type", "1");
        request(getHttp().config(params), new BaseObserver<BaseObject<ConfigEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<ConfigEntity> response) {
                //config接口调用成功
                if (response.isOk()) {
                    // If the application has no App object, nothing is changed or saved, but the
                    // completion flag below is still set.
                    App app = MApplication.getInstance().getApp();
                    if (app != null) {
                        if (!TextUtils.isEmpty(response.getData().getTips())) {
                            app.appName = response.getData().getTips();
                        }
                        if (!TextUtils.isEmpty(response.getData().getSize())) {
                            // The server sends the colour without a leading '#', e.g. "FF6600"
                            // becomes "#FF6600"; Color.parseColor throws IllegalArgumentException
                            // on a value it cannot parse.
                            app.appColor = Color.parseColor("#" + response.getData().getSize());
                        }
                        // The whole App is persisted under its packageName, so both config
                        // requests write to the same stored entry.
                        PrefrersUtil.getInstance().saveClass(app.packageName, app);
                    }
                } else {
                    // A reply that is not ok triggers one retry without a token; the retry's own
                    // callback has needToken false, so it never touches the flags or opens
                    // MainActivity.
                    if (needToken) {
                        getAppName(false);
                    }
                }
                // The flag is set in the same callback that starts the retry, so MainActivity may
                // open before the tokenless retry answers.
                if (needToken) {
                    getAppName = true;
                    // Example: if type 2 answers first, getSearchColor is true but getAppName is
                    // false, so nothing opens; when type 1 then answers, both are true and
                    // MainActivity starts.
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }

            // A network error counts as done too, as a reply that is not ok does.
            @Override
            protected void onHandleError(Throwable t) {
                //config接口调用失败
                if (needToken) {
                    getAppName = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }
        }, false, false);
    }

    /**
     * Mirrors getAppName for type 2, but here "size" becomes searchColor and "tips" becomes
     * searchText.
     */
    public void getSearchColor(boolean needToken) {
        HashMap<String, String> params = getParams(needToken);
        params.put("type", "2");
        request(getHttp().config(params), new BaseObserver<BaseObject<ConfigEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<ConfigEntity> response) {
                //config接口调用成功
                if (response.isOk()) {
                    App app = MApplication.getInstance().getApp();
                    if (app != null) {
                        if (!TextUtils.isEmpty(response.getData().getSize())) {
                            app.searchColor = Color.parseColor("#" + response.getData().getSize());
                        }
                        if (!TextUtils.isEmpty(response.getData().getTips())) {
                            app.searchText = response.getData().getTips();
                        }
                        PrefrersUtil.getInstance().saveClass(app.packageName, app);
                    }
                } else {
                    if (needToken) {
                        getSearchColor(false);
                    }
                }
                if (needToken) {
                    // Sets this request's half of the two-flag handshake that getAppName
                    // completes.
                    getSearchColor = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                //config接口调用失败
                if (needToken) {
                    // A failed request still counts as done, so a network error cannot block the
                    // move to MainActivity.
                    getSearchColor = true;
                    if (getSearchColor && getAppName) {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }
        }, false, false);
    }

    /**
     * Reached only from onClick after the phone and code have been checked, so only the agreement
     * box is verified here.
     */
    public void login() {

        if (!isSelect) {
            showToast("请阅读并同意服务协议和隐私政策");
            return;
        }

        HashMap<String, String> params = getParams(true);
        params.put("phone", ed_phone.getText().toString().trim());
        params.put("verify", ed_code.getText().toString().trim());
        request(getHttp().codelogin(params), new BaseObserver<BaseObject<UserInfoEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<UserInfoEntity> response) {
                if (response.isOk()) {
                    UserInfoEntity userInfoEntity = response.getData();
                    // If the response has no data, an empty entity is used, so the account and the
                    // envelope's token fields are still stored.
                    if (userInfoEntity == null) {
                        userInfoEntity = new UserInfoEntity();
                    }
                    // The account comes from the phone field rather than from the server data.
                    userInfoEntity.setAccount(ed_phone.getText().toString().trim());
                    userInfoEntity.setType(response.getType());
                    userInfoEntity.setToken(response.getToken());
                    userInfoEntity.setRy_token(response.getRy_token());
                    // The user info is stored before the config calls start.
                    MApplication.getInstance().setUserInfo(userInfoEntity);
                    // Both requests run at the same time, and the shared flags let either one
                    // finish first.
                    getSearchColor(true);
                    getAppName(true);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
            }
        });
    }

    /**
     * Starts false, so both login and register refuse to run until the agreement checkbox has been
     * tapped once.
     */
    boolean isSelect = false;
    /**
     * The four views share this handler, and the branch is chosen by view id.
     */
    @OnClick({R.id.checkbox_userServicesAgreement, R.id.tv_userServicesAgreement, R.id.tv_privacyPolicy, R.id.btn_login})
    public void onClick(View v) {
        if (v.getId() == R.id.checkbox_userServicesAgreement) {
            // Each tap flips the state, and the checkbox image changes to match.
            isSelect = !isSelect;
            checkbox_userServicesAgreement.setBackgroundResource(isSelect ? R.drawable.check : R.drawable.uncheck);
        } else if (v.getId() == R.id.tv_userServicesAgreement) {
            // Opens the agreement page in WebActivity, passing the page address and title as the
            // "url" and "title" extras.
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "http://terms.example/userArt.html");
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_privacyPolicy) {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "http://terms.example/art.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_login) {
            // These two checks cover both modes, so login and register assume the phone and code
            // are non-empty.
            if (TextUtils.isEmpty(ed_phone.getText())) {
                showToast("请输入手机号");
            } else if (TextUtils.isEmpty(ed_code.getText())) {
                showToast("请输入验证码");
            } else {
                if (isLogin) {
                    login();
                } else {
                    register();
                }
            }
        }
    }
}
