/*
 * Runs the account-and-password login screen: onClick checks the inputs locally, posts them
 * through getHttp().login and, on an ok reply, stores a UserInfoEntity in MApplication. It then
 * starts two config requests: type 1 for the app name and color, and type 2 for the search box
 * color and hint. Each writes into the shared App object and saves it through PrefrersUtil under
 * its package name. The fields getAppName and getSearchColor join the two requests: whichever
 * token-bearing call finishes second, by success, a not-ok reply or an error, opens MainActivity
 * and finishes the host activity, so the calls may complete in either order.
 */
package com.tm.huashu18.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.ConfigEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.PrefrersUtil;
import com.tm.huashu18.tools.TextUtils;

import java.util.HashMap;

/**
 * 账号登录
 */
public class AccountLoginFragment extends BaseFragment {

    @BindView(R.id.btn_login)
    TextView btn_login;

    @BindView(R.id.ed_password)
    EditText ed_password;

    @BindView(R.id.ed_phone)
    EditText ed_phone;

    @BindView(R.id.checkbox_userServicesAgreement)
    ImageView checkbox_userServicesAgreement;

    @BindView(R.id.li_userServicesAgreement)
    LinearLayout li_userServicesAgreement;

    /**
     * Agreement checkbox state, flipped on each tap of the checkbox; login is refused while it is
     * false, and it starts false on every new instance.
     */
    boolean isSelect;

    private boolean isLogin;
    @Override
    public void getParameter(Bundle parameter) {
        // Bundle.getBoolean returns false when the "isLogin" key is absent; a null bundle would
        // throw here.
        this.isLogin=parameter.getBoolean("isLogin");
    }

    @Override
    public void initView() {

    }

    /**
     * Completion flags for the two config requests made with a token; each is set once its request
     * finishes in any way, and MainActivity opens only when both are true. They are never reset in
     * this class, so after the first pair completes, any later finishing token call sees both true
     * at once.
     */
    boolean getAppName=false;
    boolean getSearchColor=false;

