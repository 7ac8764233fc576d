/*
 * Callbacks a download reports through: start, integer progress, finish, or a failure message.
 */
package com.tm.huashu18.retrofit.download;

/**
 * 进度回调接口
 */
public interface JsDownloadListener {
    void onStartDownload();
    void onProgress(int progress);
    void onFinishDownload();
    void onFail(String errorInfo);
}
