package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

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
        search.findViewById(R.id.search_good_goods).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.search_good_input)).setText(" speaker ");
        search.findViewById(R.id.search_good_goods).performClick();
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoodsShowActivity.class.getName(), goods.getComponent().getClassName());
        SearchGoodsShowActivity list = AppTestSupport.INSTANCE.start(SearchGoodsShowActivity.class, goods);
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/product_list.html?keyword=speaker&cat=null&chainId=null",
                shadowOf(list.getWvContent()).getLastLoadedUrl());

        search.findViewById(R.id.search_good_stores).performClick();
        Intent stores = shadowOf(search).getNextStartedActivity();
        SearchStoresShowActivity shops = AppTestSupport.INSTANCE.start(SearchStoresShowActivity.class, stores);
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/store_list.html?keyword=speaker",
                shadowOf(shops.getWvContent()).getLastLoadedUrl());
    }

    @Test
    public void emptyBoxSearchesTheHintWord() {
        Intent in = new Intent().putExtra("showWord", "lamp");
        SearchGoodActivity search = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, in);
        search.findViewById(R.id.search_good_goods).performClick();
        assertEquals("lamp", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
    }
}
