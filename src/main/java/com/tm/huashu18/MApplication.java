/*
 * Holds the process-wide state that screens read through getInstance(): the app config, the
 * logged-in user, the greenDAO session and the count of placeholder rows. onCreate must run before
 * any of it is read, because it sets the instance and loads the config and the user from
 * PrefrersUtil. When no config is stored, it falls back to defaults built from resources and fixed
 * values. setUserInfo writes the user back under the same key onCreate reads. Each resumed
 * activity is recorded in MyActivityManager, and saveImage downloads pictures off the main thread
 * into the gallery.
 */
package com.tm.huashu18;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.tm.huashu.greendao.DaoMaster;
import com.tm.huashu.greendao.DaoSession;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.tools.FileTool;
import com.tm.huashu18.tools.MyActivityManager;
import com.tm.huashu18.tools.PrefrersUtil;
import com.tm.huashu18.tools.ScannerUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MApplication instance;
    /**
     * Placeholder rows added to a short last page of a list; set by the splash from getFeint.
     */
    public static int countFalse;
    private App app;
    private UserInfoEntity userInfo;
    /**
     * Opened by getDaoSession on first use, on the huashu.db database.
     */
    private DaoSession daoSession;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The config the splash and login screens stored under the package name wins over the
        // built-in defaults.
        app = PrefrersUtil.getInstance().getClass(getPackageName(), App.class);
        if (app == null) {
            app = new App();
            app.appName = getString(R.string.app_name);
            app.appLogo = R.mipmap.app_logo;
            app.appColor = getResources().getColor(R.color.actionBarColor);
            app.searchColor = getResources().getColor(R.color.divider_color);
            app.searchText = "请输入关键字搜索";
            app.url = "http://test.api.example";
            app.packageName = getPackageName();
            app.showWX = true;
        }
        // Null when no user has been saved; getParams and the screens treat that as logged out.
        userInfo = PrefrersUtil.getInstance().getClass("userInfo", UserInfoEntity.class);
        // Only the resume callback does anything, so MyActivityManager holds the activity most
        // recently resumed; the other callbacks are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public App getApp() {
        return app;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * Kept in the preferences, so the login survives a restart; null logs out.
     */
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        PrefrersUtil.getInstance().saveClass("userInfo", userInfo);
    }

    public void logOut() {
        setUserInfo(null);
    }

    public int getFalseDataCount() {
        return countFalse;
    }

    /**
     * The token is added only when asked for and a user is logged in.
     */
    public HashMap<String, String> getParams(boolean isToken) {
        HashMap<String, String> map = new HashMap<>();
        // For example, getParams(true) with nobody logged in returns an empty map, the same as
        // getParams(false).
        if (isToken && userInfo != null) {
            map.put("token", userInfo.getToken());
        }
        return map;
    }

    public DaoSession getDaoSession() {
        // Created on the first call, which opens the writable database at that moment; later calls
        // reuse the same session.
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "huashu.db").getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    /**
     * Downloads each picture on an io thread and saves it to the gallery.
     */
    public void saveImage(List<String> urls) {
        // The urls are handled one after another on an io thread. Picasso's get() blocks there
        // until the bitmap is loaded, then FileTool writes it to a file whose path goes to
        // ScannerUtils.saveToGallery.
        Observable.fromIterable(urls)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        File file = FileTool.saveBitmapFile(MApplication.this, Picasso.with(MApplication.this).load(url).get());
                        ScannerUtils.saveToGallery(MApplication.this, file.getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
