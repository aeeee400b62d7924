/*
 * Checks the store page's tabs, its introduction screen and its category screen against the
 * server's data. Each test reaches a store page by id, waits for the server's answers with
 * idleUntil, and then reads the views of one tab or one screen it opens. Two helpers find a tab's
 * list by fragment class and search a view tree for text. The first test drives the activity
 * lifecycle by hand so the tabs exist before the first request; the others start screens through
 * AppTestSupport, which tearDown closes.
 */
package net.selrozo.b2b2c.android.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store page's index, new-goods (newest first) and activities (only promotions running now) tabs, its introduction and categories. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabsJobTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    /**
     * Returns the view with this id from the first fragment of the given class, so that fragment's
     * view must already exist; if no fragment matches, it fails the test instead of returning
     * null.
     */
    private static RecyclerView list(StoreInfoFragmentActivity page, Class<? extends Fragment> tab, int id) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Searches the tree depth first and returns true at the first TextView whose text contains the
     * string; a view that is neither a TextView nor a group gives false.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The index tab takes the first store answer: the page is laid out (its tabs made) before it resumes and asks, as on a device. */
    @Test
    public void indexNewGoodsAndRunningPromotionsOfTheStore() {
        // The activity is built step by step up to visible but not resumed, so its layout and tab
        // fragments exist before resume sends the first store request.
        org.robolectric.android.controller.ActivityController<StoreInfoFragmentActivity> c = org.robolectric.Robolectric.buildActivity(
                StoreInfoFragmentActivity.class, new Intent().putExtra("storeId", 1)).create().start().postCreate(null).visible();
        // Runs the main looper's pending work, such as layout and fragment commits, before resume.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StoreInfoFragmentActivity page = c.resume().get();
        try {
            indexAndTabs(page);
        } finally {
            // Taking the controller down in finally ends the activity even when an assertion
            // fails.
            c.pause().stop().destroy();
        }
    }

    private void indexAndTabs(StoreInfoFragmentActivity page) {
        // The wait applies only if an index fragment exists; with none, the loop passes without
        // checking.
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof StoreIndexFragment) AppTestSupport.INSTANCE.idleUntil(10_000, () -> shows(f.getView(), "Walnut Desk Organizer"));
        RecyclerView goods = list(page, StoreNewGoodsFragment.class, R.id.sotreGoodsGridViewID);
        // Both counts are needed: six items in the adapter, and at least one row laid out so child
        // 0 can be read.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> goods.getAdapter().getItemCount() == 6 && goods.getChildCount() > 0);
        // The list is newest first, so child 0 is the store's most recent goods.
        assertEquals("Final Sale Gift Card Sleeve", ((TextView) goods.getChildAt(0).findViewById(R.id.tvGoodName)).getText().toString());

        // The evening session has not started and the store's launches have ended: only the morning session's goods run.
        RecyclerView running = list(page, StoreActivitiesFragment.class, R.id.recycler_view);
        // Of the store's promotions only the running ones are counted, giving two items.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> running.getAdapter().getItemCount() == 2 && running.getChildCount() > 0);
        assertEquals("Ceramic Pour-Over Coffee Set", ((TextView) running.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        // The price shows as two decimal places.
        assertEquals("102.40", ((TextView) running.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void introductionComparesTheStoresReviewsWithAllStores() {
        StoreInfoFragmentActivity page = AppTestSupport.INSTANCE.start(StoreInfoFragmentActivity.class, new Intent().putExtra("storeId", 2));
        // Tapping the store name opens the introduction screen.
        page.findViewById(R.id.store_info_name).performClick();
        StoreIntroduceActivity intro = AppTestSupport.INSTANCE.start(StoreIntroduceActivity.class, shadowOf(page).getNextStartedActivity());
        TextView name = intro.findViewById(R.id.store_introduce_name);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> name.getText().toString().equals("Harbor Audio Flagship Store"));
        // Its goods' reviews average 4.0 stars, all stores' 3.3.
        assertEquals("4.0 与同行业高于  21%", ((TextView) intro.findViewById(R.id.textInfo)).getText().toString());
        assertEquals("13900000002", ((TextView) intro.findViewById(R.id.textPhone)).getText().toString());
    }

    /** A tall screen: the placeholder layout stacks the store header above the list. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void categoriesOpenTheStoresGoodsOfOne() {
        StoreInfoFragmentActivity page = AppTestSupport.INSTANCE.start(StoreInfoFragmentActivity.class, new Intent().putExtra("storeId", 1));
        page.findViewById(R.id.store_category).performClick();
        StoreCategoryActivity categories = AppTestSupport.INSTANCE.start(StoreCategoryActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView list = categories.findViewById(R.id.store_category_rv);
        // "all goods", then the three shop categories the store sells in.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        categories.findViewById(R.id.store_category_search).performClick();
        // Searching with an empty keyword shows this toast and starts nothing, so the row click
        // below produces the next started activity.
        assertEquals("关键字不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Row 2 is the second shop category after the all-goods row; its goods list loads with
        // labelId=2.
        list.getChildAt(2).performClick();
        StoreGoodsListFragmentManager goods = AppTestSupport.INSTANCE.start(StoreGoodsListFragmentManager.class, shadowOf(categories).getNextStartedActivity());
        // The goods list is a WebView fragment in the content container, so its loaded URL shows
        // the filter the category passed.
        android.webkit.WebView web = (android.webkit.WebView) goods.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/store_goods.html?storeId=1&keyword=&labelId=2", shadowOf(web).getLastLoadedUrl());

        // The goods list's "more" popup knows no store: its store-info row only closes it.
        goods.findViewById(R.id.store_goods_more).performClick();
        goods.findViewById(R.id.store_popup_info).performClick();
        // No activity started, so the popup's store-info row only closed the popup.
        assertNull(shadowOf(goods).getNextStartedActivity());
    }
}
