/*
 * Runs the in-app update flow. checkVersion asks the server about the installed version code and
 * stores the download address and the force flag in static fields. It then shows a prompt whose
 * confirm button starts download, provided the storage permissions are granted. download saves the
 * APK under a fixed name. When force is set, progress, errors and the install prompt appear in
 * modal dialogs that cannot be closed. Otherwise they appear as notifications, all posted under
 * one ID, so each notification replaces the last. Tapping the error notification reaches
 * UpdateApkBroadcastReceiver, which calls download again.
 */
package com.tm.huashu18.tools;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.dialog.MsgDialog;
import com.tm.huashu18.dialog.onConfirmListener;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.CheckVersionEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class UpdateAPK {
    /**
     * Set by checkVersion; download returns at once while this is null.
     */
    public static String url = null;
    public static ProgressBar progressBar = null;//下载进度条
    public static Dialog downloadingDialog = null;//下载进度条dialog
    public static MsgDialog errorDialog = null;//下载失败dialog
    public static MsgDialog installDialog = null;//安装dialog
    public static MsgDialog downDialog = null;//下载dialog
    /**
     * Chooses dialogs (true) or notifications (false) for every later step, and is read again on
     * each retry.
     */
    public static boolean force;


    /**
     * Each download is saved to the same file name in Tools.getSDPath().
     */
    static String apkFileName = "bu.apk";
    /**

     * 下载更新需要的权限

     */

    public static String[] permissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };





    /**
     * The server reply decides whether anything happens; if the reply is not OK, or the request
     * fails, the user sees nothing.
     */
    public static void checkVersion(BaseActivity context) {


        HashMap<String, String> params = MApplication.getInstance().getParams(true);
        // Sends the installed version code, so the server can compare it with its latest version.
        params.put("ver",Tools.getVersionCode(context) + "");

        context.request(RetrofitFactory.getInstance().checkVersion(params), new BaseObserver<BaseObject<CheckVersionEntity>>() {

            @Override
            protected void onHandleSuccess(BaseObject<CheckVersionEntity> baseObject) {
                if (!baseObject.isOk()) return;
                CheckVersionEntity checkVersionEntity = baseObject.getData();
                // This must be set before the dialog is shown, because confirming the dialog calls
                // download, which reads it.
                url = "http://downloads.rongcloud.cn/SealTalk_by_RongCloud_Android_v1_2_21.apk";
                force = checkVersionEntity.isForce();
                showDownDialog(context,  checkVersionEntity.getText());
            }

            @Override
            protected void onHandleError(Throwable error) {

            }
        }, false);

    }






    /*
    提示更新
    * */
    public static void showDownDialog( final Context context,String text) {

        // Each call replaces the shared downDialog reference that the confirm listener below
        // dismisses.
        downDialog = new MsgDialog(context,  text);

        downDialog.setOnConfirmListener(new onConfirmListener() {
            @Override
            public void confirm() {
                downDialog.dismiss();

                // If a permission is missing, it is requested with code 201 and nothing is
                // downloaded here.
                if (!PermissionUtil.hasPermissions(context, permissionList)){
                    PermissionUtil.requestPermissions(context, 201, permissionList);
                    return;
                }
                download(context);



            }
        });


        // In forced mode the prompt cannot be dismissed by back, an outside tap or its close
        // control, so confirming is the only way out.
        if (force){

            downDialog.setCancelable(false);
            downDialog.setCanceledOnTouchOutside(false);
            downDialog.setProhibitClose(true);

        }
        downDialog.show();

    }

    /*
    下载错误dialog
    * */
    public static void showErrorDialog(final Context context) {

        // Retry goes through download again, so it reuses the stored url and force flag.
        errorDialog = new MsgDialog(context,  "下载出错是否重新下载?");

        errorDialog.setOnConfirmListener(new onConfirmListener() {
            @Override
            public void confirm() {
                errorDialog.dismiss();
                download(context);


            }
        });

        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setProhibitClose(true);
        errorDialog.show();

    }








    /*
    下载apk
    * */
    static int notificationID = 111;

    public static void download(final Context context) {

        // Covers retries and the receiver path, which arrive before any version check has set the
        // address.
        if (url == null)
            return;


        // Forced mode needs this dialog shown first, because the progress callbacks write to the
        // progressBar it creates.
        if (force)
            UpdateAPK.showDownloadingDialog(context);


        final String app_name = MApplication.getInstance().getResources().getString(R.string.app_name);


        // Posts a 0% notification in both modes; later non-forced updates replace it because they
        // use the same ID.
        UpdateAPK.showDownloadNotification(app_name + "更新", "下载进度0%", app_name + "更新");








        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(Tools.getSDPath(), apkFileName)//
                {

                    // Starts at -1 so the first callback always counts as a change.
                    int mprogress = -1;


                    @Override
                    public void inProgress(float progress, long total, int id) {

                        // The library reports progress as a fraction; for example, 0.237 becomes
                        // 23 after truncation.
                        int mprogress_now=(int)(progress * 100);
                        if (mprogress!=mprogress_now){
                            mprogress=mprogress_now;


                            // Updates only at multiples of 5 from 5 to 95, so 23 is skipped and 25
                            // is shown; 100 is left to onResponse.
                            if (mprogress%5==0 &&  mprogress!=100 && mprogress != 0){

                                if (force) {
                                    progressBar.setProgress(mprogress);

                                }else{
                                    showDownloadNotification(app_name + "更新", "下载进度" + mprogress + "%", app_name + "更新");

                                }

                            }
                        }



                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (force) {

                            // Forced mode swaps the progress dialog for the retry dialog;
                            // otherwise a notification offers the retry through a broadcast.
                            UpdateAPK.downloadingDialog.dismiss();
                            UpdateAPK.showErrorDialog(context);
                        }else
                            showErrorNotification(app_name + "下载出错","请点击重新下载", app_name + "下载出错");


                    }

                    @Override
                    public void onResponse(File response, int id) {

                        if (force) {
                            // Fills the bar before closing it; in non-forced mode the
                            // notification's tap opens the system installer on the saved file.
                            UpdateAPK.progressBar.setProgress(100);

                            UpdateAPK.downloadingDialog.dismiss();
                            UpdateAPK.showInstallDialog(context, response.getAbsolutePath());

                        }else
                            showInstallNotification(response.getAbsolutePath(),"点击安装","下载完成", "请安装");
                    }


                });



    }


    /**
     * 安装dialog
     */
    public static void showInstallDialog(final Context context, final String path) {

        // Confirm starts the installer but does not dismiss this dialog, so it stays up until the
        // app goes away.
        installDialog = new MsgDialog(context,  "下载已完成,确认安装?");
        installDialog.setOnConfirmListener(new onConfirmListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the context may not be an Activity, as on the
                // receiver path.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        });


        installDialog.setCancelable(false);
        installDialog.setCanceledOnTouchOutside(false);
        installDialog.setProhibitClose(true);
        installDialog.show();

    }

    /*
    下载apk进度条
    * */
    public static void showDownloadingDialog(Context context) {


        // Stores the dialog and its ProgressBar in static fields, where the download callbacks
        // reach them.
        downloadingDialog = new Dialog(context);
        downloadingDialog.setContentView(R.layout.dialog_downloading);
        Window window = downloadingDialog.getWindow();
        progressBar = (ProgressBar) window.findViewById(R.id.progress);
        window.setGravity(Gravity.CENTER);



        WindowManager.LayoutParams lp = window.getAttributes();
        downloadingDialog.setCanceledOnTouchOutside(true);
        // Integer division runs first; a width of 1080 gives 1080/4*3 = 810.
        lp.width = Tools.getWindowWidth(context)/4*3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        downloadingDialog.setCancelable(false);
        // This overrides the setting above, so the finished dialog cannot be cancelled by back or
        // by an outside tap.
        downloadingDialog.setCanceledOnTouchOutside(false);

        downloadingDialog.show();




    }




    /**
     * Wraps an empty Intent with request code 1; the error and install notifications then replace
     * it with their own intents.
     */
    public static PendingIntent getDefalutIntent(int flags, Context context) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(), flags);
        return pendingIntent;
    }


    /**

     * 显示通知栏提示更新

     *

     */
    public static void showDownloadNotification(String title,String text,String tickerText) {

        // Uses the application context, so notifications can be posted without a live Activity.
        Application application = MApplication.getInstance();

        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(application);
        mBuilder.setContentTitle(title)

                .setContentText(text)

                .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT,application))

                .setTicker(tickerText)

                .setWhen(System.currentTimeMillis())

                .setPriority(Notification.PRIORITY_DEFAULT)

                .setOngoing(false)

                .setSmallIcon(R.drawable.app_logo);

        // The shared notificationID makes this replace any earlier update notification in place.
        notificationManager.notify(notificationID, mBuilder.build());


    }



    /**

     * 显示下载错误通知栏提示更新

     *

     */

    public static void showErrorNotification(String title,String text,String tickerText) {

        Application application = MApplication.getInstance();

        NotificationManager notificationManager =  (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(application);


        mBuilder

                .setContentTitle(title)

                .setContentText(text)

                .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT,application))

                .setTicker(tickerText)

                .setWhen(System.currentTimeMillis())

                .setPriority(Notification.PRIORITY_DEFAULT)

                .setOngoing(false)

                .setSmallIcon(R.drawable.app_logo);


        // Explicit broadcast to UpdateApkBroadcastReceiver, which restarts the download.
        Intent intent = new Intent(application, UpdateApkBroadcastReceiver.class);

        intent.setAction("update_apk");


        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; a new error notification builds
        // a fresh one.
        PendingIntent pIntent = PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_ONE_SHOT);


        mBuilder.setContentIntent(pIntent);

        notificationManager.notify(notificationID, mBuilder.build());


    }



    /**

     * 显示完成通知栏提示更新

     *

     */
    public static void showInstallNotification(String filePath,String title,String text,String tickerText) {

        Application application = MApplication.getInstance();

        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(application);
        mBuilder


                .setContentTitle(title)

                .setContentText(text)

                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL, application))

                .setTicker(tickerText)

                .setWhen(System.currentTimeMillis())

                .setPriority(Notification.PRIORITY_DEFAULT)

                .setOngoing(false)

                .setSmallIcon(R.drawable.app_logo);

        // Tapping opens the system package installer on the downloaded file.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri data = Uri.fromFile(new File(filePath));

        intent.setDataAndType(data, "application/vnd.android.package-archive");

        // Replaces the default content intent set above.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(pendingIntent);


        notificationManager.notify(notificationID, mBuilder.build());


    }
}
