/*
 * Wraps Android runtime permissions: checking whether permissions are held, requesting them from
 * an Activity or support Fragment, and reading the grant results that come back with the request
 * code.
 */
package com.tm.sharepay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    /**
     * 判断系统版本与权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Before API 23 permissions are granted at install time, so the check passes outright; an
        // empty permission list also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                return false;
            }
        }
        return true;
    }

    /*
     *动态申请权限
     */
    public static void requestPermissions(Object activityorFragment, int requestCode, String... permissions) {
        // Any other object type is ignored and no request is made. Results arrive in that
        // Activity's or Fragment's onRequestPermissionsResult.
        if (activityorFragment instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) activityorFragment, permissions, requestCode);
        } else if (activityorFragment instanceof Fragment) {
            Fragment fragment = (Fragment) activityorFragment;
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    //检查申请权限返回的结果
    public static boolean checkHaveAllPermissions(int[] grantResults) {
        // An empty result array, as when the request was interrupted, counts as not granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
