/*
 * Checks the VIP features, run as member 1 signed in by password: the member centre, card renewal
 * and purchase, redeeming card codes, the birthday gift, giving a card back, the new-member trial
 * card, the VIP tab's coupons and goods, and the equity popups. The tests change the server's data
 * directly through the store and user objects, then open screens and wait for the app's requests
 * to reflect or change that data. setUp clears the member's card, purchases, birthday gift and
 * used card codes so each test starts as a non-member; tests that change shared config or static
 * state put it back in finally. Private helpers open the VIP tab, open screens from its controls,
 * find equity pages, and find buttons or text in view trees.
 */
package net.selrozo.b2b2c.android.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.bean.NewPackage;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.coupon.CouponCenterActivity;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.LoadImageTwo;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** VIP member centre, card renewal, card offer and card codes, against the shop stand-in (payment through the billing stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class VipCardJobsTest {
    /**
     * The server's data store; changes made through it reach the app's next request.
     */
    private Store store;
    /**
     * Member 1's record in the store. The tests read it after app actions and edit it before them,
     * so it is used as the server's live record.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        store = AppTestSupport.INSTANCE.getServer().store();
        JsonObject req = new JsonObject();
        req.addProperty("phone", "13800000001");
        req.addProperty("password", "shop1234");
        String token = store.loginPassword(req).get("token").getAsString();
        // memberId "1" matches the record fetched just below, so the app and the user field
        // describe the same member.
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + token + "\",\"memberId\":\"1\"}", MemberInfo.class));
        user = store.user(1);
        // These removals undo any earlier test: no card, no purchases, no birthday gift taken.
        user.remove("vip");
        user.remove("vipBuys");
        user.remove("birthdayWelfare");
        // Clears usedBy on every card code so a code redeemed in one test can be redeemed again.
        for (JsonElement c : store.config().getAsJsonArray("vipCardCodes")) c.getAsJsonObject().remove("usedBy");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void blackCardMemberRenewsAndPaymentStaysUnpaid() {
        // The end time is 30 days ahead: 30 × 86,400,000 ms = 2,592,000,000 ms. cardTypeId 3 is
        // the card the renewal must ask for, as the index extra checks below.
        user.add("vip", new Gson().fromJson("{\"probationState\":3,\"cardTypeId\":3,\"cancelVipCard\":0,\"backCard\":0,\"endMs\":"
                + (System.currentTimeMillis() + 30 * 86_400_000L) + "}", JsonObject.class));
        VipCenterActivity centre = AppTestSupport.INSTANCE.start(VipCenterActivity.class, null);
        View renew = centre.findViewById(R.id.submitHeiRenew);
        // The renew button shows only after the centre has loaded the member's card.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> renew.getVisibility() == View.VISIBLE);
        renew.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(VipCardBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("index", 0));

        VipCardBuyActivity buy = AppTestSupport.INSTANCE.start(VipCardBuyActivity.class, next);
        TextView price = buy.findViewById(R.id.vipCardPrice);
        // The buy screen shows the price with one decimal place and a full-width yuan sign, unlike
        // the other screens' two decimal places.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> price.getText().toString().equals("￥599.0"));
        buy.findViewById(R.id.submit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The payment choice is looked up by its text in the dialog's view tree; if no button
        // matches, findButton returns null and the click fails.
        Button wx = findButton(pay.getWindow().getDecorView(), "微信支付");
        wx.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !pay.isShowing());
        // The purchase is recorded and stays unpaid: the payment stand-in never pays.
        JsonObject bought = user.getAsJsonArray("vipBuys").get(0).getAsJsonObject();
        assertEquals(3, bought.get("cardId").getAsInt());
        assertEquals(0, bought.get("isPayed").getAsInt());
        // With the order unpaid, the buy screen starts no further activity.
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void centreClosesForSomeoneWithoutACard() {
        VipCenterActivity centre = AppTestSupport.INSTANCE.start(VipCenterActivity.class, null);
        // With no card (setUp removed it), the centre closes itself and shows this toast.
        AppTestSupport.INSTANCE.idleUntil(10_000, centre::isFinishing);
        assertEquals("你不是会员卡用户", ShadowToast.getTextOfLatestToast());
    }

    /** The main screen's VIP tab. */
    private static View vipTab() {
        // The one-second idle lets the main screen's startup run before the tab bar is used; tab 2
        // is the VIP tab.
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        AppTestSupport.INSTANCE.idleFor(1000);
        ((BottomTabBar) main.findViewById(R.id.main_bottom_bar)).getTabBar().getTabWidget().getChildTabViewAt(2).performClick();
        // Returns the root view of the VIP fragment the tap created; if no VIP fragment exists,
        // the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof VipFragment) return f.getView();
        throw new AssertionError("no VIP tab");
    }

    /** The activity that the VIP tab's control of this id opens, once the tab's card data is in. */
    private static <T extends Activity> T openFromVipTab(int id, Class<T> screen) {
        View tab = vipTab();
        // The 699.00 price appears only once the tab's card data has loaded, and the tab's
        // controls act on that data.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(tab).contains("699.00"));
        tab.findViewById(id).performClick();
        // Starts the screen from the intent the tab's click produced, with its extras.
        return AppTestSupport.INSTANCE.start(screen, shadowOf((Activity) tab.getContext()).getNextStartedActivity());
    }

    @Test
    public void cardCodeGivesAYearCardWithItsBirthdayGift() {
        GetVipActivity get = openFromVipTab(R.id.iv_get_vip, GetVipActivity.class);
        TextView tips = get.findViewById(R.id.get_vip_error);
        ((EditText) get.findViewById(R.id.get_vip_pwd_et)).setText("NOSUCH88");
        get.findViewById(R.id.get_vip_confirm).performClick();
        // A wrong code shows the error text and leaves the member without a card.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> tips.getText().toString().equals("兑换码错误") && tips.getVisibility() == View.VISIBLE);
        assertNull(user.get("vip"));

        ((EditText) get.findViewById(R.id.get_vip_pwd_et)).setText("VIPYEAR1");
        AppTestSupport.INSTANCE.idleFor(10);
        get.findViewById(R.id.get_vip_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> get.findViewById(R.id.get_vip_success_bg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, get.findViewById(R.id.get_vip_input_bg).getVisibility());
        // The valid code grants card type 2, the year card.
        assertEquals(2, user.getAsJsonObject("vip").get("cardTypeId").getAsInt());

        // Back on the VIP tab, the year card's equity offers the birthday gift, which is taken once.
        View again = vipTab();
        RecyclerView equity = again.findViewById(R.id.vip_equity);
        // More than six children must be laid out so that child 6, the birthday gift icon, exists.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(again).contains("699.00") && equity.getChildCount() > 6);
        AppTestSupport.INSTANCE.idleFor(500);
        equity.getChildAt(6).performClick();
        // Its equity popup offers the birthday gift (the button the birthday screen opens from).
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(((Activity) again.getContext()).getWindow().getDecorView()).contains("立即领取生日福利"));
        // The birthday screen is started directly, with no intent extras.
        GetBirthdayActivity birthday = AppTestSupport.INSTANCE.start(GetBirthdayActivity.class, null);
        TextView day = birthday.findViewById(R.id.tv_time);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> day.getText().toString().equals("1990-05-20"));
        ((EditText) birthday.findViewById(R.id.et_name)).setText("Alice Chen");
        birthday.findViewById(R.id.tv_confirm).performClick();
        // Confirming records the gift and stores the entered name as the member's trueName.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.has("birthdayWelfare"));
        assertEquals("Alice Chen", user.get("trueName").getAsString());
        AppTestSupport.INSTANCE.idleFor(10);
        birthday.findViewById(R.id.tv_confirm).performClick();
        // A second claim in the same year is refused with this toast.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "今年的生日福利已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openMemberOffersTheCardsAndRecordsTheUnpaidOrder() {
        OpenVipActivity open = openFromVipTab(R.id.ll_open_vip1, OpenVipActivity.class);
        TextView price = open.findViewById(R.id.tv_price);
        // The first card option is selected at first, so 599.00 shows before any tap.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> price.getText().toString().equals("599.00"));
        // The white year card, the second option.
        RecyclerView cards = open.findViewById(R.id.rv);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> cards.getChildCount() > 1);
        cards.getChildAt(1).performClick();
        // Selecting the second option changes the price at once, with no server round trip.
        assertEquals("299.00", price.getText().toString());
        open.findViewById(R.id.ll_pay).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.has("vipBuys"));
        // The order records card 2 and stays unpaid, as in the renewal test.
        JsonObject bought = user.getAsJsonArray("vipBuys").get(0).getAsJsonObject();
        assertEquals(2, bought.get("cardId").getAsInt());
        assertEquals(0, bought.get("isPayed").getAsInt());
    }

    /** A card withdrawn from sale while the offer is open: the purchase is refused, its progress closes and says so. */
    @Test
    public void openMemberRefusedPurchaseClosesItsProgress() {
        OpenVipActivity open = openFromVipTab(R.id.ll_open_vip1, OpenVipActivity.class);
        RecyclerView cards = open.findViewById(R.id.rv);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> cards.getChildCount() > 1);
        cards.getChildAt(1).performClick();
        // deepCopy leaves the original array intact for the restore in finally; removing index 1
        // withdraws the card just chosen.
        JsonArray onSale = store.config().getAsJsonArray("vipCards"), left = onSale.deepCopy();
        left.remove(1);
        store.config().add("vipCards", left);
        try {
            open.findViewById(R.id.ll_pay).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> !progress.isShowing());
            assertEquals("购买失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            // A refused purchase records nothing.
            assertNull(user.get("vipBuys"));
        } finally {
            store.config().add("vipCards", onSale);
        }
    }

    /** The card purchase screen lists the cards on sale with the first one's price; choosing another shows its price. */
    @Test
    public void cardPurchaseListsTheCardsOnSaleWithTheChosenPrice() {
        VipBuyPayActivity buy = AppTestSupport.INSTANCE.start(VipBuyPayActivity.class, null);
        RecyclerView grid = buy.findViewById(R.id.rv);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> grid.getAdapter().getItemCount() > 0);
        // Three cards are on sale, and the first one's 299.00 is selected at first.
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView price = buy.findViewById(R.id.vipCardPrice);
        assertEquals("299.00", price.getText().toString());
        // Measuring with (0, 0), an unspecified spec of size 0, and then laying out 1000 × 3000 px
        // binds enough rows for position 2 to have a view holder.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The third card's price is 599.00.
        assertEquals("599.00", price.getText().toString());
    }

    /** The birthday date row, tapped while the form's answer is still on its way, leaves the screen up. */
    @Test
    public void birthdayDateTappedBeforeTheFormLoads() {
        GetBirthdayActivity birthday;
        // The start and the tap both happen while the test holds the store object's monitor, so
        // they run together before it lets go.
        synchronized (store) {
            birthday = AppTestSupport.INSTANCE.start(GetBirthdayActivity.class, null);
            birthday.findViewById(R.id.tv_select_time).performClick();
        }
        TextView day = birthday.findViewById(R.id.tv_time);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> day.getText().toString().equals("1990-05-20"));
        // The date arrives after the early tap, and the screen stays open.
        assertFalse(birthday.isFinishing());
    }

    /** A year-card member can give the card back from the centre: two confirmations send the request. */
    @Test
    public void centreOffersGivingTheCardBack() {
        // The end time is 300 days ahead; 300 × 86,400,000 = 25,920,000,000 ms exceeds the int
        // range, so the L suffix makes the product long.
        user.add("vip", new Gson().fromJson("{\"probationState\":3,\"cardTypeId\":2,\"cancelVipCard\":0,\"backCard\":0,\"endMs\":"
                + (System.currentTimeMillis() + 300 * 86_400_000L) + "}", JsonObject.class));
        VipCenterActivity centre = AppTestSupport.INSTANCE.start(VipCenterActivity.class, null);
        TextView giveBack = centre.findViewById(R.id.btnClear);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> giveBack.getVisibility() == View.VISIBLE);
        assertEquals("退卡", giveBack.getText().toString());
        // Giving the card back asks twice: the positive button of the first dialog, then that of
        // the second, which is the latest dialog after a short idle.
        giveBack.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.INSTANCE.idleFor(10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request sets cancelVipCard to 1 in the member's record.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.getAsJsonObject("vip").get("cancelVipCard").getAsInt() == 1);
    }

    /** The trial card, tapped by someone who already took the new-member package: the refusal closes the progress. */
    @Test
    public void trialCardRefusedClosesItsProgress() {
        // newPackage is static, so its old value is kept here for the restore in finally and to
        // detect when the tab replaces it.
        NewPackage before = MainFragmentManager.newPackage;
        // The site settings enable the new-member gift bag, and newPackageTaken marks this member
        // as having claimed it.
        store.config().add("siteInfo", new Gson().fromJson("{\"isShow\":1,\"newPeopleGiftBag\":1}", JsonObject.class));
        user.addProperty("newPackageTaken", true);
        HnPrefUtils.setBoolean("policy", true);
        try {
            View tab = vipTab();
            View card = tab.findViewById(R.id.card_vip);
            // The reference comparison waits until the tab has stored fresh package data before
            // the card is tapped.
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> card.getVisibility() == View.VISIBLE && MainFragmentManager.newPackage != before);
            card.performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> "您已领取过新人礼包".equals(ShadowToast.getTextOfLatestToast()));
            AppTestSupport.INSTANCE.idleFor(100);
            // After the refusal toast and a short idle, the progress dialog must be closed.
            assertFalse(progress.isShowing());
        } finally {
            store.config().remove("siteInfo");
            user.remove("newPackageTaken");
            MainFragmentManager.newPackage = before;
        }
    }

    /** The VIP tab's equity icon of this title, tapped once the card data is in: the popup's page it opens. */
    private static View equityPage(View tab, String title) {
        // All eight icons must be laid out so the one with the title can be found.
        RecyclerView icons = tab.findViewById(R.id.vip_equity);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(tab).contains("699.00") && icons.getChildCount() == 8);
        // shownText finds the view showing the title; findContainingItemView maps it to its row,
        // whose adapter position is its index.
        View icon = icons.findContainingItemView(AppTestSupport.INSTANCE.shownText(icons, title));
        int at = icons.getChildAdapterPosition(icon);
        icon.performClick();
        ViewGroup content = ((Activity) tab.getContext()).findViewById(android.R.id.content);
        // The popup is the last view added to the content frame; its page list is read from there.
        RecyclerView pages = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.recycler_view);
        // The popup's pages are in the same order as the icons, so the tapped icon's position
        // selects its page once that page is bound.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> pages.findViewHolderForAdapterPosition(at) != null);
        return pages.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The VIP tab's template: each card's monthly coupons on the 专属券 page, and the goods of each goods tab. */
    @Test
    public void vipTabShowsTheMonthlyCouponsAndEachTabsGoods() {
        // A coupon template for card privilege 2 with no minimum spend and an end time far ahead,
        // so it counts as current; finally removes it from the shared config again.
        JsonObject redOnly = new Gson().fromJson("{\"templateId\":90,\"voucherTitle\":\"红卡月券\",\"price\":\"20\",\"fullMoney\":\"0\",\"memberPrivileges\":2,"
                + "\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2099-12-31 23:59:59\"}", JsonObject.class);
        store.config().getAsJsonArray("voucherTemplates").add(redOnly);
        try {
            View tab = vipTab();
            View goods = tab.findViewById(R.id.rv);
            AppTestSupport.INSTANCE.waitForText(goods, "Classic Walnut Desk Organizer");
            // Tapping this goods tab label swaps the goods list, which then shows the coupon set's
            // goods.
            AppTestSupport.INSTANCE.waitForText(tab, "红卡好物").performClick();
            AppTestSupport.INSTANCE.waitForText(goods, "Ceramic Pour-Over Coffee Set");
            // The white card's coupon (15) and the red card's (15 and its own 20).
            View page = equityPage(tab, "专属券");
            assertEquals("15/月", text(page, R.id.tv_vip1_coupon));
            // 35 = the shared 15 plus the 20 of the template added above.
            assertEquals("35/月", text(page, R.id.tv_vip2_coupon));
        } finally {
            store.config().getAsJsonArray("voucherTemplates").remove(redOnly);
        }
    }

    /** The equity centre, from the VIP tab: its banners open what they link to. */
    @Test
    public void equityCentreBannersOpenTheirPages() {
        View tab = vipTab();
        View entry = tab.findViewById(R.id.ll_equity);
        // The equity entry is shown only after the tab's data has loaded.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        EquityActivity equity = AppTestSupport.INSTANCE.start(EquityActivity.class, AppTestSupport.INSTANCE.nextStarted((Activity) tab.getContext()));
        // The lambda cannot assign a local variable, so the intent is kept in a one-element array;
        // the banner is tapped on each check until its data has loaded and a tap starts an
        // activity.
        Intent[] next = new Intent[1];
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
            equity.findViewById(R.id.equity_banner2).performClick();
            return (next[0] = shadowOf(equity).getNextStartedActivity()) != null;
        });
        assertEquals(GoodsDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The banner links to goods 204.
        assertEquals(204, next[0].getIntExtra("commonId", 0));
        // A short idle separates the two banner taps.
        AppTestSupport.INSTANCE.idleFor(100);
        equity.findViewById(R.id.equity_banner3).performClick();
        assertEquals(CouponCenterActivity.class.getName(), AppTestSupport.INSTANCE.nextStarted(equity).getComponent().getClassName());
    }

    /** An equity icon opens the popup on its own page: the birthday gift's page offers the gift, 免邮's has no coupons. */
    @Test
    public void equityIconsOpenTheirOwnPages() {
        View tab = vipTab();
        View birthday = equityPage(tab, "生日礼");
        assertEquals("生日当月", text(birthday, R.id.tv_subTitle));
        assertEquals(View.VISIBLE, birthday.findViewById(R.id.get_gift).getVisibility());
        ViewGroup content = ((Activity) tab.getContext()).findViewById(android.R.id.content);
        // The popup is closed with its close button before the next icon opens a new one, so the
        // last content child is again the new popup.
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.iv_close).performClick();
        AppTestSupport.INSTANCE.idleFor(100);
        View free = equityPage(tab, "免邮");
        assertEquals("全场包邮", text(free, R.id.tv_subTitle));
        // The free-shipping page has no coupons, so its coupon row and gift button are both
        // hidden.
        assertEquals(View.GONE, free.findViewById(R.id.ll).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.get_gift).getVisibility());
    }

    /** Every goods detail offers the cards' equity money in its VIP row. */
    @Test
    public void goodsDetailOffersTheCardsEquity() {
        GoodsDetailActivity detail = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, 204));
        TextView vip = detail.findViewById(R.id.goods_detail_vip_tips_equity);
        // The VIP row's text arrives with the goods data, so the check waits rather than reading
        // it once.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> vip.getText().toString().contains("3000元权益金"));
    }

    /** One view's image let go (as the VIP offer's pager does) leaves the picture another view shows from the same resource. */
    @Test
    public void releasingAnImageLeavesTheSharedPictureToOtherViews() {
        // Both views load the same resource; releasing one must not recycle the bitmap the other
        // still shows.
        ImageView shown = new ImageView(MyShopApplication.getInstance()), released = new ImageView(MyShopApplication.getInstance());
        shown.setImageResource(android.R.drawable.ic_menu_camera);
        released.setImageResource(android.R.drawable.ic_menu_camera);
        LoadImageTwo.releaseImageViewResouce(released);
        assertFalse(((BitmapDrawable) shown.getDrawable()).getBitmap().isRecycled());
    }

    /**
     * Searches the tree depth first for a Button whose text equals the string exactly, returning
     * the first match or null.
     */
    private static Button findButton(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = findButton(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }
}
