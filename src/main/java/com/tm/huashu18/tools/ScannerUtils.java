/*
 * Writes a bitmap as a JPEG into a "pic" folder on external storage, then asks the system media
 * scanner to index it so the gallery can show it. saveImageToGallery does the write and then sends
 * scan broadcasts for the new path. ScannerByMedia is a separate route that inserts into
 * MediaStore and scans through MediaScannerConnection. Every step catches and drops its own
 * exceptions, so callers get no sign of success or failure.
 */
package com.tm.huashu18.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

public class ScannerUtils {

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        //保存图片至本地
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "pic");
        // Creates the folder and any missing parents on first use; the result of mkdirs is not
        // checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond would
        // get the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File mFile = new File(file, fileName);

        try {
            try (FileOutputStream fos = new FileOutputStream(mFile)) {
                // Quality 100 is the highest JPEG quality, which gives the largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 存储为jpg文件
                fos.flush();
            } catch (Exception e) {
                // A failed write is only printed; control still reaches the finally block.
                e.printStackTrace();
            }
        } finally {
            // This runs even when the write failed, so scan requests go out for the path whether
            // or not the file exists.
            saveToGallery(context, mFile.getAbsolutePath());
            ScannerByReceiver(context, mFile.getAbsolutePath());
            // 图片未回收时提示系统回收内存
            if (!bitmap.isRecycled()) {
                System.gc();
            }
        }


    }

    public static void saveToGallery(Context context, String filename) {
        //保存至相册

        ScannerByReceiver(context, filename);
    }

    public enum ScannerType {
        RECEIVER, MEDIA
    }

    public static void ScannerByReceiver(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + path));
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 将图片插入媒体库并通知媒体扫描
     */
    public static void ScannerByMedia(Context context, String path) {
        // Inserts a copy into the media store, titled with the file's name; a failure is swallowed
        // so the scan below still runs.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
        } catch (Exception e) {
        }
        try {
            // With no MIME types and no callback, the scan result is never reported back.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        } catch (Exception e) {
        }
    }

}
