/*
 * Measures and clears cache files and saves bitmaps as JPEG files. getFileSize(String) sums byte
 * counts and formats them as a size string. The asynchronous overloads run that work, or a delete
 * pass, on RxJava's computation scheduler, then call the listener on the Android main thread. An
 * optional lifecycle transformer can end the stream early. A failure reaches no listener, because
 * onError is empty.
 */
package com.tm.huashu18.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.yuyh.library.imgsel.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件缓存操作工具
 */

public class FileTool {

    public interface GetFileSizeListener {
        void onSuccess(String size);
    }
    public interface DeleteFileListener {
        void onSuccess();
    }

    /**
     * 取得文件大小
     *
     * @param f
     * @return
     */
    public static long getFileSize(File f) {
        // A missing file, or any exception while opening it, yields 0. available() on a
        // FileInputStream over a regular file gives the bytes remaining, which is the whole file
        // here because nothing has been read.
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 取得文件夹大小
     *
     * @param strPath
     * @return
     */
    public static String getFileSize(String strPath) {
        File f = new File(strPath);
        long size = 0;
        if (f.isDirectory() && f.exists()) {
            // Only direct children are summed. A subdirectory cannot be opened as a
            // FileInputStream, so the exception is caught and it adds 0.
            File flist[] = f.listFiles();
            if (flist != null)
                for (File aFlist : flist) {
                    size = size + FileTool.getFileSize(aFlist);
                }
        } else if (!f.isDirectory() && f.exists()) {
            size = FileTool.getFileSize(f);
        } else
            return "0M";
        // Sizes under 1024 bytes, and missing paths, both display as "0M".
        if (size < 1024) {
            return "0M";
        } else {
            // Integer division truncates at each unit step, so 2047 bytes becomes 1KB.
            size = size / 1024;
        }
        if (size < 1024) {
            return size + "KB";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            // The scaling makes size % 100 always 0, so megabyte values print with ".0", for
            // example 5MB gives 500, which prints "5.0MB".
            size = size * 100;
            return (size / 100) + "." + (size % 100) + "MB";
        } else {
            // The GB figure keeps two truncated decimals from the MB count. For example, 1536MB
            // gives 150, which prints "1.50GB", and 1075MB gives 104, which prints "1.04GB".
            size = (size * 100) / 1024;
            return (size / 100) + "." + (size % 100 < 10 ? "0" : "") + (size % 100) + "GB";
        }
    }


    /**
     * The transformer may be null, in which case the stream is not bound to a lifecycle.
     */
    public static void getFileSize(String strPath, LifecycleTransformer<String> transformer, final GetFileSizeListener getFileSizeListener) {
        Observable<String> tempObservable = Observable.just(strPath)
                .subscribeOn(Schedulers.computation())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // s is a String, so this calls the directory-summing overload that returns
                        // the formatted text.
                        return getFileSize(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        // compose is applied after observeOn, so a lifecycle event can stop delivery before the
        // listener runs on the main thread.
        if (transformer != null) {
            tempObservable = tempObservable.compose(transformer);
        }
        tempObservable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String size) {
                if (getFileSizeListener != null) {
                    getFileSizeListener.onSuccess(size);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 删除全部缓存文件
     * @param strPath
     * @param transformer
     * @param deleteFileListener
     */
    public static void deleteFile(String strPath, LifecycleTransformer<String> transformer, final DeleteFileListener deleteFileListener) {

        // The deletion runs off the main thread. For a directory, only the regular files directly
        // inside it are removed; subdirectories and the directory itself stay.
        Observable<String> deleteObservable = Observable.just(strPath)
                .subscribeOn(Schedulers.computation())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        File f = new File(path);
                        if (f.isDirectory() && f.exists()) {
                            File flist[] = f.listFiles();
                            if (flist != null)
                                for (File aFlist : flist) {
                                    if (!aFlist.isDirectory() && aFlist.exists()) {
                                        aFlist.delete();
                                    }
                                }
                        } else if (f.exists() && !f.isDirectory()) {
                            f.delete();
                        }
                        // The path is returned whatever the delete calls returned, so onNext, and
                        // with it onSuccess, fires even when some files remain.
                        return path;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            deleteObservable = deleteObservable.compose(transformer);
        }
        deleteObservable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String path) {
                if (deleteFileListener != null) {
                    deleteFileListener.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**保存文件
     * @param context
     * @param bmp
     */
    public static File saveBitmapFile(Context context,Bitmap bmp) {

        // 定义并创建具体文件
        File file = new File(FileUtils.createRootPath(context) +"/" +System.currentTimeMillis() + ".jpg");
        // The file name comes from the current time in milliseconds under
        // FileUtils.createRootPath(context). Try-with-resources closes the stream before the catch
        // and finally blocks run.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            // On a write error, the partial file is removed, but the same File object is still
            // returned.
            if (file.exists()) {
                file.delete();
            }
        } finally {
            // The bitmap is recycled whether or not the save succeeded, so callers must not draw
            // it afterwards.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        return file;
    }

}
