/*
 * Receives the broadcast from the download-error notification; each delivery starts the APK
 * download again with UpdateAPK's stored address and force flag.
 */
package com.tm.huashu18.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateApkBroadcastReceiver extends BroadcastReceiver {
    public UpdateApkBroadcastReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        UpdateAPK.download(context);


    }


}
