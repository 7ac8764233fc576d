package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the unserved okhttputils library: runs the request on OkHttp's own threads, writes
 * the body into the callback's file and posts progress (each whole percent), then the file or the
 * error, to the main thread. The id passed back is always 0.
 */
public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final FileCallBack callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final File file = callback.getDestFile();
                    file.getParentFile().mkdirs();
                    final long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long sum = 0;
                        int percent = -1;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // Progress is posted once per whole percent, and never when the body
                            // length is unknown; okhttputils' FileCallBack instead posts progress
                            // after every buffer it reads.
                            if (total > 0 && (int) (sum * 100 / total) != percent) {
                                percent = (int) (sum * 100 / total);
                                final float progress = sum * 1f / total;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.inProgress(progress, total, 0);
                                    }
                                });
                            }
                        }
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The id passed back is always 0 here, whereas okhttputils passes back
                            // the id set on the request builder.
                            callback.onResponse(file, 0);
                        }
                    });
                } catch (IOException e) {
                    postError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final Call call, final Exception e, final FileCallBack callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
