/*
 * Robolectric tests of screens that extend BaseTencentX5Activity and only load a page from the
 * test server. Most checks start a screen and compare the last URL loaded into its web view. The
 * home-block test starts the main screen, taps blocks by their title, and reads the HTML served
 * for the pages they open.
 */
package net.selrozo.b2b2c.android.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daltano.android.b2b2c.AppTestSupport;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.MainFragmentManager;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.ui.coupon.ReceiveCouponActivity;
import net.selrozo.b2b2c.android.ui.egg.EggFrenzyActivity;
import net.selrozo.b2b2c.android.ui.equity.SignInRuleActivity;
import net.selrozo.b2b2c.android.ui.voucher.VoucherCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Campaign, group-buying and coupon pages that are web pages, opened from the shop server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CampaignWebPagesTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    /**
     * Starts screen with no extras and expects the base URL plus page as the last URL loaded; this
     * works for any subclass because getWvContent is declared on the base class.
     */
    private void assertPage(Class<? extends BaseTencentX5Activity> screen, String page) {
        BaseTencentX5Activity activity = AppTestSupport.INSTANCE.start(screen, null);
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + page, shadowOf(activity.getWvContent()).getLastLoadedUrl());
    }

    @Test
    public void groupBuyingListAndRules() {
        assertPage(GroupListActivity.class, "wap/tmpl/group_list.html");
        assertPage(NewGroupRuleActivity.class, "wap/tmpl/groupRule.html");
        // commonId 5 and goId 9 appear as query parameters in that same order.
        Intent join = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("commonId", 5).putExtra("goId", 9);
        GroupDetailActivity detail = AppTestSupport.INSTANCE.start(GroupDetailActivity.class, join);
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/group_detail.html?commonId=5&goId=9",
                shadowOf(detail.getWvContent()).getLastLoadedUrl());
        // Without the goods the detail closes.
        assertTrue(AppTestSupport.INSTANCE.start(GroupDetailActivity.class, null).isFinishing());
    }

    @Test
    public void goldenEggAndVoucherCentre() {
        assertPage(EggFrenzyActivity.class, "wap/tmpl/activity/gold_egg/info.html");
        assertPage(VoucherCenterActivity.class, "wap/tmpl/voucher_center.html");
    }

    @Test
    public void redeemCouponCodeAndSignInRules() {
        assertPage(ReceiveCouponActivity.class, "wap/tmpl/member/voucher_pwex.html");
        assertPage(SignInRuleActivity.class, "wap/tmpl/member/equity/signExplain.html");
    }

    /** Taps the home block titled title, which opens screen, and answers its page as the stand-in serves it. */
    private static String openBlock(Activity main, String title, Class<? extends BaseTencentX5Activity> screen) {
        // Finds the block by its title on the main screen's decor view and taps it, checks that
        // screen was started, then starts screen with that intent and returns the page its web
        // view shows.
        AppTestSupport.INSTANCE.waitForText(main.getWindow().getDecorView(), title).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppTestSupport.INSTANCE.page(AppTestSupport.INSTANCE.start(screen, next).getWvContent());
    }

    @Test
    public void homeGroupBlocksListTheStoresGroupBuys() {
        // The policy flag is stored before MainFragmentManager starts, so it is already set when
        // the screen is created.
        HnPrefUtils.setBoolean("policy", true);
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        String list = openBlock(main, "拼团", GroupListActivity.class);
        // The list page has one li per group offer, with its group price and group size; the tote
        // bag entry also carries the new-member tag.
        assertTrue(list, list.contains("<li>Ceramic Pour-Over Coffee Set  拼团价¥99.00  2人团</li>"));
        assertTrue(list, list.contains("<li>Everyday Cotton Tote Bag  拼团价¥29.90  2人团（新人团）</li>"));
        // The coffee set's groups: Alice's open one waits for one more, the one Bob joined is full.
        String detail = openBlock(main, "咖啡拼团", GroupDetailActivity.class);
        // Both groups must appear together and in this order, the open group first and then the
        // full one.
        assertTrue(detail, detail.contains("<li>Alice Chen的团：已有1人，还差1人</li><li>Alice Chen的团：已有2人，已成团</li>"));
    }
}
