/*
 * Serves two flows from one form, chosen by the get_back_password extra. In password recovery,
 * check_phone checks the phone and code, which are then passed with the token to
 * SetPasswordActivity. In phone binding, BindPhone is called and the new phone is saved on the
 * stored user. getCode requests an SMS and, on an ok reply, starts the handler countdown that
 * disables btn_code. The title comes from the title extra when one is given, otherwise from the
 * flow.
 */
package com.tm.huashu18.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

/**
 * Phone and SMS code. With get_back_password the pair is checked (check_phone) and
 * SetPasswordActivity sets the new password; otherwise the phone is bound to the logged-in user.
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.btn_ok)
    TextView btn_ok;

    private boolean getBackPassword;
    /**
     * Seconds left before btn_code can be pressed again; set back to 120 each time a code is
     * accepted.
     */
    int time = 120;

    /**
     * Ticks the get-code button once a second from 120 down, as PhoneRegisterFragment does.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 120, the first message shows "120s" and the next "119s". At 0 the
            // label and clickability are restored and no further message is posted, so time ends
            // at -1.
            if (time == 0) {
                btn_code.setText("获取验证码");
                btn_code.setClickable(true);
            } else {
                btn_code.setText(time + "s");
                btn_code.setClickable(false);
                // Each tick posts the next one a second later, so the countdown is a chain of
                // what=1 messages, which onDestroy removes.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
            time--;
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        getBackPassword = getIntent().getBooleanExtra("get_back_password", false);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getBackPassword ? "找回密码" : "绑定手机";
        }
        setTitle(title);
        btn_ok.setText(getBackPassword ? "下一步" : "确定");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so the handler stops touching btn_code once the screen is
        // gone.
        handler.removeMessages(1);
    }

    @OnClick(R.id.btn_code)
    public void getCode() {
        if (TextUtils.isEmpty(ed_phone.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        // The token is sent along when a user is logged in; otherwise only the phone goes.
        HashMap<String, String> params = getParams(true);
        params.put("phone", ed_phone.getText().toString().trim());
        request(getHttp().sendCode(params), new BaseObserver<ResponseEntity>() {
            @Override
            protected void onHandleSuccess(ResponseEntity responseEntity) {
                if (responseEntity.isOk()) {
                    // The countdown restarts from 120 only after the server has accepted the
                    // request.
                    time = 120;
                    handler.sendEmptyMessage(1);
                } else {
                    showToast(responseEntity.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Each empty field stops with its own toast before any request is made.
        if (TextUtils.isEmpty(ed_phone.getText())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(ed_code.getText())) {
            showToast("请输入验证码");
            return;
        }
        final String phone = ed_phone.getText().toString().trim();
        final String code = ed_code.getText().toString().trim();
        HashMap<String, String> params = getParams(true);
        params.put("phone", phone);
        params.put("verify", code);
        // The same phone, verify and token params go to check_phone or to BindPhone, depending on
        // the flow.
        if (getBackPassword) {
            request(getHttp().check_phone(params), new BaseObserver<ResponseEntity>() {
                @Override
                protected void onHandleSuccess(ResponseEntity responseEntity) {
                    if (responseEntity.isOk()) {
                        // The logged-in user's token, "" when nobody is logged in.
                        UserInfoEntity user = MApplication.getInstance().getUserInfo();
                        startActivity(new Intent(getContext(), SetPasswordActivity.class)
                                .putExtra("phone", phone)
                                .putExtra("code", code)
                                .putExtra("token", user == null ? "" : user.getToken()));
                        // This screen closes, so going back from SetPasswordActivity does not
                        // return here.
                        finish();
                    } else {
                        showToast(responseEntity.getMsg());
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            });
        } else {
            request(getHttp().BindPhone(params), new BaseObserver<ResponseEntity>() {
                @Override
                protected void onHandleSuccess(ResponseEntity responseEntity) {
                    if (responseEntity.isOk()) {
                        // This branch expects a logged-in user. The user is saved again so the new
                        // phone survives a restart.
                        UserInfoEntity user = MApplication.getInstance().getUserInfo();
                        user.setPhone(phone);
                        MApplication.getInstance().setUserInfo(user);
                        showToast("绑定成功");
                        finish();
                    } else {
                        showToast(responseEntity.getMsg());
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            });
        }
    }
}
