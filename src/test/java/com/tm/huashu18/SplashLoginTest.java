/*
 * Robolectric tests of start-up and sign-in, run against StubServer. They cover the two splash
 * screens, the config and banner requests and where these are sent, account, SMS and WeChat login,
 * and the share login tool. The user and the App config in MApplication are shared state, so tests
 * wait on App fields changing to know that a config reply arrived. staleUser plants a user the
 * server refuses, which leads to the logout and retry paths. LoginActivity opens MainActivity only
 * after both getAppName and getSearchColor have answered.
 */
package com.tm.huashu18;

import android.app.Activity;
import android.view.View;

import com.tm.huashu18.activity.BindInvitationCodeActivity;
import com.tm.huashu18.activity.LaunchActivity;
import com.tm.huashu18.activity.LoginActivity;
import com.tm.huashu18.activity.LunchActivity;
import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.entity.App;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.sharepay.LoginTool;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashLoginTest extends AppTestCase {

    /**
     * Plants a signed-in user whose token "stale" the server refuses.
     */
    static void staleUser() {
        UserInfoEntity user = new UserInfoEntity();
        user.setToken("stale");
        MApplication.getInstance().setUserInfo(user);
    }

    @Test
    public void splashLoadsFeintAndConfigThenOpensMain() {
        // countFalse starts at -1 here; the wait holds until the false-data count is non-negative
        // and the app name is no longer "话术18".
        MApplication.countFalse = -1;
        LunchActivity splash = start(LunchActivity.class);
        assertTrue(splash.getApplication() instanceof MApplication);
        waitUntil(() -> MApplication.getInstance().getFalseDataCount() >= 0
                && !"话术18".equals(MApplication.getInstance().getApp().appName));
        // After 3000 ms of idling the splash has finished and started MainActivity.
        idleFor(3000);
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }

    @Test
    public void requestsGoToTheServerTheAppIsConfiguredWith() throws Exception {
        App app = MApplication.getInstance().getApp();
        String url = app.url;
        // RetrofitFactory caches its service in the private static apiService; clearing it and
        // BASE_URL makes getInstance build a new one from app.url, which is what the assertions
        // check.
        Field service = RetrofitFactory.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
        RetrofitFactory.BASE_URL = "";
        app.url = "http://localhost";
        try {
            assertTrue(RetrofitFactory.getInstance().getBanner(MApplication.getInstance().getParams(false)).blockingFirst().isOk());
            assertEquals("http://localhost/uploads/", RetrofitFactory.IMAGE_URL);
        } finally {
            // The static service and URL outlive this test, so they are cleared again and the
            // original url is restored for later tests.
            service.set(null, null);
            RetrofitFactory.BASE_URL = "";
            app.url = url;
        }
    }

    @Test
    public void launchOpensLoginAfterTwoSeconds() {
        LaunchActivity splash = start(LaunchActivity.class);
        // The launch screen finishes at exactly 2000 ms: it is still open after 1900 and finished
        // 100 ms later.
        idleFor(1900);
        assertFalse(splash.isFinishing());
        idleFor(100);
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);
    }

    @Test
    public void staleLoginAtSplashLogsOutAndConfigRetriesWithoutToken() {
        // With a stale user the splash logs out and shows the occupied-login toast, and the config
        // is fetched again without the token, filling the app name and the search text.
        staleUser();
        App app = MApplication.getInstance().getApp();
        start(LunchActivity.class);
        waitUntil(() -> MApplication.getInstance().getUserInfo() == null
                && "话术十八招".equals(app.appName) && "搜索你想要的话术".equals(app.searchText));
        assertEquals("登录被占用！请重新登录", toast());
    }

    @Test
    public void loginOpensMainOnlyWhenBothConfigsAnswered() {
        LoginActivity login = start(LoginActivity.class);
        App app = MApplication.getInstance().getApp();
        waitUntil(() -> "话术十八招".equals(app.appName) && "搜索你想要的话术".equals(app.searchText));
        staleUser();
        // Setting appName to "旧" lets the wait see the reply: the stale token is refused, the
        // request is retried without it, and the name comes back.
        app.appName = "旧";
        login.getAppName(true);
        waitUntil(() -> "话术十八招".equals(app.appName)); // refused with the token, retried without
        // One config answer is not enough, so nothing has been started yet.
        assertNull(shadowOf(login).peekNextStartedActivity());
        login.getSearchColor(true);
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void everyLoginOpensMainWhenTheConfigCannotBeReached() {
        // Takes the config endpoint down; the finally clears the set so that other tests reach it
        // again.
        StubServer.down.add("/index.php/index/parameter/index");
        try {
            LoginActivity weChat = start(LoginActivity.class);
            // Even when both config calls fail, the login screen finishes.
            weChat.getAppName(true);
            weChat.getSearchColor(true);
            waitUntil(weChat::isFinishing);
            assertNull(RegisterPasswordTest.login("demo01", "123456"));
            LoginActivity login = start(LoginActivity.class);
            // SMS login likewise opens MainActivity while the config endpoint is down.
            View sms = tab(login, 1);
            RegisterPasswordTest.smsCode(sms, "13800000000");
            click(sms, R.id.checkbox_userServicesAgreement);
            click(sms, R.id.btn_login);
            waitUntil(login::isFinishing);
            next(login, MainActivity.class);
        } finally {
            StubServer.down.clear();
        }
    }

    @Test
    public void loginChecksToastInOrder() {
        LoginActivity login = start(LoginActivity.class);
        View account = tab(login, 0);
        // Each row holds an account, a password and the toast expected on login, checked in this
        // order; passwords of 5 and 15 characters fail while 14 and 6 pass on to the agreement
        // check, so the 6 to 14 range is inclusive.
        String[][] steps = {{"", "", "请输入账号\\手机号"}, {"demo01", "", "请输入密码"},
                {"demo01", "12345", "请输入6-14位的密码"}, {"demo01", "123456789012345", "请输入6-14位的密码"},
                {"demo01", "12345678901234", "请阅读并同意服务协议和隐私政策"},
                {"demo01", "123456", "请阅读并同意服务协议和隐私政策"}};
        for (String[] step : steps) {
            type(account, R.id.ed_phone, step[0]);
            type(account, R.id.ed_password, step[1]);
            click(account, R.id.btn_login);
            assertEquals(step[2], toast());
        }
        // On the SMS tab both buttons check the phone first, then login checks the code, then the
        // agreement, and none of these starts another screen.
        View sms = tab(login, 1);
        click(sms, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        click(sms, R.id.btn_code);
        assertEquals("请输入手机号", toast());
        type(sms, R.id.ed_phone, "13800000000");
        click(sms, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        type(sms, R.id.ed_code, "000000");
        click(sms, R.id.btn_login);
        assertEquals("请阅读并同意服务协议和隐私政策", toast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void smsLoginWithCountdownOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        View sms = tab(login, 1);
        type(sms, R.id.ed_phone, "13800000000");
        click(sms, R.id.btn_code);
        // A code request starts a 120 s countdown on the button, which stays unclickable
        // meanwhile: 120s, then 119s a second later, and after the remaining 119 s the label and
        // clickability return.
        waitUntil(() -> "120s".equals(text(sms, R.id.btn_code)));
        assertFalse(sms.findViewById(R.id.btn_code).isClickable());
        idleFor(1000);
        assertEquals("119s", text(sms, R.id.btn_code));
        idleFor(119000);
        assertEquals("获取验证码", text(sms, R.id.btn_code));
        assertTrue(sms.findViewById(R.id.btn_code).isClickable());
        // StubServer.lastCode gives the code issued for the number, so the login succeeds and the
        // server's nickname is stored.
        type(sms, R.id.ed_code, StubServer.lastCode("13800000000"));
        click(sms, R.id.checkbox_userServicesAgreement);
        click(sms, R.id.btn_login);
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("演示用户", MApplication.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void weChatLoginBindsInvitationFirstThenGoesStraightToMain() {
        LoginActivity login = start(LoginActivity.class);
        // A first WeChat login goes to BindInvitationCodeActivity with a nickname beginning 微信用户.
        click(login, R.id.btn_wx);
        waitUntil(login::isFinishing);
        BindInvitationCodeActivity bind = next(login, BindInvitationCodeActivity.class);
        assertTrue(MApplication.getInstance().getUserInfo().getNickname().startsWith("微信用户"));
        // An empty code is refused with a toast, while yq01 binds and opens MainActivity.
        click(bind, R.id.btn_ok);
        assertEquals("请输入邀请码", toast());
        type(bind, R.id.ed_code, "yq01");
        click(bind, R.id.btn_ok);
        waitUntil(bind::isFinishing);
        next(bind, MainActivity.class);

        // Logging in with WeChat again skips the binding and opens MainActivity directly.
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.btn_wx);
        waitUntil(again::isFinishing);
        next(again, MainActivity.class);
    }

    @Test
    public void loginToolRunsTheAuthorisationAgainAfterPermissions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginTool.login(activity, SHARE_MEDIA.WEIXIN);
        idleFor(0);
        // One authorisation logs one onStart and one onComplete.
        assertEquals(1, ShadowLog.getLogsForTag("onStart").size());
        assertEquals(1, ShadowLog.getLogsForTag("onComplete").size());
        // Only the third call, request code 124 with every result 0, runs the authorisation again;
        // 124 with a -1 and 123 with all granted do not, so onComplete reaches exactly 2.
        LoginTool.checkHaveAllPermissions(124, new int[]{0, -1});
        LoginTool.checkHaveAllPermissions(123, new int[]{0});
        LoginTool.checkHaveAllPermissions(124, new int[]{0, 0});
        idleFor(0);
        assertEquals(2, ShadowLog.getLogsForTag("onComplete").size());
    }
}
