/*
 * Splash screen with the action bar hidden. Two seconds after initView it closes, first opening
 * LoginActivity when isLogin is false. Meanwhile getData fetches a count through getFeint and
 * stores it in MApplication's countFalse, or logs the user out when the reply code is 501.
 */
package com.tm.huashu18.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ResponseEntity2;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.PrefrersUtil;

import java.util.HashMap;

public class LaunchActivity extends BaseActivity {

    @Override
    public void initView() {
        mActionBarView.setVisibility(View.GONE);
        // handler is a field set up when the activity is constructed, so it already exists here,
        // and its messages are handled on the main thread.
        handler.sendEmptyMessageDelayed(0, 2000);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_launch;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The branch depends on isLogin's value when the message arrives, not when it was
            // posted.
            if (!isLogin) {
                startActivity(LoginActivity.class);
                finish();
            } else {
                finish();
            }
        }
    };
    boolean isLogin=false;
    @Override
    public void getData(boolean isRefresh) {
       // The error callback is empty, so after a failed request countFalse keeps its previous
       // value.
       request(getHttp().getFeint(getParams(true)), new BaseObserver<ResponseEntity2>() {
            @Override
            protected void onHandleSuccess(ResponseEntity2 responseEntity) {
                if(responseEntity.isOk()){

                    int count=0;
                    // An is_show of 0 stores 0 whatever data holds. Otherwise data itself is
                    // stored, so is_show 1 with data 3 stores 3.
                    if(responseEntity.getIs_show()==0){
                        count=0;
                    }else {
                        count=responseEntity.getData();
                    }
                    MApplication.getInstance().countFalse=count;
                }
                // This check runs whether or not isOk was true. It shows a toast and then logs the
                // user out.
                if(responseEntity.getCode()==501){
                    showToast("登录被占用！请重新登录");
                    MApplication.getInstance().logOut();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {

            }
        },false,false);
        String psw = PrefrersUtil.getInstance().getValue("psw", "");
        String mobile = PrefrersUtil.getInstance().getValue("mobile", "");
        if (psw.length() > 0 && mobile.length() > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pwd", psw);
            params.put("mobile", mobile);
        }
    }

}
