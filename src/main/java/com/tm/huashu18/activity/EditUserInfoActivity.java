/*
 * Edits the user's nickname. The action bar's right button reads the trimmed text, posts it
 * through userSave, and on a confirmed save writes it into the user info cached by MApplication
 * and closes the screen. On a non-OK reply or a network error nothing happens, so the screen stays
 * open with the text still in place.
 */
package com.tm.huashu18.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.text)
    TextView text;

    @Override
    public void initView() {
        setTitle("修改昵称");
        // The listener is attached in initView, so the button works as soon as the screen is
        // shown.
        mActionBarView.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored without feedback; the trimmed text is checked and sent.
                final String nickname = text.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    return;
                }
                // The nickname is added to the map returned by getParams(true), under the key the
                // request sends.
                HashMap<String, String> params = getParams(true);
                params.put("nickname", nickname);
                request(getHttp().userSave(params), new BaseObserver<ResponseEntity>() {
                    @Override
                    protected void onHandleSuccess(ResponseEntity responseEntity) {
                        if (responseEntity.isOk()) {
                            // The cached user info is updated only after the server confirms, so
                            // the local nickname matches what was saved.
                            UserInfoEntity userInfoEntity = MApplication.getInstance().getUserInfo();
                            // nickname is declared final so the anonymous observer can still read
                            // it when the reply arrives.
                            userInfoEntity.setNickname(nickname);
                            // The changed entity is passed back through setUserInfo so the cache
                            // is stored again with the new name.
                            MApplication.getInstance().setUserInfo(userInfoEntity);
                            finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                    }
                });
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_user_info;
    }
}
