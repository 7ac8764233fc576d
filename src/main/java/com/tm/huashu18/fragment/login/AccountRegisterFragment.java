/*
 * Runs the account sign-up screen: initView and each tap on btn_code fetch a code through
 * sendImgCode, keep it in code and show it on btn_code. onClick checks the account, the password,
 * the typed code and the agreement locally, comparing the typed code with the stored one. It then
 * posts account, password, code and an optional mark to register. An ok reply shows a toast and
 * finishes the host activity; a not-ok reply shows the server message.
 */
package com.tm.huashu18.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.R;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.CodeResponseEntity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

/**
 * 账号注册
 */
public class AccountRegisterFragment extends BaseFragment {

    @BindView(R.id.btn_login)
    TextView btn_login;

    @BindView(R.id.ed_password)
    EditText ed_password;

    @BindView(R.id.ed_phone)
    EditText ed_phone;

    @BindView(R.id.checkbox_userServicesAgreement)
    ImageView checkbox_userServicesAgreement;


    @BindView(R.id.ed_yq)
    EditText ed_yq;
    @BindView(R.id.li_yq)
    View li_yq;

    @BindView(R.id.btn_code)
    TextView btn_code;


    @BindView(R.id.ed_code)
    TextView ed_code;


    boolean isSelect;

    private boolean isLogin;
    @Override
    public void getParameter(Bundle parameter) {
        this.isLogin=parameter.getBoolean("isLogin");
    }

    @Override
    public void initView() {
        getCode();
    }

    /**
     * Last code received from sendImgCode; null until the first ok reply and replaced on every
     * refresh, so only the most recently shown code is accepted.
     */
    String code;
    @OnClick(R.id.btn_code)
    public void getCode()
    {
        // Each ok reply replaces both code and the text on btn_code; a not-ok or failed request
        // leaves the old code and text in place.
        request(getHttp().sendImgCode(), new BaseObserver<CodeResponseEntity>() {
            @Override
            protected void onHandleSuccess(CodeResponseEntity response) {
                if (response.isOk())
                {
                    code = response.getCode();
                    btn_code.setText(code);
                }else
                {
                    showToast(response.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {

            }
        },false);
    }

    @OnClick({R.id.btn_login,R.id.tv_userServicesAgreement,R.id.checkbox_userServicesAgreement,R.id.tv_privacyPolicy})
    public void onClick(View v)
    {
        // Checkbox and agreement links behave as on the login screen; only the submit branch
        // differs.
        if (v.getId()==R.id.checkbox_userServicesAgreement)
        {
            isSelect = !isSelect;
            checkbox_userServicesAgreement.setBackgroundResource(isSelect?R.drawable.check:R.drawable.uncheck);
        }else if (v.getId()==R.id.tv_userServicesAgreement)
        {
            Intent intent = new Intent(getContext(),WebActivity.class);
            intent.putExtra("url","http://test.app.example/userArt.html");
            intent.putExtra("title","服务协议");
            startActivity(intent);
        }
        else if (v.getId()==R.id.tv_privacyPolicy)
        {
            Intent intent = new Intent(getContext(),WebActivity.class);
            intent.putExtra("url","http://test.app.example/art.html");
            intent.putExtra("title","隐私政策");
            startActivity(intent);
        }
        else if (v.getId()==R.id.btn_login)
        {
            if (TextUtils.isEmpty(ed_phone.getText()))
            {
                showToast("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(ed_password.getText()))
            {
                showToast("请输入密码");
                return;
            }
            // Same trimmed 6-to-14 length rule as login; a 15-character password is rejected.
            if (ed_password.getText().toString().trim().length()>14||ed_password.getText().toString().trim().length()<6)
            {
                showToast("请输入6-14位的密码");
                return;
            }
            if (TextUtils.isEmpty(ed_code.getText()))
            {
                showToast("请输入验证码");
                return;
            }
            // Exact, case-sensitive String.equals with no trim, so "ab12 " differs from "ab12"; if
            // no code has arrived yet, code is null and every entry fails here.
            if (!ed_code.getText().toString().equals(code))
            {
                showToast("请输入正确的验证码");
                return;
            }
            // The agreement check comes last, so input errors are reported before it.
            if (!isSelect)
            {
                showToast("请阅读并同意服务协议和隐私政策");
                return;
            }

            HashMap<String, String> map = getParams(true);
            map.put("account",ed_phone.getText().toString().trim());
            map.put("password",ed_password.getText().toString().trim());
            // mark is sent only when the field has text, and untrimmed, unlike account and
            // password.
            if (!TextUtils.isEmpty(ed_yq.getText().toString()))
                map.put("mark",ed_yq.getText().toString());
            // The code is sent as typed; by now it equals the stored code.
            map.put("code",ed_code.getText().toString());
            request(getHttp().register(map), new BaseObserver<ResponseEntity>() {
                @Override
                protected void onHandleSuccess(ResponseEntity response) {
                    if (response.isOk())
                    {
                        showToast("注册成功");
                        // On success the host activity is finished; nothing about the new account
                        // is stored locally.
                        getActivity().finish();
                    }else
                        showToast(response.getMsg());
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            });
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register_account;
    }
}
