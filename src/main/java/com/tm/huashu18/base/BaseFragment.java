/*
 * Base fragment that keeps its view across onCreateView calls and loads data through getData. Its
 * requests go through BaseActivity's static request with the host activity as context, so dialogs
 * and toasts behave as they do in activities.
 */
package com.tm.huashu18.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.retrofit.ApiService;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.ToastUtil;

import butterknife.ButterKnife;
import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The view is made once: getParameter(arguments), binding, initView(), getData(true); a pager
 * that drops and re-adds the page gets the same view back. getData(false) again on every later
 * resume when needRefresh().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Next page to load; the lists reset it to 1 on a refresh.
     */
    public int page = 1;
    /**
     * Once set, later onCreateView calls skip inflating, binding and the first load, and return
     * this view.
     */
    private View view;
    private boolean resumed;

    public abstract int getLayout();

    public abstract void initView();

    public void getData(boolean isShow) {
    }

    public void getParameter(Bundle bundle) {
    }

    public boolean needRefresh() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(getLayout(), container, false);
            if (getArguments() != null) {
                // Arguments are read before binding and initView, so initView can use whatever
                // getParameter stored.
                getParameter(getArguments());
            }
            ButterKnife.bind(this, view);
            initView();
            getData(true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // As in BaseActivity, the first resume after creation is skipped, because onCreateView
        // already loaded.
        if (resumed && needRefresh()) {
            getData(false);
        }
        resumed = true;
    }

    public void showToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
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

    public <F> void request(Observable<F> observable, BaseObserver<F> observer, boolean showLoading, boolean showErrorToast) {
        // getActivity() is the context for the loading dialog and is null when the fragment is not
        // attached, so requests need an attached fragment.
        BaseActivity.request(getActivity(), observable, observer, showLoading, showErrorToast);
    }
}
