/*
 * Robolectric tests cover registration, password login, resetting a forgotten password and binding
 * a phone, and check each form's validation toasts in order. The account tab of registration shows
 * its own code on btn_code, while the phone tab and the phone screens use an SMS code. smsCode
 * reads that code from StubServer once the countdown has started. phone makes a random 139 number,
 * so runs register new users. login drives a new LoginActivity and returns the refusal toast, or
 * null when MainActivity opens. One test builds a second MApplication by hand to check that the
 * user and the app config come back after a restart.
 */
package com.tm.huashu18;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.tm.huashu18.activity.BindPhoneActivity;
import com.tm.huashu18.activity.LoginActivity;
import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.activity.RegisterActivity;
import com.tm.huashu18.activity.SetPasswordActivity;
import com.tm.huashu18.retrofit.RetrofitFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterPasswordTest extends AppTestCase {

    static String phone() {
        // 10000000 plus a value below 89999999 gives eight digits, so the result is an 11-digit
        // number.
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** Asks for the SMS code on the screen and types it in once the countdown shows. */
    static void smsCode(View screen, String phone) {
        type(screen, R.id.ed_phone, phone);
        click(screen, R.id.btn_code);
        // The button shows 120s once the code request has gone out; only then does StubServer hold
        // a code for the number.
        waitUntil(() -> "120s".equals(text(screen, R.id.btn_code)));
        type(screen, R.id.ed_code, StubServer.lastCode(phone));
    }

    /** Password login on a new LoginActivity: the toast when refused, null when MainActivity opens. */
    static String login(String account, String password) {
        // Clearing old toasts keeps toast() null until this login answers; a leftover toast would
        // end the wait early.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        View page = tab(login, 0);
        type(page, R.id.ed_phone, account);
        type(page, R.id.ed_password, password);
        click(page, R.id.checkbox_userServicesAgreement);
        click(page, R.id.btn_login);
        // Success finishes the login screen, and a refusal shows a toast; the wait ends on either.
        waitUntil(() -> login.isFinishing() || toast() != null);
        if (!login.isFinishing())
            return toast();
        // next checks that the finished login opened MainActivity.
        next(login, MainActivity.class);
        return null;
    }

    @Test
    public void registeredAccountLogsInAndStaysAfterRestart() throws Exception {
        // The nanoTime part keeps accounts apart between runs.
        String account = "h6u" + System.nanoTime() % 1000000000L;
        RegisterActivity register = start(RegisterActivity.class);
        View page = tab(register, 1);
        // The account tab fills btn_code with a four-character code once it has loaded. The test
        // types that text back as the verification code.
        waitUntil(() -> text(page, R.id.btn_code).length() == 4);
        type(page, R.id.ed_phone, account);
        type(page, R.id.ed_password, "abc123");
        type(page, R.id.ed_code, text(page, R.id.btn_code));
        click(page, R.id.checkbox_userServicesAgreement);
        click(page, R.id.btn_login);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", toast());

        // A wrong password gets 密码错误, and the right one opens MainActivity.
        assertEquals("密码错误", login(account, "abc1234"));
        assertNull(login(account, "abc123"));
        String token = MApplication.getInstance().getUserInfo().getToken();
        assertEquals(account, MApplication.getInstance().getUserInfo().getAccount());
        // a new start of the app restores the user from its storage
        MApplication restarted = new MApplication();
        // attachBaseContext is protected, so reflection is used to give the new MApplication a
        // base context before onCreate runs, as on a cold start.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(restarted, RuntimeEnvironment.getApplication().getBaseContext());
        restarted.onCreate();
        // The token and the app name are read after the new object's onCreate, from the data the
        // first login left behind.
        assertEquals(token, MApplication.getInstance().getUserInfo().getToken());
        assertEquals("话术十八招", MApplication.getInstance().getApp().appName);
    }

    @Test
    public void registerChecksToastInOrder() {
        RegisterActivity register = start(RegisterActivity.class);
        View account = tab(register, 1);
        waitUntil(() -> text(account, R.id.btn_code).length() == 4);
        String code = text(account, R.id.btn_code);
        // Tapping the code button loads a new code. The old one is then stale, and the step that
        // types it expects the wrong-code toast.
        click(account, R.id.btn_code);
        waitUntil(() -> !code.equals(text(account, R.id.btn_code)));
        // Each row holds account, password, code and the expected toast. The checks run in this
        // order, so each row fills one more field. A 5-character password is refused, a
        // 6-character one passes.
        String[][] steps = {{"", "", "", "请输入账号"}, {"h6x", "", "", "请输入密码"},
                {"h6x", "12345", "", "请输入6-14位的密码"}, {"h6x", "123456", "", "请输入验证码"},
                {"h6x", "123456", code, "请输入正确的验证码"},
                {"h6x", "123456", text(account, R.id.btn_code), "请阅读并同意服务协议和隐私政策"}};
        for (String[] step : steps) {
            type(account, R.id.ed_phone, step[0]);
            type(account, R.id.ed_password, step[1]);
            type(account, R.id.ed_code, step[2]);
            click(account, R.id.btn_login);
            assertEquals(step[3], toast());
        }
        View phone = tab(register, 0);
        // On the phone tab the fields are phone, code and password, checked in that order. A
        // 15-character password is too long. The code "1" is not refused before the agreement
        // check.
        String[][] phoneSteps = {{"", "", "", "请输入手机号"}, {"13900000000", "", "", "请输入验证码"},
                {"13900000000", "1", "", "请输入密码"}, {"13900000000", "1", "123456789012345", "请输入6-14位的密码"},
                {"13900000000", "1", "123456", "请阅读并同意服务协议和隐私政策"}};
        for (String[] step : phoneSteps) {
            type(phone, R.id.ed_phone, step[0]);
            type(phone, R.id.ed_code, step[1]);
            type(phone, R.id.ed_password, step[2]);
            click(phone, R.id.btn_login);
            assertEquals(step[3], toast());
        }
        // No step registers, so the screen stays open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void phoneRegisteredUserResetsForgottenPassword() {
        String number = phone();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        View page = tab(register, 0);
        // This tab also takes an invite code in ed_yq.
        smsCode(page, number);
        type(page, R.id.ed_password, "old123");
        type(page, R.id.ed_yq, "yq01");
        click(page, R.id.checkbox_userServicesAgreement);
        click(page, R.id.btn_login);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", toast());

        // LoginActivity is still below the finished register screen, so it can be clicked again.
        click(login, R.id.btn_get_back_password);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        click(bind, R.id.btn_ok);
        assertEquals("请输入手机号", toast());
        type(bind, R.id.ed_phone, number);
        click(bind, R.id.btn_ok);
        assertEquals("请输入验证码", toast());
        smsCode(bind.getWindow().getDecorView(), number);
        click(bind, R.id.btn_ok);
        waitUntil(bind::isFinishing);
        // After a verified number, the bind screen finishes and opens SetPasswordActivity.
        SetPasswordActivity set = next(bind, SetPasswordActivity.class);
        // Each row holds password, repeat and the expected toast. A mismatch is reported before
        // the length check, so new12 with new12 gets the length toast. The wait is needed because
        // the last toast follows a request.
        String[][] steps = {{"", "", "请输入密码"}, {"new123", "", "请再次输入密码"},
                {"new123", "new124", "两次输入的新密码不一致"}, {"new12", "new12", "请输入6-14位的密码"},
                {"new123", "new123", "设置密码成功"}};
        for (String[] step : steps) {
            type(set, R.id.tv_password, step[0]);
            type(set, R.id.tv_password2, step[1]);
            click(set, R.id.btn_ok);
            waitUntil(() -> step[2].equals(toast()));
        }
        assertTrue(set.isFinishing());
        // After the reset, the old password is refused and the new one logs in.
        assertEquals("密码错误", login(number, "old123"));
        assertNull(login(number, "new123"));
    }

    @Test
    public void profileBindsPhoneToTheUser() {
        logIn();
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(4).performClick();
        // Running pending tasks lets the tab switch happen, so the profile's bind button is in
        // MainActivity's views.
        idleFor(0);
        click(main, R.id.btn_bind_phone);
        BindPhoneActivity bind = next(main, BindPhoneActivity.class);
        View screen = bind.getWindow().getDecorView();
        // Opened from the profile, the screen is titled for verifying the phone.
        assertEquals("验证手机号", text(screen, R.id.tv_title));
        String number = phone();
        smsCode(screen, number);
        click(bind, R.id.btn_ok);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // The bound number is stored both in the app's user and on the server.
        assertEquals(number, MApplication.getInstance().getUserInfo().getPhone());
        assertEquals(number, RetrofitFactory.getInstance().getUserInfo(MApplication.getInstance().getParams(true))
                .blockingFirst().getData().getPhone());
    }
}
