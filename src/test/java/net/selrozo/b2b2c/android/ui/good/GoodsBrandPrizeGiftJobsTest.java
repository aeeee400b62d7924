/*
 * Drives a goods detail screen for a given commonId, clicks one of its rows, and checks the screen
 * or dialog that follows, under Robolectric against the test server. Each test checks the
 * server-side result of its clicks in the server's Store, such as a collected brand or a taken
 * voucher. The detail helper waits for the clicked row to be laid out visible before a test
 * touches it. The next helper takes the intent the previous screen started and opens that screen.
 * The row helper finds a labelled entry inside a dialog's view tree.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonPrimitive;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

/** From a goods detail: its brand page (collect the brand), the prize page of its launch, the gift goods of its spec, its store's coupons, the shop's service guarantees. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBrandPrizeGiftJobsTest {
    /**
     * The test server's data, taken fresh in setUp; tests read a member's record from it to
     * confirm what a click changed.
     */
    private Store store;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = AppTestSupport.INSTANCE.getServer().store();
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        // Clears the signed-in member so the next test starts signed out, whatever this test
        // signed in.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * Takes and consumes the next intent the shadow of from recorded, asserts it targets screen,
     * and starts screen with it; if from started nothing, next is null and the getComponent call
     * throws.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppTestSupport.INSTANCE.start(screen, next);
    }

    /**
     * Whether a detail row shows depends on the goods data loaded from the server, so callers pass
     * the row they will click and the wait covers both it and the page container, for up to 10
     * seconds.
     */
    private GoodsDetailActivity detail(int commonId, int row) {
        GoodsDetailActivity d = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class, new Intent().putExtra(GoodsDetailActivity.COMMONId, commonId));
        View v = d.findViewById(row), container = d.findViewById(R.id.goods_detail_container);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE && v.getVisibility() == View.VISIBLE);
        return d;
    }

    @Test
    public void brandPageListsItsGoodsAndIsCollected() {
        // The returned member id is kept to look up this member's record in the store after the
        // click.
        int uid = JavaTestMember.signIn("13711000101");
        GoodsDetailActivity goods = detail(201, R.id.goods_detail_brand_bg);
        assertEquals("Walnut & Clay", ((TextView) goods.findViewById(R.id.brand_name)).getText().toString());
        goods.findViewById(R.id.goods_detail_brand_bg).performClick();
        BrandActivity brand = next(goods, BrandActivity.class);
        RecyclerView list = brand.findViewById(R.id.brand_rv);
        // Goods 201's brand page is expected to list exactly two goods once its answer arrives.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> list.getAdapter().getItemCount() == 2);
        TextView collect = brand.findViewById(R.id.brand_collect);
        assertEquals("收藏品牌", collect.getText().toString());
        collect.performClick();
        // Waits for the store itself, not just the label, so the label assertion runs after the
        // server recorded brand id 1 in this member's javaBrands array.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> store.user(uid).has("javaBrands") && store.user(uid).getAsJsonArray("javaBrands").contains(new JsonPrimitive(1)));
        assertEquals("已收藏", collect.getText().toString());
    }

    @Test
    public void launchPrizePageWaitsForTheDraw() {
        GoodsDetailActivity goods = detail(101, R.id.goods_detail_prize_bg);
        goods.findViewById(R.id.goods_detail_prize_bg).performClick();
        PrizeActivity prize = next(goods, PrizeActivity.class);
        TextView status = prize.findViewById(R.id.mStatus);
        // The prize page for launch goods 101 is expected to settle on its not-yet-drawn status.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> status.getText().toString().equals("暂未开奖"));
        // Only the shape is checked: the draw time must be a yyyy-MM-dd HH:mm:ss timestamp inside
        // the fixed surrounding text, whatever the actual date.
        assertTrue(((TextView) prize.findViewById(R.id.mPrizeTime)).getText().toString().matches("将在\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d开奖"));
    }

    @Test
    public void giftGoodsOfTheSpecOpenTheirDetail() {
        GoodsDetailActivity goods = detail(201, R.id.goods_detail_gift_goods_bg);
        assertEquals("Final Sale Gift Card Sleeve", ((TextView) goods.findViewById(R.id.goods_detail_gift_goods_name)).getText().toString());
        goods.findViewById(R.id.goods_detail_gift_goods_bg).performClick();
        GiftGoodsActivity gifts = next(goods, GiftGoodsActivity.class);
        RecyclerView list = gifts.findViewById(R.id.mGiftGoodsRv);
        // Waits for the adapter to be set and exactly one gift row to be laid out, since
        // getChildAt(0) reads laid-out children, not adapter items.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> list.getAdapter() != null && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Clicking the gift row must start a screen carrying commonId 204; the default 0 makes a
        // missing extra fail the assertion.
        assertEquals(204, shadowOf(gifts).getNextStartedActivity().getIntExtra("commonId", 0));
    }

    /**
     * Depth-first search for a TextView whose text equals text, returning null if none matches.
     * When the match sits inside a RecyclerView, the RecyclerView's direct child (the whole item
     * view) is returned instead, so the click reaches the item's listener. For dialog >
     * RecyclerView > item layout > TextView, the RecyclerView level returns the item layout, and
     * the levels above pass that on.
     */
    private static android.view.View row(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View c = ((android.view.ViewGroup) v).getChildAt(i), found = row(c, text);
            if (found != null) return v instanceof RecyclerView ? c : found;
        }
        return null;
    }

    @Test
    public void storeCouponIsTakenOnce() {
        int uid = JavaTestMember.signIn("13711000102");
        GoodsDetailActivity goods = detail(201, R.id.goods_detail_voucher_bg);
        goods.findViewById(R.id.goods_detail_voucher_bg).performClick();
        // The voucher row opens a dialog rather than a screen; its decor view is the root the row
        // helper searches.
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> row(dialog, "全场通用券") != null);
        row(dialog, "全场通用券").performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "领取成功！感谢您的参与，祝您购物愉快~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the first take, the member's first voucher must come from template 1.
        assertEquals(1, store.user(uid).getAsJsonArray("vouchers").get(0).getAsJsonObject().get("templateId").getAsInt());
        // Clicking the same coupon again must be refused with the already-taken toast and must
        // leave the member with a single voucher.
        row(dialog, "全场通用券").performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "您已领取过该优惠券".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.user(uid).getAsJsonArray("vouchers").size());
    }

    @Test
    public void serviceGuaranteesAreListed() {
        GoodsDetailActivity goods = detail(202, R.id.goods_detail_service_bg);
        goods.findViewById(R.id.goods_detail_service_bg).performClick();
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Goods 202's service dialog must show the guarantee under both its Chinese and its
        // English text.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> row(dialog, "七天无理由退货") != null && row(dialog, "Return within 7 days") != null);
    }
}
