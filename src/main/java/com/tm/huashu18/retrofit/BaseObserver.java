/*
 * Base RxJava observer that routes each emission into two callbacks. A non-null item goes to
 * onHandleSuccess, while a null item or a stream error goes to onHandleError. Subscription and
 * completion do nothing.
 */
package com.tm.huashu18.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  Retrofit处理success类
 */

public abstract class BaseObserver<T> implements Observer<T> {
    protected BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        if(t==null){
            onHandleError(new Throwable("返回数据为空"));
        }else {
            onHandleSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onHandleSuccess(T t);

    protected abstract void onHandleError(Throwable e);

}
