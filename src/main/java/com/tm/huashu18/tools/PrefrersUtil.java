package com.tm.huashu18.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.retrofit.gson.GsonUtil;

/**
 * SharedPreferences "config"; objects are stored as Gson JSON under their key.
 */
public class PrefrersUtil {
    private static final PrefrersUtil instance = new PrefrersUtil();

    public static PrefrersUtil getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return MApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * A null object is stored as "null" and read back as null.
     */
    public void saveClass(String key, Object object) {
        // apply writes to disk in the background, but a getClass right after already sees the new
        // value.
        sp().edit().putString(key, GsonUtil.gson().toJson(object)).apply();
    }

    public <T> T getClass(String key, Class<T> clazz) {
        // A missing key gives a null string, which Gson parses to null. The same adapters read
        // back the ints they wrote.
        return GsonUtil.gson().fromJson(getValue(key, null), clazz);
    }
}
