/*
 * Checks that the trimmed code is not empty, then sends it as "mark" with the token to userSave.
 * Only an ok reply moves on: MainActivity opens and this screen closes with RESULT_OK. Any other
 * reply shows the server's message and keeps the screen open.
 */
package com.tm.huashu18.activity;

import android.app.Activity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

/**
 * First WeChat login: the invitation code is saved as "mark" on the user just logged in, then the
 * main screen opens.
 */
public class BindInvitationCodeActivity extends BaseActivity {
    @BindView(R.id.ed_code)
    EditText ed_code;

    @Override
    public int getLayout() {
        return R.layout.activity_bind_invitation_code;
    }

    @Override
    public void initView() {
        setTitle("绑定邀请码");
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Blank or whitespace-only input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(ed_code.getText().toString().trim())) {
            showToast("请输入邀请码");
            return;
        }
        HashMap<String, String> params = getParams(true);
        params.put("mark", ed_code.getText().toString().trim());
        request(getHttp().userSave(params), new BaseObserver<ResponseEntity>() {
            @Override
            protected void onHandleSuccess(ResponseEntity responseEntity) {
                if (responseEntity.isOk()) {
                    startActivity(MainActivity.class);
                    // RESULT_OK lets the screen that started this one know the code was saved.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(responseEntity.getMsg());
                }
            }

            // Nothing is done on error; the user stays on this screen and can try again.
            @Override
            protected void onHandleError(Throwable e) {
            }
        });
    }
}
