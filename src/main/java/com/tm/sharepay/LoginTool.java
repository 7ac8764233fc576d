/*
 * Starts third-party authorisation through UMShareAPI and can repeat it after a permission
 * request. login saves its activity and platform in static fields before calling doOauthVerify.
 * checkHaveAllPermissions, fed from a permission-result callback, then replays login with those
 * saved values once the matching request was fully granted.
 */
package com.tm.sharepay;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginTool {

    /**
     * Request code that checkHaveAllPermissions matches against, so the permission request itself
     * must use the same value.
     */
    public static int loginRequestCode = 124;
    public static Activity lastActivity;
    public static SHARE_MEDIA lastShareType;
    /**
     * 登录
     *
     * @param activity
     * @param shareType
     */
    public static void login(Activity activity, SHARE_MEDIA shareType) {
        lastActivity=activity;
        lastShareType=shareType;
        String[] permissions = {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CALL_PHONE",
                "android.permission.READ_LOGS",
                "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.SET_DEBUG_APP",
                "android.permission.SYSTEM_ALERT_WINDOW",
                "android.permission.GET_ACCOUNTS",
                "android.permission.WRITE_APN_SETTINGS"
        };
        // Each listener callback only writes a log line tagged with its own name.
        UMShareAPI.get(activity).doOauthVerify(activity, shareType, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e("onStart","onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e("onComplete","onComplete");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.e("onError","onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e("onCancel","onCancel");
            }
        });
    }

    public static void checkHaveAllPermissions(int requestCode, int[] grantResults) {
        // login must have run first so that lastActivity and lastShareType are set; a different
        // request code or any denial does nothing.
        if (loginRequestCode == requestCode && PermissionUtil.checkHaveAllPermissions(grantResults)) {
            login(lastActivity,lastShareType);
        }
    }

}
