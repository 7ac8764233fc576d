package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Stand-in for the unserved imgsel library: opens the picture picker for a result from an
 * Activity or a support Fragment. The result Intent's "result" extra is an ArrayList<String> of
 * the chosen paths.
 */
public class ISNav {
    private static ISNav instance;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(new Intent(activity, ISListActivity.class).putExtra("config", config), requestCode);
        } else {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(new Intent(fragment.getActivity(), ISListActivity.class).putExtra("config", config), requestCode);
        }
    }

    /**
     * No camera here: opens the picker for a single picture.
     */
    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        toListActivity(source, new ISListConfig.Builder().multiSelect(false).maxNum(1).build(), requestCode);
    }
}
