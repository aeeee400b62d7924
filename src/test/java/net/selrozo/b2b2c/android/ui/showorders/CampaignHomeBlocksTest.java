/*
 * Drives the home page's campaign blocks and checks where each one leads. One test calls the home
 * click helper directly for the shows and golden-egg types. It starts the screen each click opens
 * and compares the page its web view loaded. The other signs in, starts the main screen, taps
 * every titled block and checks the class of the activity it starts, along with the extras some
 * blocks carry. It also follows a few blocks into their screens to see seeded data and the partner
 * join button. Each test prepares the shared app support first and closes its activities
 * afterwards.
 */
package net.selrozo.b2b2c.android.ui.showorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.dialog.PartnerRulerDialog;
import net.selrozo.b2b2c.android.ui.egg.EggFrenzyActivity;
import net.selrozo.b2b2c.android.ui.good.HelpActivity;
import net.selrozo.b2b2c.android.ui.good.NewStarterActivity;
import net.selrozo.b2b2c.android.ui.group.GroupDetailActivity;
import net.selrozo.b2b2c.android.ui.group.GroupListActivity;
import net.selrozo.b2b2c.android.ui.group.GroupPrizeActivity;
import net.selrozo.b2b2c.android.ui.group.NewGroupRuleActivity;
import net.selrozo.b2b2c.android.ui.home.DiscountActivity;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.ShareRedPackageActivity;
import net.selrozo.b2b2c.android.ui.mine.BusinessActivity;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.newPeople.NewPeopleZoneActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.ChartsActivity;
import net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity;
import net.selrozo.b2b2c.android.ui.points.PointsCenterActivity;
import net.selrozo.b2b2c.android.ui.points.SigninActivity;
import net.selrozo.b2b2c.android.ui.promotion.AuthenticationFreeActivity;
import net.selrozo.b2b2c.android.ui.promotion.PromotionListActivity;
import net.selrozo.b2b2c.android.ui.redpacketrain.RedPacketIndexActivity;
import net.selrozo.b2b2c.android.ui.store.GoodStoreActivity;
import net.selrozo.b2b2c.android.ui.store.StoreInfoFragmentActivity;
import net.selrozo.b2b2c.android.ui.wishList.WishListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page's campaign blocks open the shows (list and one show, by its id) and the golden-egg game; each block the main screen shows opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CampaignHomeBlocksTest {
    /**
     * One shared test-support object serves both tests: setup, the local server, activity starting
     * and waiting for text.
     */
    private static final AppTestSupport APP = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        APP.prepare(true);
    }

    @After
    public void tearDown() {
        APP.closeActivities();
        // The main-screen test signs a member in, so the application's member info is reset to
        // null here to keep that member out of other tests.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /** Taps the home block titled title and answers the screen it starts, of the class expected. */
    private static Intent tap(Activity main, String title, Class<? extends Activity> screen) {
        // Waits until a view in the window shows the title, then clicks it. The click must start
        // an activity, or next is null and the assertion below throws.
        APP.waitForText(main.getWindow().getDecorView(), title).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The block's title is the assertion message, so a failure names the block that opened the
        // wrong screen.
        assertEquals(title, screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Goes through the same click helper the home page uses, with type and data and an empty last
     * argument. It asserts the started class, then starts that screen on the intent and returns
     * its loaded URL relative to the server's base URL.
     */
    private static String opened(Activity home, String type, String data, Class<? extends BaseTencentX5Activity> screen) {
        // For example, type discoverId with data 31 must yield show_orders_detail.html?id=31, so
        // the data becomes the show's id in the query.
        HomeLoadDataHelper.doClick(home, type, data, "");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return shadowOf(APP.start(screen, next).getWvContent()).getLastLoadedUrl().substring(APP.getServer().baseUrl().length());
    }

    @Test
    public void showsAndGoldenEgg() {
        // A plain activity serves as the host for the click helper; no main screen is needed for
        // these three types.
        Activity home = APP.start(Activity.class, null);
        assertEquals("wap/tmpl/member/discover.html", opened(home, "showOrders", "", ShowOrdersListActivity.class));
        assertEquals("wap/tmpl/member/show/show_orders_detail.html?id=31", opened(home, "discoverId", "31", ShowOrdersDetailActivity.class));
        assertEquals("wap/tmpl/activity/gold_egg/info.html", opened(home, "activityGoldEgg", "", EggFrenzyActivity.class));
    }

    @Test
    public void mainScreenBlocksOpenTheirScreens() {
        HnPrefUtils.setBoolean("policy", true);
        // A member is signed in before the main screen starts, so the blocks are shown to a
        // signed-in member.
        JavaTestMember.signIn("13711002101");
        MainFragmentManager main = APP.start(MainFragmentManager.class, null);
        // Each row pairs a block title with the activity class its tap must start. The loop below
        // taps them in this order on the same main screen.
        Object[][] blocks = {{"限时折扣", DiscountActivity.class}, {"助力购", HelpActivity.class}, {"新品首发", NewStarterActivity.class},
                {"分享红包", ShareRedPackageActivity.class}, {"排行榜", ChartsActivity.class}, {"新人专享", NewPeopleZoneActivity.class},
                {"一元购", OneYuanBuyActivity.class}, {"红包雨", RedPacketIndexActivity.class}, {"积分中心", PointsCenterActivity.class},
                {"每日签到", SigninActivity.class}, {"拼团", GroupListActivity.class}, {"拼团规则", NewGroupRuleActivity.class},
                {"中奖名单", GroupPrizeActivity.class}, {"砸金蛋", EggFrenzyActivity.class}, {"晒单", ShowOrdersListActivity.class},
                {"赠送好礼", GiftsActivity.class}, {"商家入驻", BusinessActivity.class}, {"邀请好友", InviteUpgradeActivity.class}};
        // The unchecked cast holds because every second column in the table is an Activity class.
        // tap itself asserts each result.
        for (Object[] b : blocks) tap(main, (String) b[0], (Class<? extends Activity>) b[1]);
        // The wish-list block must carry the int extra id as 1. The default 0 makes a missing
        // extra fail.
        assertEquals(1, tap(main, "心愿单", WishListActivity.class).getIntExtra("id", 0));
        // The group block's intent must carry commonId 203, again with 0 as the fail value for a
        // missing extra.
        assertEquals(203, tap(main, "咖啡拼团", GroupDetailActivity.class).getIntExtra("commonId", 0));
        // The partner block starts no activity. It shows a dialog, which is checked by type and
        // then dismissed before the later blocks are tapped.
        APP.waitForText(main.getWindow().getDecorView(), "合伙人专享").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PartnerRulerDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The blocks pointing at seeded data show it: a special of goods, a store.
        GoodStoreActivity shop = APP.start(GoodStoreActivity.class, tap(main, "好物小店", GoodStoreActivity.class));
        // The goods row text is matched exactly as rendered, name, two spaces and price, so a
        // change in that row's format fails here.
        APP.waitForText(shop.getWindow().getDecorView(), "Everyday Cotton Tote Bag  ¥39.90");
        // tap's returned intent is reused to start the store screen, which then must show the
        // seeded store's name.
        StoreInfoFragmentActivity store = APP.start(StoreInfoFragmentActivity.class, tap(main, "音响旗舰店", StoreInfoFragmentActivity.class));
        APP.waitForText(store.getWindow().getDecorView(), "Harbor Audio Flagship Store");
        // One not yet a partner joins from the promotion centre.
        PromotionListActivity promotion = APP.start(PromotionListActivity.class, tap(main, "推广中心", PromotionListActivity.class));
        // For a member who is not yet a partner, the add button is visible. Clicking it must start
        // the authentication screen.
        assertEquals(View.VISIBLE, promotion.findViewById(R.id.btnAdd).getVisibility());
        promotion.findViewById(R.id.btnAdd).performClick();
        assertEquals(AuthenticationFreeActivity.class.getName(), shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
    }
}
