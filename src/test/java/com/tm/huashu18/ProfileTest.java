/*
 * Robolectric tests cover the profile tab of MainActivity, logging in and out, the
 * customer-service WeChat dialog, nickname editing, complaints with a picture upload, and the
 * circle-of-friends badge. They run against StubServer, whose recorded complaints are read back.
 * logInElsewhere logs the same account in again through the API, so the token the app holds is
 * outdated and its "login taken" handling is triggered. page taps a bottom-bar button and returns
 * the view of the pager's fragment at that index; index 4 is the profile tab and index 0 the
 * phrases page. User data, dialogs and lists load asynchronously, so most checks wait with
 * waitUntil.
 */
package com.tm.huashu18;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.tm.huashu18.activity.CircleOfFriendsActivity;
import com.tm.huashu18.activity.ComplaintActivity;
import com.tm.huashu18.activity.EditUserInfoActivity;
import com.tm.huashu18.activity.LoginActivity;
import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.activity.PersonalDataActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.dialog.MDialog;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.yuyh.library.imgsel.ui.ISListActivity;
import com.yuyh.library.imgsel.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /** The same account logs in again elsewhere, so the app's token is outdated (code 501). */
    static void logInElsewhere(UserInfoEntity user) {
        // The parameters are built by hand rather than with getParams. That way the call carries
        // no token, only the account and the password the login screen tests type for it.
        HashMap<String, String> map = new HashMap<>();
        map.put("account", user.getAccount());
        map.put("password", "123456");
        // blockingFirst waits until the server has handed out the new login, so the app's stored
        // token is stale once this returns.
        RetrofitFactory.getInstance().login(map).blockingFirst();
    }

    /** The view of the main screen's page, after tapping its button in the bottom bar. */
    static View page(MainActivity main, int index) {
        ((RadioGroup) main.findViewById(R.id.radioGroup)).getChildAt(index).performClick();
        // The view comes from the fragment that getItem gives for the index. The tap before it
        // makes the pager show that page, and a fragment that is not shown has a null view.
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static String dialogText() {
        // Joins all the texts of the dialog shown last, so a check can look for a line anywhere in
        // it.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void profileFollowsLoginState() {
        // The account exists on the server, but the app starts logged out.
        UserInfoEntity user = logIn();
        MApplication.getInstance().logOut();
        MainActivity main = start(MainActivity.class);
        View profile = page(main, 4);
        assertEquals("登录", text(profile, R.id.btn_login));
        // The privacy policy opens without a login, as a WebActivity with that title.
        click(profile, R.id.btn_privacyPolicy);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));

        click(profile, R.id.btn_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.ed_phone, user.getAccount());
        type(login, R.id.ed_password, "123456");
        click(login, R.id.checkbox_userServicesAgreement);
        click(login, R.id.btn_login);
        // A successful login starts MainActivity, and the request is asynchronous, so the test
        // polls. peek leaves the intent in place, and the get below takes it to build the new
        // screen.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The controller is kept so the new screen can be paused and resumed later; setup runs it
        // through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        profile = page(controller.get(), 4);
        assertEquals("退出", text(profile, R.id.btn_login));

        // on resume the user is fetched again; the token stays
        String token = MApplication.getInstance().getUserInfo().getToken();
        // The nickname is changed on the server directly. Only the refetch on resume can bring it
        // into the app.
        HashMap<String, String> save = MApplication.getInstance().getParams(true);
        save.put("nickname", "改过的名字");
        RetrofitFactory.getInstance().userSave(save).blockingFirst();
        controller.pause().resume();
        waitUntil(() -> "改过的名字".equals(MApplication.getInstance().getUserInfo().getNickname()));
        assertEquals(token, MApplication.getInstance().getUserInfo().getToken());

        logInElsewhere(user);
        controller.pause().resume();
        // The next resume fetches the user with the outdated token. The app drops the user, shows
        // the login-taken toast, and the profile goes back to its logged-out state with the app
        // logo as the head picture.
        waitUntil(() -> MApplication.getInstance().getUserInfo() == null);
        assertEquals("登录被占用！请重新登录", toast());
        assertEquals("登录", text(profile, R.id.btn_login));
        // getCreatedFromResId shows that the head picture was built from the appLogo resource.
        assertEquals(MApplication.getInstance().getApp().appLogo,
                shadowOf(((ImageView) profile.findViewById(R.id.image_head)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void accountActionsNeedLoginAndLogoutReturnsToLogin() {
        MainActivity main = start(MainActivity.class);
        View profile = page(main, 4);
        // While nobody is logged in, each of these four entries toasts 请登录 and starts no activity.
        for (int id : new int[]{R.id.li_zl, R.id.btn_complaint, R.id.btn_bind_phone, R.id.btn_change_password}) {
            click(profile, id);
            assertEquals("请登录", toast());
            // getNextStartedActivity also removes the intent it returns, so each loop pass checks
            // only its own click.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        logIn();
        click(profile, R.id.btn_complaint);
        assertEquals(ComplaintActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // When logged in, the same button logs out: it clears the user, finishes MainActivity and
        // opens LoginActivity.
        click(profile, R.id.btn_login);
        assertNull(MApplication.getInstance().getUserInfo());
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void serviceWeChatDialogFallsBackToPlatformAndCopiesTheId() {
        MainActivity main = start(MainActivity.class);
        click(page(main, 4), R.id.li_wx);
        // While logged out, the dialog shows the platform WeChat id.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("客服微信：huashu18pt"));

        UserInfoEntity user = logIn();
        // A logged-in user is shown a different service id.
        new MDialog().getWxDialog();
        waitUntil(() -> dialogText().contains("客服微信：huashu18kf"));
        // the login was taken elsewhere: the service contact fails and the platform one shows
        logInElsewhere(user);
        new MDialog().getWxDialog();
        waitUntil(() -> dialogText().contains("客服微信：huashu18pt"));
        // The copy button puts the shown id on the clipboard, toasts, starts the WeChat package
        // and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wx).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("huashu18pt", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服微信已复制到剪切板", toast());
        assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With checkActivities on, starting an activity no installed package can handle fails in
        // Robolectric.
        shadowOf(main.getApplication()).checkActivities(true); // no WeChat installed
        new MDialog().getWxDialog(true);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wx).performClick();
        // The failed start is turned into a toast asking the user to install WeChat.
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", toast());
    }

    @Test
    public void nicknameIsSavedOnServerAndShown() {
        UserInfoEntity user = logIn();
        // The controller is kept so the screen can be resumed once the nickname has changed.
        ActivityController<PersonalDataActivity> controller = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        PersonalDataActivity data = controller.get();
        assertEquals(user.getAccount(), text(data.getWindow().getDecorView(), R.id.tv_account));
        click(data.getWindow().getDecorView(), R.id.li_nickname);
        EditUserInfoActivity edit = next(data, EditUserInfoActivity.class);
        // Saving an empty nickname leaves the edit screen open.
        click(edit, R.id.tv_right_text);
        assertFalse(edit.isFinishing());
        // The spaces around the name are trimmed, so the server stores 小八.
        type(edit, R.id.text, " 小八 ");
        click(edit, R.id.tv_right_text);
        waitUntil(edit::isFinishing);
        assertEquals("小八", RetrofitFactory.getInstance().getUserInfo(MApplication.getInstance().getParams(true))
                .blockingFirst().getData().getNickname());
        // Resuming the screen makes it show the new nickname.
        controller.pause().resume();
        assertEquals("小八", text(data.getWindow().getDecorView(), R.id.tv_nickname));
    }

    static RecyclerView complainTypes(ComplaintActivity complaint) {
        RecyclerView types = complaint.findViewById(R.id.checkbox);
        // The complaint types come from the server; the list is ready once all six are there.
        waitUntil(() -> types.getAdapter().getItemCount() == 6);
        return types;
    }

    static void tapType(RecyclerView types, int position) {
        // position is the adapter index. idleFor(0) runs pending main-looper work so the selection
        // is updated before the next step.
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(0);
    }

    static JsonObject lastComplaint() {
        // The complaint StubServer stored last.
        return StubServer.complaints.get(StubServer.complaints.size() - 1).getAsJsonObject();
    }

    @Test
    public void complaintUploadsThePickedPictureAndStoresItsFields() throws Exception {
        UserInfoEntity user = logIn();
        ComplaintActivity complaint = start(ComplaintActivity.class);
        RecyclerView types = complainTypes(complaint);
        // Tapping positions 1 and 5 stores the ids "2,6", so the ids here are the positions plus
        // one, joined by commas.
        assertTrue(texts(types).startsWith("色情低俗\n政治敏感\n"));
        tapType(types, 1);
        tapType(types, 5);

        // An 8x8 PNG is written where the picker looks, so it shows as the picker's first picture.
        File picture = new File(FileUtils.createRootPath(complaint), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView pictures = complaint.findViewById(R.id.gridView);
        // The first cell of the picture grid is the add button.
        pictures.getChildAt(0).findViewById(R.id.btn_add).performClick();
        // The picker was asked for with startActivityForResult. The test starts ISListActivity
        // itself with the same intent and hands its result back.
        ShadowActivity.IntentForResult pick = shadowOf(complaint).getNextStartedActivityForResult();
        ISListActivity picker = start(ISListActivity.class, pick.intent);
        // The second child of the picker's layout root is the image grid, and its first item is
        // the PNG written above.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The button reads 确定(1/1) once one picture out of the single allowed is picked.
        tap(root, "确定(1/1)");
        // The picker's result is delivered as Android would deliver it, after which the grid's
        // first item is the picked file path.
        shadowOf(complaint).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(picture.getPath(), pictures.getAdapter().getItem(0));

        type(complaint, R.id.tv_content, " 内容违规 ");
        type(complaint, R.id.tv_phone, "13900000001");
        type(complaint, R.id.tv_email, "a@b.example");
        click(complaint, R.id.btn_ok);
        waitUntil(complaint::isFinishing);
        JsonObject stored = lastComplaint();
        // The whole stored object is compared as a string, so field order counts. The content is
        // trimmed, the image path is whatever the server assigned, and user_id is the logged-in
        // user's.
        assertEquals("{\"id\":\"2,6\",\"content\":\"内容违规\",\"phone\":\"13900000001\",\"email\":\"a@b.example\",\"image\":"
                + stored.get("image") + ",\"user_id\":" + user.getId() + "}", stored.toString());
        // The uploaded picture is fetched back by its stored path, and its bytes must equal the
        // file's, so the upload sends the file unchanged.
        Request served = new Request.Builder().url(RetrofitFactory.IMAGE_URL + stored.get("image").getAsString()).build();
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                RetrofitFactory.getHttpClient().newCall(served).execute().body().bytes());
    }

    @Test
    public void complaintNeedsTextAndGoesWithoutPicture() {
        ComplaintActivity complaint = start(ComplaintActivity.class);
        // The count is taken first, so this test can check that exactly one complaint is added.
        int stored = StubServer.complaints.size();
        click(complaint, R.id.btn_ok);
        // An empty content is refused before anything is sent.
        assertEquals("请输入投诉内容", toast());
        tapType(complainTypes(complaint), 2);
        tapType(complainTypes(complaint), 2); // a second tap takes the type back
        type(complaint, R.id.tv_content, "广告");
        click(complaint, R.id.btn_ok);
        waitUntil(complaint::isFinishing);
        assertEquals(stored + 1, StubServer.complaints.size());
        // With no type selected the id is "0", and without a picture the image is "".
        assertEquals("0", lastComplaint().get("id").getAsString());
        assertEquals("", lastComplaint().get("image").getAsString());
    }

    @Test
    public void circleOfFriendsShowsPostsAndClearsTheBadge() {
        logIn();
        // The controller lets the test resume MainActivity after visiting the circle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View phrases = page(controller.get(), 0);
        // The unread badge on the phrases page shows once its data has loaded.
        waitUntil(() -> phrases.findViewById(R.id.tv_read_state).getVisibility() == View.VISIBLE);
        click(phrases, R.id.li_pyq);
        CircleOfFriendsActivity circle = next(controller.get(), CircleOfFriendsActivity.class);
        RecyclerView posts = circle.findViewById(R.id.listview);
        // The circle holds four posts, and the second one has a nested list of two pictures.
        waitUntil(() -> posts.getAdapter().getItemCount() == 4);
        assertTrue(texts(posts).startsWith("话术小助手\n今日话术："));
        RecyclerView pictures = posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listview);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Back on MainActivity, the resume reloads the state and the badge hides, since the posts
        // have been seen.
        controller.pause().resume();
        waitUntil(() -> phrases.findViewById(R.id.tv_read_state).getVisibility() == View.GONE);
    }
}
