/*
 * Robolectric tests of search, driven through the screens as a user would. They cover the search
 * screen's hot terms and history, and the keyword result screen with its tabs and with highlighted
 * rows that fold and unfold. They also cover the category result screens, the history DAO, the
 * keyword highlighter and the list adapters and folding views. Results arrive after a screen
 * starts, so checks wait on adapter counts or shown text rather than reading them at once. Search
 * history persists across activity instances, and MApplication.countFalse is a static, so tests
 * set the state they rely on before starting a screen.
 */
package com.tm.huashu18;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.huashu18.activity.Main2SearchResultActivity;
import com.tm.huashu18.activity.SearchActivity;
import com.tm.huashu18.activity.SearchResultActivity;
import com.tm.huashu18.adapter.Main1Adapter;
import com.tm.huashu18.adapter.Main1ImageAdapter;
import com.tm.huashu18.adapter.SearchHistoryAdapter;
import com.tm.huashu18.adapter.SearchResultAdapter;
import com.tm.huashu18.dao.SearchHistoryDao;
import com.tm.huashu18.dao.entity.SearchHistoryEntity;
import com.tm.huashu18.entity.ProductEntity;
import com.tm.huashu18.entity.SearchResultEntity;
import com.tm.huashu18.view.KeywordUtil;
import com.tm.huashu18.view.ShowMoreTextView;
import com.tm.huashu18.view.ShowMoreTextView2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestCase {

    /** Waits until the list under the page shows the count of rows. */
    static void rows(View page, int count) {
        ListView list = page.findViewById(R.id.listView2);
        // Counts the adapter's items rather than child views, so rows scrolled out of view still
        // count, and waiting lets a load that finishes later be seen.
        waitUntil(() -> list.getAdapter().getCount() == count);
    }

    /**
     * Searches the way a user would, typing and pressing the button, and checks that the result
     * screen was started before the next step.
     */
    static void search(SearchActivity screen, String text) {
        type(screen, R.id.tv_search, text);
        click(screen, R.id.btn_search);
        next(screen, SearchResultActivity.class);
        idleFor(1000);
    }

    @Test
    public void searchScreenKeepsHistoryNewestFirstAcrossRestart() {
        SearchActivity screen = start(SearchActivity.class);
        View list = screen.findViewById(R.id.searchlist);
        // The hot-search header lists six terms in this order before the history header; the check
        // waits because the list is filled after the screen starts.
        waitUntil(() -> texts(list).contains("热门搜索\n开场白\n价格\n考虑\n回访\n展会\n破冰\n搜索历史\n"));
        RecyclerView grid = screen.findViewById(R.id.listview);
        // The hot-term grid's decoration depends on position: the first cell gets no bottom
        // spacing while the sixth gets 5.
        assertEquals(0, grid.getLayoutManager().getBottomDecorationHeight(grid.getChildAt(0)));
        assertEquals(5, grid.getLayoutManager().getBottomDecorationHeight(grid.getChildAt(5)));
        // Tapping a hot term opens the result screen with that term in the "text" extra.
        tap(list, "考虑");
        assertEquals("考虑", next(screen, SearchResultActivity.class).getIntent().getStringExtra("text"));
        // History keeps each term once and moves a repeated search to the top: 客户 gives [客户], 太贵
        // gives [太贵, 客户], and 客户 again gives [客户, 太贵] rather than a third entry.
        search(screen, "客户");
        search(screen, "太贵");
        search(screen, "客户");
        assertTrue(texts(list).endsWith("搜索历史\n客户\n太贵\n"));

        // A fresh SearchActivity shows the same order, so the history outlives the activity that
        // recorded it.
        SearchActivity again = start(SearchActivity.class);
        View list2 = again.findViewById(R.id.searchlist);
        assertTrue(texts(list2).endsWith("搜索历史\n客户\n太贵\n"));
        idleFor(1000);
        // Choosing a history entry counts as a new search of it, moving 太贵 ahead of 客户 in the list
        // of the screen already open.
        tap(list2, "太贵");
        assertEquals("太贵", next(again, SearchResultActivity.class).getIntent().getStringExtra("text"));
        assertTrue(texts(list2).endsWith("搜索历史\n太贵\n客户\n"));
    }

    @Test
    public void searchResultsHaveTabsHighlightPlaceholdersAndRemark() {
        // countFalse is a static on MApplication shared by all tests, so each result test sets it
        // before starting its screen.
        MApplication.countFalse = 3;
        SearchResultActivity screen = start(SearchResultActivity.class, new Intent().putExtra("text", "价格"));
        waitUntil(() -> texts(screen.findViewById(R.id.li_indicator)).equals("全部\n对话\n惯例\n"));
        View all = tab(screen, 0);
        // For 价格 the first tab holds 6 rows and the third 4; the third page is reached by tapping
        // its indicator first.
        rows(all, 6);
        tap(screen.findViewById(R.id.li_indicator), "惯例");
        rows(tab(screen, 2), 4);
        assertEquals("以下话术仅供参考，请结合客户实际情况灵活运用", text(all, R.id.text));
        ListView list = all.findViewById(R.id.listView2);
        View row = list.getChildAt(0);
        // A row shows the title, the numbering, the client's line and then the start of the
        // answer.
        assertTrue(texts(row).startsWith("价格异议\n1.\n客户：太贵了。\n价格确实不算最低，"));
        TextView content = row.findViewById(R.id.textView);
        Spanned shown = (Spanned) content.getText();
        // The answer is folded to a prefix ending in "..." that carries exactly one highlight span
        // within the shown part.
        assertTrue(shown.toString().endsWith("..."));
        assertEquals(1, shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length);
        // The row's button toggles: the first click shows the full answer, the second folds it
        // back to the "..." prefix.
        click(row, R.id.btn);
        assertTrue(content.getText().toString().endsWith("其实是更划算的。"));
        click(row, R.id.btn);
        assertTrue(content.getText().toString().endsWith("..."));

        // A new search typed on the result screen reloads every tab in place: for 太贵 the tabs hold
        // 4, 4 and 3 rows.
        type(screen, R.id.tv_search, "太贵");
        click(screen, R.id.btn_search);
        rows(all, 4);
        rows(tab(screen, 1), 4);
        rows(tab(screen, 2), 3);
        // A placeholder row of asterisks sits among the results; tapping it opens a dialog whose
        // text contains huashu18pt.
        tap(all, "******点击查看详细内容******");
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("huashu18pt"));
    }

    @Test
    public void categoryResultsNarrowByTypedKeyword() {
        MApplication.countFalse = 3;
        // Opened with parent_id and id extras instead of text, the screen lists one category and
        // hides the tab indicator.
        SearchResultActivity screen = start(SearchResultActivity.class, new Intent().putExtra("parent_id", "1").putExtra("id", "12"));
        assertEquals(View.GONE, screen.findViewById(R.id.li_indicator).getVisibility());
        View page = tab(screen, 0);
        rows(page, 4);
        assertTrue(texts(page).contains("破冰寒暄\n1.\n客户：嗯，你好。\n"));
        // Typing a keyword filters within the category: 价格 leaves 3 of the 4 rows, and 旅行
        // afterwards shows 4, so each search starts from the whole category, not from the previous
        // result.
        type(screen, R.id.tv_search, "价格");
        click(screen, R.id.btn_search);
        rows(page, 3);
        type(screen, R.id.tv_search, "旅行");
        click(screen, R.id.btn_search);
        rows(page, 4);
    }

    @Test
    public void categorySearchListsMatchesPerTabForBothTypes() {
        MApplication.countFalse = 3;
        // With type 1 the pager has two pages and page 0 lists the matches, each title checked for
        // a highlight of the search text.
        Main2SearchResultActivity practice = start(Main2SearchResultActivity.class, new Intent().putExtra("type", 1).putExtra("text", "实战"));
        RecyclerView list = page(practice, 0, 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertHighlighted(list, "电话销售实战一：开场", "实战");
        // Searching again on the same screen replaces the list in place, 6 items becoming 4 for
        // 挖需求.
        type(practice, R.id.tv_search, "挖需求");
        click(practice, R.id.btn_search);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertHighlighted(list, "电话销售实战二：挖需求", "挖需求");
        tap(list, "电话销售实战二：挖需求");
        // Opening a type 1 match starts the next screen with type extra 3.
        assertEquals(3, shadowOf(practice).getNextStartedActivity().getIntExtra("type", 0));

        // With type 2 the matches are on page 1 of two, and opening one passes type 2 and the
        // item's id, here "404", to the next screen.
        Main2SearchResultActivity exhibition = start(Main2SearchResultActivity.class, new Intent().putExtra("type", 2).putExtra("text", "话术"));
        RecyclerView list2 = page(exhibition, 1, 2);
        waitUntil(() -> list2.getAdapter().getItemCount() == 5);
        tap(list2, "展后跟进话术");
        Intent web = shadowOf(exhibition).getNextStartedActivity();
        assertEquals(2, web.getIntExtra("type", 0));
        assertEquals("404", web.getStringExtra("id"));
    }

    @Test
    public void historyIsKeptPerUserAndTextRulesHold() {
        SearchHistoryDao dao = new SearchHistoryDao("1");
        SearchHistoryEntity first = new SearchHistoryEntity();
        first.setText("开场");
        dao.add(first);
        // Adding a text already stored for this user returns the existing entity with the same id
        // instead of making a second row.
        assertEquals(first.getId(), dao.add(new SearchHistoryEntity(null, null, null, "开场", 0)).getId());
        assertEquals(1, dao.getAll().size());
        // History is kept per user id, so another id sees none of it, and after logIn() the rows
        // under "1" are no longer returned.
        assertEquals(0, new SearchHistoryDao("2").getAll().size());
        logIn();
        assertEquals(0, new SearchHistoryDao("1").getAll().size());

        // The highlighter colours every occurrence of the keyword, two spans for two; a null
        // keyword gives no span and a null text an empty result.
        Spanned twice = KeywordUtil.matcherSearchTitle(Color.RED, "价格，价格", "价格");
        assertEquals(2, twice.getSpans(0, twice.length(), ForegroundColorSpan.class).length);
        Spanned plain = KeywordUtil.matcherSearchTitle(Color.RED, "价格", null);
        assertEquals(0, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);
        assertEquals("", KeywordUtil.matcherSearchTitle(Color.RED, null, "价格").toString());

        SearchResultAdapter adapter = new SearchResultAdapter(start(SearchActivity.class));
        // ellipsize returns -1 both for empty text and for text as short as 太贵了.
        assertEquals(-1, adapter.ellipsize(""));
        assertEquals(-1, adapter.ellipsize("太贵了"));
        SearchResultEntity short1 = new SearchResultEntity();
        short1.setOpenText("太贵了");
        // With only the open text set, getText returns it unchanged for this short value.
        assertEquals("太贵了", short1.getText());
    }

    @Test
    public void listsShowEachHeaderKeepASharedRowListAndFoldTheLatestText() {
        SearchActivity screen = start(SearchActivity.class);
        List<String> pictures = new ArrayList<>(Arrays.asList("a.png"));
        Main1ImageAdapter images = new Main1ImageAdapter(screen, pictures);
        pictures.add("b.png");
        // Main1ImageAdapter was given a list that then grew; after setData its count follows the
        // list, 2 items.
        images.setData(pictures);
        assertEquals(2, images.getDataCount());
        List<List<ProductEntity>> rows = new ArrayList<>();
        rows.add(new ArrayList<>());
        Main1Adapter groups = new Main1Adapter(screen, rows);
        groups.setData(rows);
        // Main1Adapter counts outer groups, so one empty inner list still gives 1.
        assertEquals(1, groups.getDataCount());

        SearchHistoryAdapter history = new SearchHistoryAdapter(screen);
        Main1Adapter groups2 = new Main1Adapter(screen);
        // Both adapters show header views in the order added, and here the headers are their only
        // rows.
        for (String title : new String[]{"头一", "头二"}) {
            history.addHeaderView(label(screen, title));
            groups2.addHeaderView(label(screen, title));
        }
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{history, groups2}) {
            RecyclerView headers = new RecyclerView(screen);
            headers.setLayoutManager(new LinearLayoutManager(screen));
            headers.setAdapter(adapter);
            // Each adapter gets its own RecyclerView added to the screen so that it is laid out,
            // and it is removed afterwards so the next one is checked alone.
            screen.addContentView(headers, new ViewGroup.LayoutParams(-1, -1));
            idleFor(100);
            assertEquals("头一\n头二\n", texts(headers));
            ((ViewGroup) headers.getParent()).removeView(headers);
        }

        String longText = "云端，无需下载客户端，一键自动分析并生成标注数据。自动转换px/dp/pt位，根据UI设计图不同宽度分辨率自适配进行单位转换。";
        ShowMoreTextView fold = new ShowMoreTextView(screen);
        ShowMoreTextView2 more = new ShowMoreTextView2(screen);
        screen.addContentView(fold, new ViewGroup.LayoutParams(-1, -2));
        screen.addContentView(more, new ViewGroup.LayoutParams(-1, -2));
        // The doubled text is long enough to fold: ShowMoreTextView ends it in "..." and
        // ShowMoreTextView2 shows its btn_ok.
        fold.setText(longText + longText, false);
        more.setText(longText + longText);
        idleFor(100);
        assertTrue(text(fold, R.id.text).endsWith("..."));
        assertEquals(View.VISIBLE, more.findViewById(R.id.btn_ok).getVisibility());
        // With one character nothing folds: two clicks leave the text unchanged and
        // ShowMoreTextView2 hides btn_ok.
        fold.setText("短", false);
        more.setText("短");
        idleFor(100);
        click(fold, R.id.text);
        click(fold, R.id.text);
        assertEquals("短", text(fold, R.id.text));
        assertEquals(View.GONE, more.findViewById(R.id.btn_ok).getVisibility());
    }

    /**
     * A plain TextView used as a header view in the adapter checks.
     */
    static TextView label(SearchActivity screen, String text) {
        TextView label = new TextView(screen);
        label.setText(text);
        return label;
    }

    /** The list of the pager's page index, swiped to, once the pager has its count of pages. */
    static RecyclerView page(Main2SearchResultActivity screen, int index, int count) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The adapter may still be null right after start, so the wait checks for it before
        // reading its count.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        pager.setCurrentItem(index);
        // Running the pending work lets the chosen page be laid out before its list is looked up.
        idleFor(0);
        return tab(screen, index).findViewById(R.id.listview);
    }
}
