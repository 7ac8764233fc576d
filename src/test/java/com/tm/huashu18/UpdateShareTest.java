/*
 * Robolectric tests of the in-app update, page sharing and the app's dialogs. The update tests
 * start MainActivity, whose version check shows UpdateAPK's static downDialog. From there they
 * drive the download either through dialogs or through the notification with id 111, reading its
 * text and sending its intent. They then compare the saved bu.apk with the bytes the server
 * serves. UpdateAPK keeps url, force and its dialogs in statics that outlive a test, so tests that
 * change url restore it, and versionCode changes the installed version to reach the up-to-date and
 * forced branches.
 */
package com.tm.huashu18;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.dialog.AppXyDialog;
import com.tm.huashu18.dialog.MsgDialog;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.Tools;
import com.tm.huashu18.tools.UpdateAPK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateShareTest extends AppTestCase {
    /**
     * Both storage permissions, in the order share and update request them; assertArrayEquals
     * compares the order too.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void sharesTheLinkOfTheWebPage() {
        WebActivity web = start(WebActivity.class, new Intent().putExtra("url", "http://web.example/userArt.html"));
        click(web, R.id.iv_right);
        // the first share asks for storage; once granted the sheet opens
        assertArrayEquals(STORAGE, shadowOf(web).getLastRequestedPermission().requestedPermissions);
        shadowOf(web.getApplication()).grantPermissions(STORAGE);
        // Grants the permissions and delivers the result with the activity's own request code, as
        // the system would after its prompt.
        web.onRequestPermissionsResult(shadowOf(web).getLastRequestedPermission().requestCode, STORAGE, new int[]{0, 0});
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup platforms = sheet.findViewById(R.id.li);
        assertEquals(4, platforms.getChildCount());
        // Cleared so that the count below covers only logs from the platform click.
        ShadowLog.clear();
        platforms.getChildAt(0).performClick();
        idleFor(0);
        // Picking the first of the four platforms closes the sheet once the looper has run.
        assertFalse(sheet.isShowing());
        // the share service reported start and result to the app's callback
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.type == Log.ERROR && l.tag.isEmpty()).count());
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static String notificationText() {
        Notification n = shadowOf(notifications()).getNotification(111);
        // Title and text of notification 111 joined by a space, or null while none is posted.
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE) + " " + n.extras.getString(Notification.EXTRA_TEXT);
    }

    static byte[] served(String url) throws Exception {
        // Fetches through the app's own OkHttp client so the downloaded file can be compared byte
        // for byte.
        return RetrofitFactory.getHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** The update prompt, once the version check's reply is shown. */
    static MsgDialog prompt() {
        // The wait is for downDialog being shown, not merely created.
        waitUntil(() -> ShadowDialog.getShownDialogs().contains(UpdateAPK.downDialog));
        return UpdateAPK.downDialog;
    }

    static void versionCode(int code) {
        Context app = RuntimeEnvironment.getApplication();
        // Edits the package info Robolectric reports for the app, so the version check sees this
        // code.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    @Test
    public void updateDownloadsTheApkAndOffersToInstallIt() throws Exception {
        MainActivity main = start(MainActivity.class);
        MsgDialog update = prompt();
        assertEquals("发现新版本1.1.0：新增话术分类，修复已知问题", texts(update.findViewById(R.id.text)).trim());
        // Confirming closes the prompt; without storage it asks with request code 201, and no
        // notification exists yet.
        update.findViewById(R.id.btn_ok).performClick();
        assertFalse(update.isShowing());
        // no storage yet: the prompt asks for it with 201, and the granted answer goes on to the download
        assertEquals(201, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(null, notificationText());
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        // The result for 201 with both permissions granted starts the download, which posts
        // notification 111 at 0% at once and later completes.
        main.onRequestPermissionsResult(201, STORAGE, new int[]{0, 0});
        assertEquals("话术18更新 下载进度0%", notificationText());
        waitUntil(() -> notificationText().startsWith("点击安装"));
        assertEquals("点击安装 下载完成", notificationText());
        // The finished notification's intent views the file as an APK; the file is bu.apk under
        // Tools.getSDPath() and matches the served bytes.
        Intent install = shadowOf(shadowOf(notifications()).getNotification(111).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Tools.getSDPath(), "bu.apk"), apk);
        assertArrayEquals(served(UpdateAPK.url), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void noPromptWhenTheServerSaysTheAppIsUpToDate() throws Exception {
        versionCode(2);
        start(MainActivity.class);
        // The version reply is awaited in real time, then idleFor(0) runs what it posted, and the
        // prompt must not be among the shown dialogs.
        Thread.sleep(1000);
        idleFor(0);
        assertFalse(ShadowDialog.getShownDialogs().contains(UpdateAPK.downDialog));
    }

    @Test
    public void forcedDownloadShowsProgressAndOffersRetryAfterAnError() {
        versionCode(0); // below the seed's force_below
        // Storage is granted up front, so confirming downloads straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = start(MainActivity.class);
        MsgDialog update = prompt();
        // In forced mode, cancelling leaves the prompt open.
        update.findViewById(R.id.btn_cancel).performClick();
        assertTrue(update.isShowing());
        String apk = UpdateAPK.url;
        // A path the server does not have makes this download fail.
        UpdateAPK.url = RetrofitFactory.BASE_URL + "/missing.apk";
        update.findViewById(R.id.btn_ok).performClick();
        Dialog downloading = UpdateAPK.downloadingDialog;
        assertTrue(downloading.isShowing());
        waitUntil(() -> !downloading.isShowing());
        MsgDialog error = UpdateAPK.errorDialog;
        assertEquals("下载出错是否重新下载?", texts(error.findViewById(R.id.text)).trim());
        // While forced, the error dialog stays open on back and on cancel.
        error.onBackPressed();
        error.findViewById(R.id.btn_cancel).performClick();
        assertTrue(error.isShowing());

        UpdateAPK.url = apk;
        // With the url restored, retrying closes the error dialog and downloads again; on
        // completion progressBar is at 100, the downloading dialog hides and installDialog shows.
        error.findViewById(R.id.btn_ok).performClick();
        assertFalse(error.isShowing());
        assertTrue(UpdateAPK.downloadingDialog.isShowing());
        waitUntil(() -> UpdateAPK.installDialog != null && UpdateAPK.installDialog.isShowing());
        assertEquals(100, UpdateAPK.progressBar.getProgress());
        assertFalse(UpdateAPK.downloadingDialog.isShowing());
        MsgDialog install = UpdateAPK.installDialog;
        // Cancel keeps the install dialog open, while confirm starts an ACTION_VIEW activity.
        install.findViewById(R.id.btn_cancel).performClick();
        assertTrue(install.isShowing());
        install.findViewById(R.id.btn_ok).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // force and installDialog are statics, reset so that later tests start without them.
        UpdateAPK.force = false;
        UpdateAPK.installDialog = null;
    }

    @Test
    public void failedDownloadNotificationRetriesThroughTheReceiver() throws Exception {
        start(MainActivity.class);
        prompt();
        String apk = UpdateAPK.url;
        UpdateAPK.url = RetrofitFactory.BASE_URL + "/missing.apk";
        // Downloads straight from the application context without the prompt, and the missing path
        // makes notification 111 ask for a tap to retry.
        UpdateAPK.download(RuntimeEnvironment.getApplication());
        waitUntil(() -> notificationText().endsWith("请点击重新下载"));
        assertEquals("话术18下载出错 请点击重新下载", notificationText());
        UpdateAPK.url = apk;
        // Sending the notification's intent restarts the download through the receiver, now with
        // the real url, until the install notification appears.
        shadowOf(notifications()).getNotification(111).contentIntent.send();
        waitUntil(() -> notificationText().startsWith("点击安装"));
    }

    @Test
    public void agreementDialogStaysUntilAButtonAndMessageDialogClosesOnATouchOutside() {
        MainActivity main = start(MainActivity.class);
        AppXyDialog agreement = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AppXyDialog) agreement = (AppXyDialog) d;
        // The agreement dialog shown with MainActivity ignores back and an outside touch, while
        // the update prompt closes on the same outside touch.
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -100, -100, 0);
        agreement.onTouchEvent(outside);
        assertTrue(agreement.isShowing());
        MsgDialog update = prompt();
        update.onTouchEvent(outside);
        assertFalse(update.isShowing());

        final int[] confirmed = {0};
        AppXyDialog dialog = new AppXyDialog(main);
        // With close prohibited, as it is until setProhibitClose(false), confirm runs the listener
        // once but the dialog stays open; afterwards cancel closes it.
        dialog.setOnConfirmListener(() -> confirmed[0]++);
        dialog.show();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(1, confirmed[0]);
        assertTrue(dialog.isShowing());
        dialog.setProhibitClose(false);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
