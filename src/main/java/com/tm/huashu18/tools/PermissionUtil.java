package com.tm.huashu18.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * 权限处理类
 */

public class PermissionUtil {

    /**
     *
     * @param context
     * @param permissions   permission list
     * @return true         表示有全部的权限，false表示没有全部获取权限
     */
   public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, permissions are granted at install time, so this always returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // M 以下不需要动态获取权限
            return true;
        } else {
            // An empty permission list returns true.
            for (String permission : permissions) {
                //检测列表中每个权限，只要有一个没有获得，就返回false
                boolean hasPermission = (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
                if (!hasPermission) {
                    return false;
                }
             }
        }
        return true;
    }

    /**
     * 请求权限
     * @param activity  Activity的对象
     * @param code      请求代码
     * @param permissions 权限列表
     */
    public static void requestPermissions(Object activity, int code, String... permissions) {
        // Results arrive in the Activity's or Fragment's onRequestPermissionsResult with this
        // code. Any other object type does nothing.
        if (activity instanceof Activity) {
            ActivityCompat.requestPermissions(((Activity) activity), permissions, code);
        } else if (activity instanceof Fragment) {
            ((Fragment) activity).requestPermissions(permissions, code);
        }
    }

    /**
     * 判断是否获得了全部的权限
     * @param grantResults
     * @return
     */
    public static boolean checkHaveAllPermissions(int[] grantResults) {
        // An empty grantResults array, as delivered when a request is cancelled, returns false.
        boolean allPermissionsIsGranted = grantResults.length > 0;
        for (int grants : grantResults) {
            if (grants != PackageManager.PERMISSION_GRANTED) { //没有通过
                allPermissionsIsGranted = false;
            }
        }
        return allPermissionsIsGranted;
    }
}
