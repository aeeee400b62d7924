/*
 * Checks the path from a goods detail to its store page, run as a freshly logged-in member: the
 * goods page's store link must carry the store id, the store page must show the store's name and
 * fan count, and its goods tab must load that store's goods page and list only its goods.
 * Following the store must then raise the fan count and mark the follow control selected. setUp
 * logs in through the server's captcha flow before any activity starts, and tearDown closes
 * activities and logs out.
 */
package net.selrozo.b2b2c.android.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

/** The store page, entered from a goods detail: the store's name and fans, following it. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        Store store = AppTestSupport.INSTANCE.getServer().store();
        JsonObject req = new JsonObject();
        req.addProperty("phone", "13811000006");
        // The captcha must be sent before lastCode can return it, so sendCode comes first.
        store.sendCode(req);
        req.addProperty("captcha", store.lastCode("13811000006"));
        JsonObject login = store.loginCaptcha(req);
        // Clears this user's javaStores entry so every run starts from the same follow state.
        store.user(login.get("id").getAsInt()).remove("javaStores");
        // The app reads the session from MemberInfo, so the server's token and id are copied into
        // it; memberId goes in as a JSON string.
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + login.get("token").getAsString()
                + "\",\"memberId\":\"" + login.get("id").getAsInt() + "\"}", MemberInfo.class));
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        // Logging out here keeps the next test from starting signed in.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void opensStoreOfGoodsAndFollowsIt() {
        GoodsDetailActivity goods = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, 102));
        View container = goods.findViewById(R.id.goods_detail_container);
        // The container turns visible only once the goods data has arrived, so the store link is
        // clicked only after that.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE);
        goods.findViewById(R.id.storeID).performClick();
        Intent next = shadowOf(goods).getNextStartedActivity();
        // Goods 102 belongs to store 2; the default 0 would show the extra is missing.
        assertEquals(2, next.getIntExtra("storeId", 0));

        StoreInfoFragmentActivity page = AppTestSupport.INSTANCE.start(StoreInfoFragmentActivity.class, next);
        TextView name = page.findViewById(R.id.store_info_name);
        TextView fans = page.findViewById(R.id.store_info_fans_num);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> name.getText().toString().equals("Harbor Audio Flagship Store"));
        assertEquals("0粉丝", fans.getText().toString());
        // The goods tab is the store's goods page on this machine's server.
        android.webkit.WebView goodsTab = null;
        // The goods tab is the StoreSearchFragment, whose root view is a WebView; if no such
        // fragment exists, goodsTab stays null and the URL check below fails.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof StoreSearchFragment) goodsTab = (android.webkit.WebView) f.getView();
        // An empty keyword and labelId mean the whole store's goods, with no search or category
        // filter.
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/store_goods.html?storeId=2&keyword=&labelId=",
                shadowOf(goodsTab).getLastLoadedUrl());
        String goodsPage = AppTestSupport.INSTANCE.page(goodsTab);
        // The page text is the failure message, so a failed check shows what loaded; one goods of
        // store 2 must appear and one from another store must not.
        assertTrue(goodsPage, goodsPage.contains("<li>Harbor Desk Speaker Stand  ¥") && !goodsPage.contains("Ceramic Pour-Over Coffee Set"));
        page.findViewById(R.id.store_info_follow).performClick();
        // Following moves the count from 0 to 1.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> fans.getText().toString().equals("1粉丝"));
        assertEquals(true, page.findViewById(R.id.store_info_follow).isSelected());
    }
}
