/*
 * Base screen that builds the content root from an ActionBarView plus the subclass layout and
 * routes picker results to selectSuccess. It runs Rx requests with work on the io scheduler and
 * callbacks on the main thread, optionally behind a LoadingDialog and with an error toast. It also
 * uploads pictures as multipart parts and hands the stored references to an UploadFile callback.
 */
package com.tm.huashu18.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.UploadFile;
import com.tm.huashu18.dialog.LoadingDialog;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.retrofit.ApiService;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.ToastUtil;
import com.tm.huashu18.view.ActionBarView;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Screen with an action bar above the layout of getLayout() (over it when suspendedInLayout()).
 * initView() runs after the views are bound, then getData(true); getData(false) again on every
 * later resume when needRefresh().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ActionBarView mActionBarView;
    /**
     * Stays false until the first onResume ends, so the resume right after onCreate does not load
     * again on top of getData(true).
     */
    private boolean resumed;

    public abstract int getLayout();

    public abstract void initView();

    /**
     * isShow is true only for the first load from onCreate and false for refreshes from onResume;
     * each subclass decides what it controls.
     */
    public void getData(boolean isShow) {
    }

    public boolean needRefresh() {
        return false;
    }

    /**
     * true: the layout fills the screen and the (usually transparent) action bar lies over it.
     */
    public boolean suspendedInLayout() {
        return false;
    }

    /**
     * Called for each picture the picker returns.
     */
    public void selectSuccess(String path, int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is as tall as the status bar plus its own row, and reaches up under the
        // translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mActionBarView = new ActionBarView(this);
        // In a FrameLayout later children draw on top, so adding the action bar after inflating
        // the layout puts it over the content.
        if (suspendedInLayout()) {
            FrameLayout root = new FrameLayout(this);
            getLayoutInflater().inflate(getLayout(), root);
            root.addView(mActionBarView);
            setContentView(root);
        } else {
            // In the vertical LinearLayout the action bar is added first, so it sits above the
            // inflated layout.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(mActionBarView);
            getLayoutInflater().inflate(getLayout(), root);
            setContentView(root);
        }
        // Binding needs the content view already set, and initView may use bound fields, so this
        // order must hold.
        ButterKnife.bind(this);
        initView();
        getData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: onCreate, then onResume with resumed false does nothing; after leaving and
        // returning, onResume sees resumed true and calls getData(false) if needRefresh().
        if (resumed && needRefresh()) {
            getData(false);
        }
        resumed = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101-104: the picker codes of ImageSelectorTool
        if (requestCode >= 101 && requestCode <= 104 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("result");
            // i is the index within this one result. Example: two paths give selectSuccess(p0, 0)
            // and then selectSuccess(p1, 1). A missing "result" extra gives no calls.
            for (int i = 0; paths != null && i < paths.size(); i++) {
                selectSuccess(paths.get(i), i);
            }
        }
    }

    public void setTitle(String title) {
        mActionBarView.setTitle(title);
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public ApiService getHttp() {
        return RetrofitFactory.getInstance();
    }

    public HashMap<String, String> getParams(boolean needToken) {
        return MApplication.getInstance().getParams(needToken);
    }

    public <F> void request(Observable<F> observable, BaseObserver<F> observer) {
        request(observable, observer, true);
    }

    public <F> void request(Observable<F> observable, BaseObserver<F> observer, boolean showLoading) {
        request(observable, observer, showLoading, true);
    }

    /**
     * @param showLoading    LoadingDialog while waiting
     * @param showErrorToast a toast of the error when the request fails
     */
    public <F> void request(Observable<F> observable, BaseObserver<F> observer, boolean showLoading, boolean showErrorToast) {
        request(this, observable, observer, showLoading, showErrorToast);
    }

    static <F> void request(Context context, Observable<F> observable, BaseObserver<F> observer, boolean showLoading, boolean showErrorToast) {
        // Subscription work moves to the io scheduler, and every downstream callback, including
        // doFinally and doOnError below, runs on the main thread, where dialogs and toasts may be
        // shown.
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (showLoading) {
            // The dialog shows before subscribing. doFinally dismisses it on success, on error and
            // on disposal alike.
            final LoadingDialog dialog = new LoadingDialog(context, null);
            dialog.show();
            observable = observable.doFinally(new Action() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            });
        }
        if (showErrorToast) {
            // doOnError sits upstream of the observer, so the toast appears before the observer
            // receives the same error.
            observable = observable.doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    ToastUtil.showMessage(e.getMessage());
                }
            });
        }
        // Nothing runs until this subscribe. Every earlier step only wraps the observable.
        observable.subscribe(observer);
    }

    /**
     * Uploads the files as multipart "file[]" parts; the reply's data is a JSON array string of
     * the stored references.
     */
    public void uploadFile(final UploadFile uploadFile, List<String> paths) {
        // With null or empty paths no request is made, and uploadEmpty is reported instead.
        if (paths == null || paths.isEmpty()) {
            uploadFile.uploadEmpty();
            return;
        }
        HashMap<String, RequestBody> map = new HashMap<>();
        for (String path : paths) {
            File file = new File(path);
            // The key closes the part name and appends a filename, so each file goes out as a part
            // named file[] with its own file name. Two paths whose files share a name give one
            // key, and only the last of them is kept.
            map.put("file[]\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // Uses the default overload, so a loading dialog and an error toast accompany the upload.
        request(getHttp().uploadFiles("/index.php/index/uploads/index", map), new BaseObserver<BaseObject<String>>() {
            @Override
            protected void onHandleSuccess(BaseObject<String> response) {
                // onSuccess is reached only when status is 1 and data parses as a JSON array. A
                // failed status or a parse error falls through to onError.
                if (response.isOk()) {
                    try {
                        uploadFile.onSuccess(new JSONArray(response.getData()));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                uploadFile.onError();
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Failures of the request itself also end in onError.
                uploadFile.onError();
            }
        });
    }
}
