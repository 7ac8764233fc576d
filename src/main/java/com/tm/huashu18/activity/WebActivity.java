/*
 * Builds a page address from the "type", "id" and "url" extras and the app's configured url, then
 * loads it in a JavaScript-enabled WebView. The user's token is added only when the page is on the
 * configured host. Next it reports the item through setReadState, with no handling of the result.
 * The share icon appears only when showWX is set, and it shares shareUrl, which for types 1 to 3
 * points at the fixed public host. onRequestPermissionsResult passes results to ShareTool and, for
 * code 2222, saves the image at url.
 */
package com.tm.huashu18.activity;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.PermissionUtil;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.tools.Tools;
import com.tm.sharepay.ShareTool;

import java.util.Arrays;
import java.util.HashMap;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    /**
     * pageUrl is what the WebView loads. url is read only by the permission callback.
     */
    String url, pageUrl;
    /**
     * The value selects the page template: 1, 2 and 3 are fixed paths. The same value also picks
     * the read-state type sent below.
     */
    int type = 1;
    private String title;
    String shareUrl = "";

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);

        if (MApplication.getInstance().getApp().showWX) {
            mActionBarView.setRightImage(R.mipmap.icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.shareToWx(WebActivity.this, shareUrl);
                }
            });
        }
        // The token stays empty when no user is logged in, so the loaded address has no token
        // parameter.
        String token = "";
        UserInfoEntity userInfo = MApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            token = "&token=" + userInfo.getToken();
        }
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
        if (title != null) {
            mActionBarView.setTitle(title);
        }
        String baseUrl = MApplication.getInstance().getApp().url;
        if (type == 1) {
            pageUrl = baseUrl + "/hs/pages/lift_eq/detail.html?id=" + getIntent().getStringExtra("id");
            shareUrl = "http://www.app.example/hs/pages/lift_eq/detail.html?id=" + getIntent().getStringExtra("id");
        }
        if (type == 2) {
            pageUrl = baseUrl + "/hs/pages/demonstrate/demonstrateDetail.html?id=" + getIntent().getStringExtra("id");
            shareUrl = "http://www.app.example/hs/pages/demonstrate/demonstrateDetail.html?id=" + getIntent().getStringExtra("id");
        }
        if (type == 3) {
            pageUrl = baseUrl + "/hs/pages/practice/practice_detail.html?id=" + getIntent().getStringExtra("id");
            shareUrl = "http://www.app.example/hs/pages/practice/practice_detail.html?id=" + getIntent().getStringExtra("id");
        } else {
            String givenUrl = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(givenUrl)) {
                shareUrl = givenUrl;
                pageUrl = givenUrl;
                // A foreign host gets no token. For example, a given url on another host, checked
                // against a base on the app's host, clears token before loading.
                if (!isSameHost(givenUrl, baseUrl)) {
                    token = "";
                }
                if (!shareUrl.contains("?")) {
                    shareUrl = shareUrl + "?";
                    pageUrl = pageUrl + "?";
                }
            }
        }
        // 启用 DOM 存储
        webview.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 bytes makes an 8 MB cache limit.
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // "&type=1" is added for every type. For example, type 2 with id 7 loads
        // ".../demonstrateDetail.html?id=7&type=1&token=…".
        webview.loadUrl(pageUrl + "&type=1" + token);
        // The activity type maps to the read-state type as follows: 1 sends "1", 2 sends "4", 3
        // sends "3", and 4 sends the "mtype" extra. Any other value sends neither type nor id.
        HashMap<String, String> map = getParams(true);
        if (type == 2) {
            map.put("type", "4");
            map.put("id", getIntent().getStringExtra("id"));
        }
        if (type == 3) {
            map.put("type", "3");
            map.put("id", getIntent().getStringExtra("id"));
        }
        if (type == 1) {
            map.put("type", "1");
            map.put("id", getIntent().getStringExtra("id"));
        }
        if (type == 4) {
            map.put("type", getIntent().getStringExtra("mtype"));
            map.put("id", getIntent().getStringExtra("id"));
        }

        // Both callbacks are empty, so a failure to mark the item as read goes unnoticed.
        request(getHttp().setReadState(map), new BaseObserver<ResponseEntity>() {
            @Override
            protected void onHandleError(Throwable e) {

            }

            @Override
            protected void onHandleSuccess(ResponseEntity entity) {

            }
        }, false, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ShareTool sees every permission result first. Only code 2222 goes on to saving, and only
        // if every permission was granted.
        ShareTool.checkHaveAllPermissions(requestCode, grantResults);
        switch (requestCode) {
            case 2222:
                if (PermissionUtil.checkHaveAllPermissions(grantResults)) {
                    MApplication.getInstance().saveImage(Arrays.asList(url));
                }
                break;
        }
    }

    /**
     * Compares the hosts of two addresses, ignoring case. It returns false when base is null or
     * when target parses to no host, and a base without a host never matches.
     */
    private static boolean isSameHost(String target, String base) {
        if (base == null) return false;
        String host = Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(base).getHost());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }
}
