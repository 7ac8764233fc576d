/*
 * Static helpers for screen metrics, unit conversion, the app's version code, the storage path,
 * image urls, banners, the image viewer and sharing. None of them keeps state; each reads from the
 * Context or Activity it is given or hands off to a library.
 */
package com.tm.huashu18.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tm.huashu18.activity.ImagesShowActivity;
import com.tm.huashu18.adapter.ImagesHolderView;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.sharepay.ShareTool;

import java.util.ArrayList;
import java.util.List;

public class Tools {

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 2.625 is 7.875,
     * plus 0.5 gives 8.375, cast to 8.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding, but scaledDensity also follows the user's font size setting.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own status bar dimension by name; an id of 0 means it was not
        // found, and 0 is returned.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getVersionCode(Context context) {
        try {
            // If the package manager cannot find this package name, the catch below returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * A WeChat avatar is already a full url; an uploaded one is a name under the uploads folder.
     */
    public static String getFacePath(String photo) {
        // Any value starting with http, so https too, is returned unchanged.
        if (photo != null && photo.startsWith("http")) {
            return photo;
        }
        return RetrofitFactory.IMAGE_URL + photo;
    }

    public static void setBannerData(ConvenientBanner convenientBanner, List<String> urls) {
        // The creator makes one ImagesHolderView per page, and urls gives the pages in order.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImagesHolderView();
            }
        }, urls);
    }

    /**
     * Opens the swipeable viewer on the list at position.
     */
    public static void showImage(Activity activity, ArrayList<String> paths, int position) {
        // The whole path list and the start index travel as the "path" and "position" extras.
        activity.startActivity(new Intent(activity, ImagesShowActivity.class).putExtra("path", paths).putExtra("position", position));
        // Passing 0 and 0 turns off the default window animation for this switch.
        activity.overridePendingTransition(0, 0);
    }

    public static void shareToWx(Activity activity, String url) {
        ShareTool.share(activity, url);
    }
}
