package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the unserved Umeng share library: a picture (here a drawable resource) to share.
 */
public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
