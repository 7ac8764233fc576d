/*
 * Screen for setting a new login password. It takes the verification code and token from the
 * launching intent, checks the two entered passwords locally, then sends a password-reset request.
 * On an ok response it closes itself; otherwise it shows the server's message.
 */
package com.tm.huashu18.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_password)
    EditText tv_password;
    @BindView(R.id.tv_password2)
    EditText tv_password2;
    private String phone;
    private String code;
    private String token;

    @Override
    public int getLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        setTitle("设置登录密码");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        token = getIntent().getStringExtra("token");
    }

    /**
     * Checks run in order, and each failure shows a toast and stops. The emptiness checks look at
     * the raw text, so "   " passes them. It then fails the length check, because its trimmed
     * length is 0.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(tv_password.getText())) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(tv_password2.getText())) {
            showToast("请再次输入密码");
            return;
        }
        if (!tv_password.getText().toString().trim().equals(tv_password2.getText().toString().trim())) {
            showToast("两次输入的新密码不一致");
            return;
        }
        // Trimmed length must be from 6 to 14 inclusive: "abc123" is accepted, while a
        // 15-character password is rejected with a toast.
        if (tv_password.getText().toString().trim().length()<=14&&tv_password.getText().toString().trim().length()>=6) {
            HashMap<String, String> params = getParams(true);//重设密码请求
            params.put("verify", code);
            params.put("token", token);
            params.put("new", tv_password.getText().toString().trim());
            // Both "new" and "confirm" take the first box's value, which the earlier equality
            // check has already matched against the second box.
            params.put("confirm", tv_password.getText().toString().trim());
            request(getHttp().getBackPassword(params), new BaseObserver<ResponseEntity>() {
                @Override
                protected void onHandleSuccess(ResponseEntity responseEntity) {
                    if (responseEntity.isOk()) {
                        showToast("设置密码成功");
                        finish();
                    } else showToast(responseEntity.getMsg());
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            });
        }else showToast("请输入6-14位的密码");
    }
}
