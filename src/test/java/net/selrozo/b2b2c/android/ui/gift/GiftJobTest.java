package net.selrozo.b2b2c.android.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;
import com.hn.library.utils.HnPrefUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.custom.dialog.PayRechargeDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.Store;

/**
 * A gift from the gift mall's bag: checked out as a gift, paid by Alipay, sent by a share link, claimed by a friend who
 * gives the address. The gift mall's show tab, reached from the mine tab's gift orders. Goods put in the gift bag from their
 * detail in gift mode; a gift bag store at a chain shop opens its map.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {
    private Store store;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        store = AppTestSupport.INSTANCE.getServer().store();
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    private static int signIn(String phone) {
        ShopHelper.application = MyShopApplication.getInstance();
        return JavaTestMember.signIn(phone);
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown view with this id (the gift bag's browse and edit pages hold the same ids). */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static View waitFor(View root, String text) {
        View[] found = new View[1];
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> (found[0] = byText(root, text)) != null);
        return found[0];
    }

    private static Intent next(Activity a) {
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The claim page (web) claims the gift for the member who opened its link. */
    private static void claimOnThePage(String giverId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.INSTANCE.getServer().baseUrl() + "api/member/giver/accept").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("giverId=" + giverId + "&token=" + MyShopApplication.getInstance().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    @Test
    public void giftShowListsTheGiftGoodsEvaluations() {
        signIn("13900015603");
        // A friend's evaluation of a gift-mall goods.
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", 990_001);
        evaluation.addProperty("nickname", "Gift Friend");
        evaluation.addProperty("comment", "收到的咖啡套装很喜欢");
        evaluation.addProperty("createTime", "2024-06-01 10:00:00");
        store.product(203).getAsJsonArray("replies").add(evaluation);

        MainFragmentManager main = JavaTestMember.mineTab(R.id.mine_gift_order_bg);
        main.findViewById(R.id.mine_gift_order_bg).performClick();
        Intent opened = AppTestSupport.INSTANCE.nextStarted(main);
        assertEquals(GiftOrderActivity.class.getName(), opened.getComponent().getClassName());
        // No gift orders yet: the empty page's button opens the gift mall.
        GiftOrderActivity orders = AppTestSupport.INSTANCE.start(GiftOrderActivity.class, opened);
        waitFor(orders.findViewById(android.R.id.content), "去送礼").performClick();
        GiftsActivity mall = AppTestSupport.INSTANCE.start(GiftsActivity.class, next(orders));
        byText(mall.findViewById(R.id.tab_gifts), "晒单").performClick();
        View row = waitFor(mall.findViewById(R.id.fragment_container), "收到的咖啡套装很喜欢");
        assertEquals("Ceramic Pour-Over Coffee Set", ((TextView) ((View) row.getParent()).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void giftBagChainStoreImageOpensTheShopMap() {
        JsonObject user = store.user(signIn("13900015604"));
        HnPrefUtils.setBoolean("policy", true);
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        // Each goods goes into the gift bag from its detail in gift mode: 加入礼品袋, then the spec dialog's confirm.
        GoodsDetailActivity goods = null;
        for (String row : new String[]{"Harbor Desk Speaker Stand  ¥59.00", "Ceramic Pour-Over Coffee Set  ¥128.00"}) {
            AppTestSupport.INSTANCE.waitForText(main.getWindow().getDecorView(), row).performClick();
            goods = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class, AppTestSupport.INSTANCE.nextStarted(main));
            View container = goods.findViewById(R.id.goods_detail_container);
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE);
            goods.findViewById(R.id.goods_detail_buy_or_send).performClick();
            AppTestSupport.INSTANCE.idleFor(10); // the click guard lets the next click through
            TextView add = goods.findViewById(R.id.addCartID);
            assertEquals("加入礼品袋", add.getText().toString());
            add.performClick();
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodDetailsSpecDialog && d.isShowing()) d.findViewById(R.id.spec_confirm).performClick();
        }
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.has("giftCart") && user.getAsJsonObject("giftCart").size() == 2);
        TextView bagButton = goods.findViewById(R.id.showCartLayoutID);
        assertEquals("礼品袋", bagButton.getText().toString());
        bagButton.performClick();
        GiftCartActivity cart = AppTestSupport.INSTANCE.start(GiftCartActivity.class, next(goods));
        waitFor(cart.findViewById(R.id.llCartStore), "Harbor Desk Speaker Stand");
        View chainStore = waitFor(cart.findViewById(R.id.llCartStore), "Harbor Audio Flagship Store");
        ((View) chainStore.getParent()).findViewById(R.id.storeImg).performClick();
        Intent opened = next(cart);
        assertEquals(ShopMapActivity.class.getName(), opened.getComponent().getClassName());
        ShopMapActivity map = AppTestSupport.INSTANCE.start(ShopMapActivity.class, opened);
        assertTrue(AppTestSupport.INSTANCE.page(map.getWvContent()).contains("<p>Harbor Audio Nanshan Shop</p>"));
        View plainStore = waitFor(cart.findViewById(R.id.llCartStore), "Daltano Self-run Store");
        ((View) plainStore.getParent()).findViewById(R.id.storeImg).performClick();
        assertNotEquals(ShopMapActivity.class.getName(), next(cart).getComponent().getClassName());
    }

    @Test
    public void giftBagCheckoutSendAndClaim() throws Exception {
        int giver = signIn("13900015601");
        JsonObject bag = new JsonObject();
        bag.addProperty("2031", 1);
        store.user(giver).add("giftCart", bag);

        // The gift mall shows its gifts; its bag button opens the gift bag.
        GiftsActivity mall = AppTestSupport.INSTANCE.start(GiftsActivity.class, null);
        waitFor(mall.findViewById(R.id.fragment_container), "Ceramic Pour-Over Coffee Set  ¥128.00");
        mall.findViewById(R.id.gift_cart).performClick();
        GiftCartActivity cart = AppTestSupport.INSTANCE.start(GiftCartActivity.class, next(mall));
        View list = cart.findViewById(R.id.llCartStore);
        waitFor(list, "Ceramic Pour-Over Coffee Set");
        list.findViewById(R.id.btnAppCommonMinus).performClick();
        assertEquals("购买数量最小为1", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.btnAppCommonAdd).performClick();
        // The changed line is selected with it: check it out.
        View buy = shown(list.getRootView(), R.id.tvBuy);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ((TextView) buy).getText().toString().equals("结算(2)"));
        AppTestSupport.INSTANCE.idleFor(10); // the click guard lets the next click through
        buy.performClick();
        BuyStep1Activity checkout = AppTestSupport.INSTANCE.start(BuyStep1Activity.class, next(cart));
        ((EditText) checkout.findViewById(R.id.buy_step1_gift_msg_et)).setText("生日快乐");
        checkout.findViewById(R.id.btnCommitOrder).performClick();
        // The order is made when the payment choice follows (the checkout's own progress dialog shows before).
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof PayRechargeDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject order = store.orders().get(store.orders().size() - 1).getAsJsonObject();
        assertEquals("生日快乐", order.getAsJsonObject("gift").get("message").getAsString());
        assertEquals(0, store.user(giver).getAsJsonObject("giftCart").size());
        // Paid by Alipay (the test sets its answer); Alipay's notice to the shop marks the order paid.
        PayTask.nextResultStatus = "9000";
        AppTestSupport.INSTANCE.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付").performClick();
        Intent paid = next(checkout);
        store.markPaid(order.get("orderNo").getAsString(), "alipay");
        PaySuccessActivity success = AppTestSupport.INSTANCE.start(PaySuccessActivity.class, paid);
        // The success page offers the gift's sending card: the giver's pieces, goods and message.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.send_gift_giver) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("送出2份礼物 Ceramic Pour-Over Coffee Set 生日快乐", ((TextView) card.findViewById(R.id.send_gift_giver)).getText() + " "
                + ((TextView) card.findViewById(R.id.send_gift_goods_name)).getText() + " " + ((TextView) card.findViewById(R.id.send_gift_msg)).getText());
        card.findViewById(R.id.send_gift_close).performClick();

        // My gift orders, sent: send it to one friend; the share link carries the giver id.
        AppTestSupport.INSTANCE.idleFor(10);
        success.findViewById(R.id.tvSeeDetails).performClick();
        GiftOrderActivity sent = AppTestSupport.INSTANCE.start(GiftOrderActivity.class, next(success));
        View send = waitFor(sent.findViewById(android.R.id.content), "送给好友");
        send.performClick();
        Dialog type = ShadowDialog.getLatestDialog();
        type.findViewById(R.id.dialog_send_type_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !type.isShowing());
        String link = ((UMMin) ShareAction.lastShared.media).url;
        String giverId = link.replaceAll(".*giverId=(\\d+).*", "$1");
        assertTrue(link.contains("acceptGift.html?giverId=" + giverId));

        // A friend opens the link and claims it, then gives an address in the app.
        signIn("13900015602");
        claimOnThePage(giverId);
        GiftOrderActivity received = AppTestSupport.INSTANCE.start(GiftOrderActivity.class, null);
        View rows = received.findViewById(android.R.id.content);
        // A tap on the row (on its state) opens the gift's detail.
        View state = waitFor(rows, "待填写地址");
        AppTestSupport.INSTANCE.idleFor(1000); // the list's pull-to-refresh settles back
        AppTestSupport.INSTANCE.tap(state);
        GiftDetailActivity detail = AppTestSupport.INSTANCE.start(GiftDetailActivity.class, next(received));
        View write = detail.findViewById(R.id.gift_detail_write_address);
        // The button is there before the gift is: the gift's answer (with the giver's message) decides it.
        TextView giverMessage = detail.findViewById(R.id.gift_detail_giver_msg);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> giverMessage.getText().toString().equals("生日快乐") && write.getVisibility() == View.VISIBLE);
        write.performClick();
        GetGiftActivity get = AppTestSupport.INSTANCE.start(GetGiftActivity.class, next(detail));
        EditText name = get.findViewById(R.id.get_gift_name_et);
        // The address, the ID card (confirm on) and the gift with the giver's message come in answers of their own.
        TextView message = get.findViewById(R.id.get_gift_msg);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> name.getText().toString().equals("Test Member") && get.findViewById(R.id.get_gift_confirm).isEnabled()
                && message.getText().toString().equals("生日快乐"));
        name.setText("");
        get.findViewById(R.id.get_gift_confirm).performClick();
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("Test Member");
        AppTestSupport.INSTANCE.idleFor(10);
        get.findViewById(R.id.get_gift_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JsonObject recipient = order.getAsJsonObject("gift").getAsJsonArray("recipients").get(0).getAsJsonObject();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> recipient.get("addressId").getAsInt() != 0);
        assertEquals(2, recipient.get("number").getAsInt());

        // The giver's order detail counts the claimed pieces.
        signIn("13900015601");
        GiftOrderDetailActivity sentDetail = AppTestSupport.INSTANCE.start(GiftOrderDetailActivity.class,
                new Intent().putExtra("ordersId", order.get("id").getAsInt()));
        TextView claimed = sentDetail.findViewById(R.id.gift_order_detail_get_count);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> claimed.getText().toString().equals("2"));
    }
}
