package com.zhy.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;

/**
 * Stand-in for the unserved okhttputils library: receives a download saved as destDir/destFileName.
 * All three are called on the main thread; progress runs from 0 to 1 of total bytes.
 */
public abstract class FileCallBack {
    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    public File getDestFile() {
        return new File(destDir, destFileName);
    }

    public abstract void inProgress(float progress, long total, int id);

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);
}
