/*
 * Shows short, centered toasts through one shared Toast built from the application context, so
 * each message reuses that one toast instead of creating another.
 */
package com.tm.huashu18.tools;

import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.tm.huashu18.MApplication;

public class ToastUtil {
    private static Toast mToast;





    public static void showMessage(String message) {
        if (mToast != null) {
            // The old toast is cancelled before reuse only on versions older than Ice Cream
            // Sandwich.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mToast.cancel();
            }
        } else {
            mToast = getToast();
        }
        // A null or empty message shows nothing, though the toast has already been created.
        if (android.text.TextUtils.isEmpty(message)) {
            return;
        } else {

            mToast.setText(message);
        }
        mToast.show();
    }

    public static Toast getToast() {
        Toast toast = Toast.makeText(MApplication.getInstance(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }




}