    /**
     * 获取appName
     */
    public void getAppName(final boolean needToken)
    {
        // needToken is handed to getParams to build the base request map; the retry path below
        // passes false.
        HashMap<String, String> map = getParams(needToken);
        // Type "1" asks the config endpoint for the app name; getSearchColor sends "2" to the same
        // endpoint, and both read tips as text and size as a color.
        map.put("type","1");
        request(getHttp().config(map), new BaseObserver<BaseObject<ConfigEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<ConfigEntity> configEntityBaseObject) {
                if (configEntityBaseObject.isOk())
                {
                    App app = MApplication.getInstance().getApp();
                    // With no App in MApplication the reply is dropped, but the flag below is
                    // still set, so navigation is not held up.
                    if (app!=null)
                    {
                        // Each App field is overwritten only when the reply carries a non-empty
                        // value; otherwise the previous name or color stays.
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getTips()))
                        {
                            app.appName = configEntityBaseObject.getData().getTips();
                        }
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getSize()))
                        {
                            // size holds a color without its leading hash, e.g. "FF5722" becomes
                            // "#FF5722" and parseColor returns 0xFFFF5722; Color.parseColor throws
                            // IllegalArgumentException for text it cannot parse.
                            app.appColor = Color.parseColor("#"+configEntityBaseObject.getData().getSize());

                        }
                        // One save after both possible field changes persists the whole App, keyed
                        // by its packageName.
                        PrefrersUtil.getInstance().saveClass(app.packageName,app);
                    }
                }else
                {
                    // On a not-ok reply to the token call, asks once more with needToken false;
                    // that retry can only update App, because its own flag branch is skipped, and
                    // the flag is set just below without waiting for it.
                    if (needToken)
                    {
                        getAppName(false);
                    }
                }
                // Only the token-bearing call counts toward navigation; the callback that runs
                // second is the one that sees both flags true.
                if (needToken)
                {
                    getAppName = true;
                    // 两项配置都获取完成后进入主页
                    if (getSearchColor&&getAppName)
                    {
                        startActivity(MainActivity.class);
                        // Finishing the host activity closes the login screen once MainActivity
                        // has been started.
                        getActivity().finish();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                // A network error counts as done too, as a reply that is not ok does.
                if (needToken)
                {
                    getAppName = true;
                    if (getSearchColor&&getAppName)
                    {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }
        },false,false);


    }

    /**
     * 获取搜索框颜色和提示
     */
    public void getSearchColor(final boolean needToken)
    {
        HashMap<String, String> map = getParams(needToken);
        // Same flow as getAppName with type "2"; here size becomes searchColor and tips becomes
        // searchText, and the same join on the two flags decides when to navigate.
        map.put("type","2");
        request(getHttp().config(map), new BaseObserver<BaseObject<ConfigEntity>>() {
            @Override
            protected void onHandleSuccess(BaseObject<ConfigEntity> configEntityBaseObject) {
                if (configEntityBaseObject.isOk())
                {
                    App app = MApplication.getInstance().getApp();

                    if (app!=null)
                    {
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getSize()))
                        {
                            app.searchColor = Color.parseColor("#"+configEntityBaseObject.getData().getSize());

                        }
                        if (!TextUtils.isEmpty(configEntityBaseObject.getData().getTips()))
                        {
                            app.searchText = configEntityBaseObject.getData().getTips();

                        }

                        PrefrersUtil.getInstance().saveClass(app.packageName,app);
                    }
                }else
                {
                    if (needToken)
                    {
                        getSearchColor(false);
                    }
                }
                if (needToken)
                {
                    getSearchColor = true;
                    // 两项配置都获取完成后进入主页
                    if (getSearchColor&&getAppName)
                    {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (needToken)
                {
                    getSearchColor = true;
                    if (getSearchColor&&getAppName)
                    {
                        startActivity(MainActivity.class);
                        getActivity().finish();
                    }
                }
            }
        },false,false);
    }

    @OnClick({R.id.btn_login,R.id.tv_userServicesAgreement,R.id.checkbox_userServicesAgreement,R.id.tv_privacyPolicy})
    public void onClick(View v)
    {
        // Dispatches on the clicked view's id; the binding routes all four listed ids to this one
        // method.
        if (v.getId()==R.id.checkbox_userServicesAgreement)
        {
            // The checkbox background is swapped together with the flag, so the drawable always
            // mirrors isSelect.
            isSelect = !isSelect;
            checkbox_userServicesAgreement.setBackgroundResource(isSelect?R.drawable.check:R.drawable.uncheck);
        }
        else if (v.getId()==R.id.tv_userServicesAgreement)
        {
            // Opens the service agreement page in WebActivity, passing the page address and title
            // as the "url" and "title" extras.
            Intent intent = new Intent(getContext(),WebActivity.class);
            intent.putExtra("url","http://test.app.example/userArt.html");
            intent.putExtra("title","服务协议");
            startActivity(intent);
        }
        else if (v.getId()==R.id.tv_privacyPolicy)
        {
            Intent intent = new Intent(getContext(),WebActivity.class);
            intent.putExtra("url","http://test.app.example/art.html");
            intent.putExtra("title","隐私政策");
            startActivity(intent);
        }
        else if (v.getId()==R.id.btn_login)
        {
            // Checks run in order and stop at the first failure with a toast: empty account, empty
            // password, password length, then agreement; no request is sent until all pass.
            if (TextUtils.isEmpty(ed_phone.getText()))
            {
                showToast("请输入账号\\手机号");
                return;
            }
            if (TextUtils.isEmpty(ed_password.getText()))
            {
                showToast("请输入密码");
                return;
            }
            // Length is measured after trim and must be 6 to 14 inclusive: "  abc123 " trims to 6
            // and passes, while a password of only spaces trims to 0 and is rejected.
            if (ed_password.getText().toString().trim().length()>14||ed_password.getText().toString().trim().length()<6)
            {
                showToast("请输入6-14位的密码");
                return;
            }
            if (!isSelect)
            {
                showToast("请阅读并同意服务协议和隐私政策");
                return;
            }
            // The password sent is the trimmed text, matching what the length check measured.
            HashMap<String, String> map = getParams(true);
            // Held in a final local so the success callback stores the same trimmed account that
            // was sent.
            final String account = ed_phone.getText().toString().trim();
            map.put("account",account);
            map.put("password",ed_password.getText().toString().trim());
            request(getHttp().login(map), new BaseObserver<BaseObject<UserInfoEntity>>() {
                @Override
                protected void onHandleSuccess(BaseObject<UserInfoEntity> userInfoEntityBaseObject) {
                    if (userInfoEntityBaseObject.isOk())
                    {
                        // A null data payload is replaced by an empty UserInfoEntity so the
                        // setters below still run.
                        UserInfoEntity data = userInfoEntityBaseObject.getData() == null ? new UserInfoEntity() : userInfoEntityBaseObject.getData();
                        // Type, token and ry_token come from the response envelope rather than
                        // from data, and the account from the input, so all four are set whatever
                        // data held.
                        data.setType(userInfoEntityBaseObject.getType());
                        data.setToken(userInfoEntityBaseObject.getToken());
                        data.setRy_token(userInfoEntityBaseObject.getRy_token());
                        data.setAccount(account);

                        // The user info is stored before the two config requests start; the screen
                        // stays open until both of them finish.
                        MApplication.getInstance().setUserInfo(data);


                        //获取应用信息
                        getAppName(true);
                        //搜索信息
                        getSearchColor(true);


                    }else
                        showToast(userInfoEntityBaseObject.getMsg());
                }

                @Override
                protected void onHandleError(Throwable e) {

                }
            });
        }

    }

    @Override
    public int getLayout() {
        // Every id bound for this fragment must exist in this layout, since the binding throws on
        // a missing one.
        return R.layout.fragment_login_account;
    }
}
