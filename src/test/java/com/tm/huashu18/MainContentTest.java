/*
 * Robolectric tests of the main screen. Each test starts MainActivity against the backend run by
 * AppTestCase and checks the tabs by the views they show and the intents they start. Small helpers
 * switch main pages, reach the pages of nested pagers, drag lists and wait for exact adapter
 * counts. categoryLists holds the steps shared by the practice and exhibition tabs. All tests but
 * the first log a fresh account in before starting the screen.
 */
package com.tm.huashu18;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tm.huashu18.activity.CircleOfFriendsActivity;
import com.tm.huashu18.activity.MainActivity;
import com.tm.huashu18.activity.SearchActivity;
import com.tm.huashu18.activity.SearchResultActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.base.BaseRecyclerViewAdapter;
import com.tm.huashu18.dialog.AppXyDialog;
import com.tm.huashu18.dialog.MsgDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainContentTest extends AppTestCase {

    /** The view of the main screen's page, after switching to it. */
    static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        pager.setCurrentItem(index);
        // Running the main looper lets the switched-to fragment create its view before it is read.
        idleFor(0);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The view of page index of the pager under the root, once it is there. */
    static View child(View root, int index) {
        ViewPager pager = root.findViewById(R.id.viewPager);
        // The pager may not have its adapter yet when the root first shows, so the helper waits
        // for it.
        waitUntil(() -> pager.getAdapter() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Scrolls the list to its end (dp < 0) or start, then drags the finger by dp on the root. */
    static void drag(View root, View list, int dp) {
        ((RecyclerView) list).scrollToPosition(dp < 0 ? ((RecyclerView) list).getAdapter().getItemCount() - 1 : 0);
        // Running the looper applies the scroll first, so the drag starts at the list's end or
        // start.
        idleFor(0);
        pull(root, dp);
    }

    /** Rows of the list with the id under the root, once the first load came. */
    static BaseRecyclerViewAdapter<?> rows(View root, int id, int count) {
        BaseRecyclerViewAdapter<?> adapter = (BaseRecyclerViewAdapter<?>) ((RecyclerView) root.findViewById(id)).getAdapter();
        // An exact count is awaited, so a wrong count fails in waitUntil after 15 seconds.
        waitUntil(() -> adapter.getItemCount() == count);
        return adapter;
    }

    /** The decor view of the dialog of the type that is showing, or null. */
    static View dialog(Class<? extends Dialog> type) {
        // Only a dialog of the type that is still showing counts, so a dismissed one gives null.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (type.isInstance(d) && d.isShowing()) return d.getWindow().getDecorView();
        return null;
    }

    @Test
    public void mainScreenHasFiveTabsAgreementAndUpdate() {
        // The first start shows a message dialog and the agreement dialog; refusing the agreement
        // finishes the activity.
        MainActivity refused = start(MainActivity.class);
        assertNotNull(dialog(MsgDialog.class));
        click(dialog(AppXyDialog.class), R.id.btn_cancel);
        assertTrue(refused.isFinishing());

        MainActivity main = start(MainActivity.class);
        RadioGroup bar = main.findViewById(R.id.radioGroup);
        // texts gives each visible label on its own line, so this pins the five tab names and
        // their order.
        assertEquals("话术\n首页\n实战\n参展\n我的\n", texts(bar));
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        // The link works both ways: a bar click moves the pager, and moving the pager checks the
        // matching button.
        bar.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(bar.getChildAt(1).getId(), bar.getCheckedRadioButtonId());

        // Once accepted, the agreement closes and a later start does not show it again, so the
        // choice outlives the activity.
        click(dialog(AppXyDialog.class), R.id.btn_ok);
        assertNull(dialog(AppXyDialog.class));
        start(MainActivity.class);
        assertNull(dialog(AppXyDialog.class));
    }

    @Test
    public void phraseTabListsCategoriesWithBadgeRefreshAndEntries() {
        logIn();
        MainActivity main = start(MainActivity.class);
        View tab = page(main, 0);
        // The first load must bring exactly three category rows.
        BaseRecyclerViewAdapter<?> list = rows(tab, R.id.searchlist, 3);
        assertTrue(texts(tab).contains("开场白\n初次见面\n破冰寒暄\n产品介绍\n"));
        // The unread badge appears only after its own reply, so it is awaited separately.
        waitUntil(() -> tab.findViewById(R.id.tv_read_state).getVisibility() == View.VISIBLE);
        tap(tab, "破冰寒暄");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        // An entry passes its parent category id and its own id as string extras.
        assertEquals("1", intent.getStringExtra("parent_id"));
        assertEquals("12", intent.getStringExtra("id"));

        // Emptying the adapter first shows that the pull-to-refresh reload, not the earlier load,
        // fills the three rows again.
        list.clearAll();
        pull(tab.findViewById(R.id.refreshLayout), 100);
        rows(tab, R.id.searchlist, 3);
        // The friends-circle and search entries each open their screen; next checks the started
        // class.
        click(tab, R.id.li_pyq);
        next(main, CircleOfFriendsActivity.class);
        click(tab, R.id.li_search);
        next(main, SearchActivity.class);
    }

    @Test
    public void homeFeedShowsBannerTabsAndPagesBy20() {
        logIn();
        MainActivity main = start(MainActivity.class);
        View tab = page(main, 1);
        View feed = child(tab, 0);
        // The first load brings a full page of 20 rows.
        BaseRecyclerViewAdapter<?> list = rows(feed, R.id.recyclerView, 20);
        assertTrue(texts(tab).contains("推荐\n干货\n案例\n开口三句话留住客户\n话术学院\n未读\n100\n0\n"));
        tap(feed, "开口三句话留住客户");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("101", web.getStringExtra("id"));
        assertEquals(1, web.getIntExtra("type", 0));
        // Dragging up at the list's end loads the next page, and 20 plus 5 gives 25 rows.
        drag(tab, feed.findViewById(R.id.recyclerView), -100);
        waitUntil(() -> list.getItemCount() == 25);
        // Pulling down refreshes back to the first page of 20.
        drag(tab, feed.findViewById(R.id.recyclerView), 100);
        waitUntil(() -> list.getItemCount() == 20);
        idleFor(2000);
        // After the refresh, load-more works again and brings the list back to 25.
        drag(tab, feed.findViewById(R.id.recyclerView), -100);
        waitUntil(() -> list.getItemCount() == 25);

        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitUntil(() -> banner.getChildCount() == 2);
        // The banner's pages act differently: two switch the main pager, to index 2 and 3, and one
        // opens WebActivity with a url.
        banner.getChildAt(0).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        ((ViewPager) banner).setCurrentItem(2);
        banner.getChildAt(2).performClick();
        assertEquals("http://www.app.example/hs/pages/activity.html", next(main, WebActivity.class).getIntent().getStringExtra("url"));
        banner.getChildAt(1).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
    }

    /**
     * Tab index of the main screen: its first category lists its rows plus the 3 placeholder rows
     * (a page under 20 rows ends load-more); the keyword finds one row, the title, in the category
     * at found, which opens the web page of the id and type.
     */
    static View categoryLists(int index, int rows, String first, String keyword, int found, String title, int id, int type) throws Exception {
        MApplication.countFalse = 3;
        logIn();
        MainActivity main = start(MainActivity.class);
        View tab = page(main, index);
        View page = child(tab, 0);
        // Both waits are exact, so the first page must give the category's rows plus the three
        // placeholders.
        BaseRecyclerViewAdapter<?> list = rows(page, R.id.listview, rows + 3);
        assertTrue(texts(tab).contains(first));
        waitUntil(() -> tab.findViewById(R.id.tv_read_state).getVisibility() == View.VISIBLE);
        // Half a second of real time and a looper run leave room for a load-more reply; the count
        // stays the same because the first page was short.
        drag(page, page.findViewById(R.id.listview), -100);
        Thread.sleep(500);
        idleFor(0);
        assertEquals(rows + 3, list.getItemCount());

        // Searching refills both category pages: the hit page gets one row plus the three
        // placeholders, the other only the placeholders.
        type(tab, R.id.tv_search, keyword);
        click(tab, R.id.btn_search);
        View hit = child(tab, found);
        rows(hit, R.id.listview, 4);
        rows(child(tab, 1 - found), R.id.listview, 3);
        // The placeholder row opens a plain Dialog with the service account text, not a web page.
        tap(hit, "******点击查看详细内容******");
        waitUntil(() -> ShadowDialog.getLatestDialog().getClass() == Dialog.class);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("客服微信：huashu18kf"));
        // The found title opens WebActivity with the id as a string extra and the type as an int
        // extra.
        tap(hit, title);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(id + "", web.getStringExtra("id"));
        assertEquals(type, web.getIntExtra("type", 0));
        // The hit page is returned so a caller can check the keyword highlight on it.
        return hit;
    }

    @Test
    public void practiceTabListsCategoriesAndSearches() throws Exception {
        // The practice tab, index 2, has 3 rows and its hit is in the first category;
        // assertHighlighted then checks that only the keyword in that title is coloured.
        View hit = categoryLists(2, 3, "实战演练\n情景模拟\n电话销售实战一：开场\n三十秒内让客户愿意继续听\n实战营\n未读\n88\n", "挖需求", 0, "电话销售实战二：挖需求", 302, 3);
        assertHighlighted(hit, "电话销售实战二：挖需求", "挖需求");
    }

    @Test
    public void exhibitionTabListsCategoriesAndSearches() throws Exception {
        // The exhibition tab, index 3, has 2 rows; its hit is in the second category (found 1), so
        // the first shows only placeholders.
        categoryLists(3, 2, "参展指南\n展会话术\n参展前的五项准备\n", "跟进", 1, "展后跟进话术", 404, 2);
    }
}
