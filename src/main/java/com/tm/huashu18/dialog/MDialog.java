/*
 * Runs network requests and a contact dialog on behalf of whatever page MyActivityManager reports
 * as current when an instance is created. request hands the observable to that page's own request
 * method when the page is a BaseActivity, BaseFragment or BaseFragmentActivity, and otherwise
 * subscribes directly. getWxDialog fetches contact data, keeps it in static fields and shows it
 * through showWx, falling back from the request with token to one without.
 */
package com.tm.huashu18.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.base.BaseFragmentActivity;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.WxEntity;
import com.tm.huashu18.retrofit.ApiService;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.MyActivityManager;
import com.tm.huashu18.tools.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MDialog {
    ApiService http;
    private Context context;

    public MDialog() {

        if (context instanceof Activity) {
            this.context = context;
        } else if (context instanceof FragmentActivity) {
            this.context = context;
        } else if (context instanceof Context) {
            this.context = context;
        }
    }
    /**
     * Captured once when the instance is built, because field initializers run before the
     * constructor body; a later page change is not seen by this instance.
     */
    Object object = MyActivityManager.getInstance().getCurrentActivity();

    public Object getObject() {
        return object;
    }

    public BaseFragment getBaseFragment() {
        if (object instanceof BaseFragment) {
            return (BaseFragment) object;
        }
        return null;
    }

    public BaseFragmentActivity getBaseFragmentActivity() {
        if (object instanceof BaseFragmentActivity) {
            return (BaseFragmentActivity) object;
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        if (object instanceof BaseActivity) {
            return (BaseActivity) object;
        }
        return null;
    }
    public <F> void request(Observable<F> observable, BaseObserver<F> observer) {
        request(observable, observer, true);
    }

    /**
     * 请求数据
     *
     * @param observable  包装好的网络请求
     * @param observer    After the request is completed, the callback
     * @param showLoading 传给当前页面的 request
     * @param <F>         泛型 ：请求数据的 实体类
     */
    public <F> void request(Observable<F> observable, BaseObserver<F> observer, boolean showLoading) {
        // The branch order decides which request method is used when the object matches more than
        // one type: BaseActivity first, then BaseFragment, then BaseFragmentActivity.
        BaseFragment baseFragment = getBaseFragment();
        BaseFragmentActivity baseFragmentActivity = getBaseFragmentActivity();
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.request(observable, observer, showLoading);
        } else if (baseFragment != null) {
            baseFragment.request(observable, observer, showLoading);
        } else if (baseFragmentActivity != null) {
            baseFragmentActivity.request(observable, observer, showLoading);
        } else {
            // With no matching page showLoading is ignored; the work subscribes on the io
            // scheduler and results arrive on the Android main thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    public ApiService getHttp() {
        return RetrofitFactory.getInstance();
    }
    /**
     * Builds a fresh map each call; the token is added only when isToken is true and user info is
     * present, so a logged-out caller gets an empty map even with isToken true.
     */
    public HashMap<String, String> getParams(boolean isToken) {
        HashMap<String, String> map = new HashMap<>();
        if (isToken) {
            if (MApplication.getInstance().getUserInfo() != null) {
                map.put("token", MApplication.getInstance().getUserInfo().getToken());
            }
        }
        return map;
    }
    /**
     * Hold the latest data from the token request and from the no-token request; each success
     * overwrites its field before the dialog is shown.
     */
    public static WxEntity wxEntity;
    public static WxEntity platformWxEntity;
    public  void getWxDialog(){
        getWxDialog(false);
    }
    /**
     * With isPlatform false the request carries the token; a response that is not ok triggers one
     * more call with isPlatform true, which sends no token and does not call again. Errors in
     * either request are dropped silently, and both pass showLoading false.
     */
    public  void getWxDialog(boolean isPlatform){
        if (isPlatform){
            HashMap<String, String> map = getParams(false);
            request(getHttp().wxDialog(map), new BaseObserver<BaseObject<WxEntity>>() {
                @Override
                protected void onHandleSuccess(BaseObject<WxEntity> response) {
                    if (response.isOk()) {
                        MDialog.platformWxEntity = response.getData();
                        // The dialog goes to whichever page is current when the response arrives,
                        // not to the page that started the request.
                        showWx(MyActivityManager.getInstance().getCurrentActivity(), MDialog.platformWxEntity);
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            },false);
        }else{
            HashMap<String, String> map = getParams(true);
            request(getHttp().wxDialog(map), new BaseObserver<BaseObject<WxEntity>>() {
                @Override
                protected void onHandleSuccess(BaseObject<WxEntity> response) {
                    if (response.isOk()) {
                        MDialog.wxEntity = response.getData();
                        showWx(MyActivityManager.getInstance().getCurrentActivity(),MDialog.wxEntity);
                    }else{
                        getWxDialog(true);
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                }
            },false);
        }
    }

    public void showWx(Activity context, WxEntity wxEntity) {
        // A destroyed activity cannot host a new dialog, so nothing is shown; the fetched data
        // stays in the static field.
        if (context.isDestroyed())
            return;
        final Dialog dialog = new Dialog(context, R.style.fulldialog);
        dialog.setContentView(R.layout.dialog_search_result);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // This dialog closes on outside touch, and its window is stretched to match the parent in
        // both directions.
        dialog.setCanceledOnTouchOutside(true);
// 设置dialog 宽度
        attrs.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attrs.height = LinearLayout.LayoutParams.MATCH_PARENT;
// 重新设置属性以改变对话框状态。
        window.setAttributes(attrs);
        window.findViewById(R.id.btn_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copying happens before the launch, so the number stays on the clipboard even
                // when the launch fails and the not-installed message is shown.
                try {
                    ClipData mClipData = ClipData.newPlainText("客服微信", wxEntity.getW_num());
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showMessage("客服微信已复制到剪切板");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Targets the launcher activity of another app by a fixed package and class;
                    // FLAG_ACTIVITY_NEW_TASK lets it start in its own task.
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showMessage("检查到您手机没有安装微信，请安装后使用该功能");
                }
                // Runs after either outcome, so the dialog closes whether the launch worked or
                // not.
                dialog.dismiss();
            }
        });

        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_wx = window.findViewById(R.id.tv_wx);
        tv_wx.setText("客服微信：" + wxEntity.getW_num());
        TextView tv_wxgz = window.findViewById(R.id.tv_wxgz);
        tv_wxgz.setText("微信公众号:" + wxEntity.getWp_num());
        TextView textView = window.findViewById(R.id.text);
        textView.setText(wxEntity.getContent());
        dialog.show();
    }

}
