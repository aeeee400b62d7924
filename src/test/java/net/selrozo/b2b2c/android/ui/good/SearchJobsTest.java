/*
 * Robolectric tests of the search screen and of the result screens it starts, which are web views
 * loading list pages from the test server. Each test checks the intent or URL that a tap produces.
 * For the goods and stores results, it also checks the page served. A tap with an empty box and no
 * hint word only shows a toast.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search input: goods and stores results pages for a word; no word and no hint is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    @Test
    public void searchesGoodsAndStoresForAWord() {
        SearchGoodActivity search = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, null);
        // The box is empty and the intent has no hint word, so the tap shows a toast and starts
        // nothing.
        search.findViewById(R.id.search_good_goods).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.search_good_input)).setText(" speaker ");
        // The box holds " speaker " with spaces, while the URL below has keyword=speaker, so the
        // word is trimmed before it is sent.
        search.findViewById(R.id.search_good_goods).performClick();
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoodsShowActivity.class.getName(), goods.getComponent().getClassName());
        SearchGoodsShowActivity list = AppTestSupport.INSTANCE.start(SearchGoodsShowActivity.class, goods);
        // The goods URL always carries keyword, cat and chainId, and the ones that are not set are
        // left empty.
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/product_list.html?keyword=speaker&cat=&chainId=",
                shadowOf(list.getWvContent()).getLastLoadedUrl());
        // The results page lists the goods whose name holds the word, and no others.
        String found = AppTestSupport.INSTANCE.page(list.getWvContent());
        assertTrue(found, found.contains("<li>New Launch Alpha Speaker  ¥199.00</li>"));
        assertFalse(found.contains("Headphones"));

        // The box still holds the same word, so the stores search sends the same trimmed keyword.
        search.findViewById(R.id.search_good_stores).performClick();
        Intent stores = shadowOf(search).getNextStartedActivity();
        SearchStoresShowActivity shops = AppTestSupport.INSTANCE.start(SearchStoresShowActivity.class, stores);
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/store_list.html?keyword=speaker",
                shadowOf(shops.getWvContent()).getLastLoadedUrl());
        // No store matches the word, so the stores page shows its no-results message.
        assertTrue(AppTestSupport.INSTANCE.page(shops.getWvContent()).contains("没有找到相关店铺"));
    }

    @Test
    public void homeCategoryBlockOpensItsGoodsList() {
        SearchGoodActivity host = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, null);
        // The category jump puts "3" in cat and leaves keyword empty.
        HomeLoadDataHelper.doClick(host, "category", "3", null);
        SearchGoodsShowActivity list = AppTestSupport.INSTANCE.start(SearchGoodsShowActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/product_list.html?keyword=&cat=3&chainId=",
                shadowOf(list.getWvContent()).getLastLoadedUrl());
    }

    @Test
    public void emptyBoxSearchesTheHintWord() {
        // showWord acts as the hint; with the box empty, the goods search uses it as the keyword
        // extra.
        Intent in = new Intent().putExtra("showWord", "lamp");
        SearchGoodActivity search = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, in);
        search.findViewById(R.id.search_good_goods).performClick();
        assertEquals("lamp", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
    }
}
