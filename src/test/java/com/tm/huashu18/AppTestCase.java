package com.tm.huashu18;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.retrofit.ApiService;
import com.tm.huashu18.retrofit.RetrofitFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the job tests: the backend stand-in runs, the app is started by Robolectric from
 * the manifest (MApplication), and the main looper is run until the server's reply is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device; one sandbox for all, so one stand-in
public abstract class AppTestCase {

    @BeforeClass
    public static void startServer() {
        // Runs once per test class, before any app code talks to the server.
        StubServer.start();
    }

    /** ButterKnife's click debounce flag comes back only through the main looper; a test that ended right after a click left it off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so a click at the end of one test would otherwise block the first
        // click of the next.
        enabled.set(null, true);
    }

    /** Runs the main looper (and lets the io threads answer) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) {
        // 15 s of real time, because replies come from io threads, not the looper.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                // fail throws AssertionError, an Error, so the catch below does not wrap it.
                if (System.currentTimeMillis() > end)
                    fail("condition not reached in time");
                // Runs posted work; the sleep gives the io threads time to deliver.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One last run for work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (delayed messages run). */
    public static void idleFor(long millis) {
        // Virtual looper time; nothing really waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent());
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, checked by class, then started itself. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        // Consumes the intent, so a second call does not see it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            fail("no activity started from " + from.getClass().getSimpleName());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so work posted by the click handler has run on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of page index of the screen's R.id.viewPager (its pages share view ids). */
    public static View tab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of every visible TextView under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Logs a newly registered account in, as the login screen stores the reply. */
    public static UserInfoEntity logIn() {
        ApiService http = RetrofitFactory.getInstance();
        HashMap<String, String> map = new HashMap<>();
        // A new account on each call, so tests never share a logged-in user.
        map.put("account", "u" + System.nanoTime() % 1000000000L);
        map.put("password", "123456");
        // The same map serves register and login, so it carries the image code for both.
        map.put("code", http.sendImgCode().blockingFirst().getCode());
        http.register(map).blockingFirst();
        BaseObject<UserInfoEntity> reply = http.login(map).blockingFirst();
        // The token comes beside data in the reply, so it is copied into the user.
        reply.getData().setToken(reply.getToken());
        MApplication.getInstance().setUserInfo(reply.getData());
        return reply.getData();
    }

    /** Clicks the visible view showing the text, or the nearest clickable view around it. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null)
            fail("no view shows " + text);
        // A text view in a row often has no listener of its own; the row around it does.
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title shown under the root has the keyword, and only it, in the app colour. */
    public static void assertHighlighted(View root, String title, String keyword) {
        Spanned shown = (Spanned) ((TextView) find(root, title)).getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // Exactly one span, so a second coloured match fails here.
        assertEquals(1, spans.length);
        assertEquals(title.indexOf(keyword), shown.getSpanStart(spans[0]));
        assertEquals(keyword.length(), shown.getSpanEnd(spans[0]) - shown.getSpanStart(spans[0]));
        assertEquals(root.getResources().getColor(R.color.actionBarColor), spans[0].getForegroundColor());
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // Matches the whole text, depth first; the first hit wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** A finger drag down (dp > 0: pull to refresh) or up (load more) in the middle of the view. */
    public static void pull(View view, int dp) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Converts dp to pixels with the view's own density.
        float to = y + dp * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
        // Idles so the refresh or load-more started by the drag has been posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
