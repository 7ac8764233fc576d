/*
 * Robolectric tests drive the app's web, article, picture, video and conversation screens through
 * the AppTestCase helpers, and check the friend store, JSON parsing and time formatting directly.
 * The two static helpers read results back: load reports the URL a new WebActivity asked its
 * WebView to open, and reads asks the API for the is_read flags of a list, so a test can see
 * whether opening a page marked rows as read. The assertions depend on the backend's fixed data
 * (ids, counts, texts). Network results arrive asynchronously, so the tests poll with waitUntil or
 * advance the clock with idleFor instead of checking once.
 */
package com.tm.huashu18;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.tm.huashu18.activity.ConversationActivity;
import com.tm.huashu18.activity.ImageShowActivity;
import com.tm.huashu18.activity.ImagesShowActivity;
import com.tm.huashu18.activity.SpeechTechniqueDetailActivity;
import com.tm.huashu18.activity.SpeechTechniqueImageDetailActivity;
import com.tm.huashu18.activity.VideoActivity;
import com.tm.huashu18.activity.WebActivity;
import com.tm.huashu18.dao.FriendDao;
import com.tm.huashu18.dao.entity.FriendEntity;
import com.tm.huashu18.entity.ActualCombatEntity;
import com.tm.huashu18.entity.BaseList2;
import com.tm.huashu18.entity.ProductEntity;
import com.tm.huashu18.retrofit.ApiService;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.retrofit.gson.GsonUtil;
import com.tm.huashu18.tools.TimeTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PagesAndStoresTest extends AppTestCase {

    /** The URL a new web page for the extras loads. */
    static String load(Intent extras) {
        // The shadow WebView records the URL last passed to loadUrl, and that URL is what is
        // returned; the page must call loadUrl while it starts up for the result to be non-null.
        WebActivity page = start(WebActivity.class, extras);
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The is_read of each row of the category's list, as the next list load brings them. */
    static String reads(String category) {
        // Starts from the app's shared request parameters and adds the category as id, so each
        // call sends the current login with it.
        HashMap<String, String> map = MApplication.getInstance().getParams(true);
        map.put("id", category);
        ApiService http = RetrofitFactory.getInstance();
        String out = "";
        // The category picks the endpoint: a single character such as "1" goes to homepage, which
        // returns ProductEntity rows. Longer ones go to getActualCombat when they start with "3"
        // (for example "31") and otherwise to getExhibitionList2 (for example "41"). Both of those
        // return ActualCombatEntity rows.
        if (category.length() == 1) {
            // blockingFirst waits for the first response, so the helper is synchronous. The flags
            // are joined in row order; three rows flagged 0, 1 and 1 give "011".
            for (ProductEntity row : http.homepage(map).blockingFirst().getData())
                out += row.getIs_read();
        } else {
            for (ActualCombatEntity row : (category.startsWith("3") ? http.getActualCombat(map) : http.getExhibitionList2(map)).blockingFirst().getData())
                out += row.getIs_read();
        }
        // An empty list gives "".
        return out;
    }

    @Test
    public void webPageBuildsUrlPerTypeWithTokenOnlyForOwnHostAndMarksRead() {
        // The token of the logged-in user is appended only to pages on the app's own host, as the
        // expected URLs below show.
        String token = "&token=" + logIn().getToken();
        // Type 1 opens the detail page of the given id. Types 2 and 3 below open other page paths
        // with the same query of id, type=1 and token.
        assertEquals("http://test.api.example/hs/pages/lift_eq/detail.html?id=102&type=1" + token,
                load(new Intent().putExtra("type", 1).putExtra("id", "102")));
        assertEquals("http://test.api.example/hs/pages/demonstrate/demonstrateDetail.html?id=402&type=1" + token,
                load(new Intent().putExtra("type", 2).putExtra("id", "402")));
        assertEquals("http://test.api.example/hs/pages/practice/practice_detail.html?id=302&type=1" + token,
                load(new Intent().putExtra("type", 3).putExtra("id", "302")));
        // With type 4 the url extra is used as given, followed by "?&type=1". This one is on an
        // outside host, so it gets no token. The same type on the own host, in the next case,
        // does.
        assertEquals("http://www.app.example/hs/pages/practice/live.html?&type=1",
                load(new Intent().putExtra("type", 4).putExtra("id", "303").putExtra("mtype", "3")
                        .putExtra("url", "http://www.app.example/hs/pages/practice/live.html")));
        assertEquals("http://test.api.example/hs/pages/topic.html?&type=1" + token,
                load(new Intent().putExtra("type", 4).putExtra("id", "105").putExtra("mtype", "1")
                        .putExtra("url", "http://test.api.example/hs/pages/topic.html")));
        // Opening the pages marks their items read on the server. That happens asynchronously, so
        // the test polls the three lists until their flags show it.
        waitUntil(() -> reads("1").startsWith("01001") && reads("41").equals("01") && reads("31").equals("011"));
    }

    @Test
    public void articleDetailShowsContentAndLongPressSavesPicture() {
        // Here the id extra is an int, unlike the String ids the web page takes.
        SpeechTechniqueDetailActivity page = start(SpeechTechniqueDetailActivity.class, new Intent().putExtra("id", 102));
        WebView web = page.findViewById(R.id.webview);
        // The article body comes from the network, so the test waits until the page hands it to
        // loadDataWithBaseURL.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("http://test.api.example/uploads/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>客户说太贵了怎么回</h3><p>话术学院</p><p><img src=\"http://test.api.example/uploads/p1.png\"/></p>"));
        // A long press on the picture saves it. The last broadcast sent must be a media-scanner
        // request whose URI points at the written file, and the file's non-zero length shows that
        // bytes were written.
        page.findViewById(R.id.image).performLongClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    @Test
    public void pictureListOpensGalleryThatCountsSwipesAndClosesOnTap() {
        SpeechTechniqueImageDetailActivity list = start(SpeechTechniqueImageDetailActivity.class);
        RecyclerView cells = list.findViewById(R.id.listview);
        // The picture list shows three cells from the backend data.
        assertEquals(3, cells.getAdapter().getItemCount());
        // Tapping the second cell opens the gallery on a two-picture path list. The counter reads
        // position+1 over the count, so "2/2" means the gallery opened on the last picture.
        cells.getChildAt(1).performClick();
        ImagesShowActivity gallery = next(list, ImagesShowActivity.class);
        assertEquals(2, gallery.getIntent().getStringArrayListExtra("path").size());
        assertEquals("2/2", text(gallery.getWindow().getDecorView(), R.id.text));
        // The ViewPager is the first child of the convenientBanner view. Moving it to page 0 must
        // update the counter to "1/2".
        ViewGroup pages = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.convenientBanner)).getChildAt(0);
        ((ViewPager) pages).setCurrentItem(0);
        assertEquals("1/2", text(gallery.getWindow().getDecorView(), R.id.text));
        // A tap on a page finishes the gallery.
        pages.getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());

        // zoomed in from the thumbnail's corner to the full picture
        ImageShowActivity one = start(ImageShowActivity.class, new Intent().putExtra("path", "http://test.api.example/uploads/p1.png")
                .putExtra("width", 64).putExtra("height", 48).putExtra("locationX", 10).putExtra("locationY", 20));
        View image = one.findViewById(R.id.smoothImageView);
        // Advancing the clock by 400 ms lets the opening animation finish. Afterwards the view
        // must rest at scale 1 with pivot 0, which is its full size.
        idleFor(400);
        assertEquals(0f, image.getPivotX(), 0.01);
        assertEquals(1f, image.getScaleX(), 0.01);
        image.performClick();
        assertTrue(one.isFinishing());
    }

    @Test
    public void friendStoreKeepsRowsOfItsUserOnly() {
        // Rows written through FriendDao are seen by it whether their second constructor argument
        // is null or "7". Row 9, inserted straight into the generated table with "7", is not seen.
        // That split is what the test name calls rows of its user.
        FriendDao dao = new FriendDao();
        // Inserts behind FriendDao's back, through the session's generated dao.
        MApplication.getInstance().getDaoSession().getFriendEntityDao().insert(new FriendEntity(9L, "7", "张飞"));
        dao.refresh(Arrays.asList(new FriendEntity(1L, null, "张三"), new FriendEntity(2L, "7", "李四")));
        dao.add(new FriendEntity(3L, null, "张伟"));
        assertEquals(3, dao.selectAll().size());
        // "张" matches 张三 and 张伟, but not 张飞 in row 9, so the count is 2.
        assertEquals(2, dao.search("张").size());
        assertNull(dao.selectByID("9"));
        FriendEntity li = dao.selectByID("2");
        li.setUser_name("李思");
        // update writes the changed name back, and a fresh selectByID reads it.
        dao.update(li);
        assertEquals("李思", dao.selectByID("2").getUser_name());
        dao.deleteByID("1");
        assertNull(dao.selectByID("1"));
        // Refreshing with an empty list removes all of FriendDao's rows. Row 9 still loads
        // afterwards, so refresh replaces only the rows FriendDao sees.
        dao.refresh(new ArrayList<>());
        assertEquals(0, dao.selectAll().size());
        assertNotNull(MApplication.getInstance().getDaoSession().getFriendEntityDao().load(9L));
    }

    @Test
    public void videoAndConversationScreensOpenWithTheirLayouts() {
        // These screens are only checked to inflate their layouts; nothing is played or sent.
        VideoActivity video = start(VideoActivity.class);
        assertNotNull(video.findViewById(R.id.seekbar));
        assertNotNull(video.findViewById(R.id.btn_full));
        assertNotNull(start(ConversationActivity.class).findViewById(R.id.li_content));
    }

    @Test
    public void numbersListsAndTimesParse() {
        // The inner list sits at data.data. The id is an empty string and is_read is a quoted
        // number, yet they read as 0 and 1 below, so the Gson from GsonUtil converts such strings
        // to numbers.
        BaseList2<ActualCombatEntity> list = GsonUtil.gson().fromJson("{\"status\":1,\"data\":{\"data\":[{\"id\":\"\",\"is_read\":\"1\",\"is_link\":2}]}}",
                new TypeToken<BaseList2<ActualCombatEntity>>() {
                }.getType());
        assertEquals(0, list.getList().get(0).getId());
        assertEquals(1, list.getList().get(0).getIs_read());
        assertEquals(2, list.getList().get(0).getIs_link());
        assertTrue(list.isOk() && !list.isEmpty());
        // isEmpty is true when the inner list is null, and also for a fresh BaseList2 with no data
        // at all, so both null levels count as empty.
        list.getData().setData(null);
        assertTrue(list.isEmpty());
        assertTrue(new BaseList2<ActualCombatEntity>().isEmpty());

        // formatString drops the seconds, and text that is not a date such as 昨天 gives "".
        assertEquals("2024-05-04 09:30", TimeTool.formatString("2024-05-04 09:30:15"));
        assertEquals("", TimeTool.formatString("昨天"));
        // The 1000L keeps the multiplication in long: 1714564800 fits in an int, but times 1000 it
        // would overflow. The instant is noon UTC on 2024-05-01, so time zones up to 11 hours from
        // UTC print the same date.
        assertEquals("2024-05-01", TimeTool.formatLong(1714564800 * 1000L, "yyyy-MM-dd"));
    }
}
