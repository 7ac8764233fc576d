/*
 * Shows a bottom share sheet and sends a web link to a chosen platform through the social share
 * library. share saves its activity and URL in static fields, then builds the dialog if both
 * storage permissions are held, or else requests them under shareRequestCode.
 * checkHaveAllPermissions, fed from the permission result, calls share again with the saved values
 * once both are granted. Each button in the sheet's R.id.li container picks its platform by index.
 */
package com.tm.sharepay;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareTool {
    public static int shareRequestCode = 123;
    public static String lastUrl;
    public static Activity lastActivity;
    //分享
    public static void share(Activity activity, String url) {
        lastActivity = activity;
        lastUrl = url;
        if (PermissionUtil.hasPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            dialog.setContentView(R.layout.dialog_share);
            Window window = dialog.getWindow();
            // Bottom gravity with full width and wrapped height makes the dialog sit along the
            // screen's bottom edge; setAttributes applies the changed layout parameters.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            dialog.setCanceledOnTouchOutside(true);
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            final LinearLayout li = (LinearLayout) dialog.getWindow().findViewById(R.id.li);
            for (int i = 0; i < li.getChildCount(); i++) {
                // The loop variable changes on each iteration, so the click listener needs a
                // per-iteration copy to capture.
                final int finalI = i;
                li.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SHARE_MEDIA shareType = null;
                        // The platform follows child order in the layout; children after index 3
                        // leave shareType null.
                        if (finalI == 0) {//weixin
                            shareType = SHARE_MEDIA.WEIXIN;
                        } else if (finalI == 1) {//pyq
                            shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                        } else if (finalI == 2) {//qq
                            shareType = SHARE_MEDIA.QQ;
                        } else if (finalI == 3) {//qq空间
                            shareType = SHARE_MEDIA.QZONE;
                        }
                        UMImage image = new UMImage(activity, R.drawable.sqq);//资源文件

                        // Title and description both use the app name.
                        UMWeb web = new UMWeb(url);
                        web.setTitle(activity.getResources().getString(R.string.app_name));//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(activity.getResources().getString(R.string.app_name));//描述

                        new ShareAction(activity)
                                .setPlatform(shareType)
                                .withMedia(web)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        // 分享开始的回调
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        Log.e("", "");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).share();
                        // The dialog is dismissed right after share() is called, without waiting
                        // for the share callbacks.
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();

        } else {
            PermissionUtil.requestPermissions(activity, shareRequestCode,
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    public static void checkHaveAllPermissions(int requestCode, int[] grantResults) {
        // share must have run first so that lastActivity and lastUrl are set; other request codes
        // or any denial do nothing.
        if (shareRequestCode == requestCode && PermissionUtil.checkHaveAllPermissions(grantResults)) {
            share(lastActivity,lastUrl);
        }
    }
}
