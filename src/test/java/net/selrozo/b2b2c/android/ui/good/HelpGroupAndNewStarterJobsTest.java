/*
 * Robolectric tests of two home entries, reached by calling HomeLoadDataHelper.doClick with a jump
 * type from a plain host screen. The help-group flow is driven screen by screen through next(). It
 * goes from the help list to goods detail, then to checkout, then the Alipay payment, then the
 * paid screen, and finally to the my-groups tab and its share page. The new-launch test checks
 * both the current and past lists and the goods id that a past row opens. Views are found by their
 * exact text with find() and waitFor(), since the rows are filled after network answers arrive.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.order.HelpPaySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home entries "helpGroup" (help-group buying: help goods, buy at the help price, paid result, my help groups, share page) and "goPast" (new launches). */
@RunWith(RobolectricTestRunner.class)
public class HelpGroupAndNewStarterJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * Waits up to 10 s for from to start an activity, checks that it is the expected class, and
     * starts that class with the same intent so the flow continues on the real next screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppTestSupport.INSTANCE.start(screen, next);
    }

    private static <T extends Activity> T home(String jumpType, Class<T> screen) {
        // SearchGoodActivity only serves as an activity for doClick to start from; the jumpType
        // alone picks the screen.
        SearchGoodActivity host = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, null);
        HomeLoadDataHelper.doClick(host, jumpType, "", null);
        return next(host, screen);
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals text, or null
     * when no view in the tree matches.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static TextView waitFor(View root, String text) {
        // A one-element array lets the lambda hand the matched view out, because a lambda cannot
        // assign a local variable.
        TextView[] found = new TextView[1];
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    @Test
    public void helpGroupBuyIsPaidAndShared() {
        JavaTestMember.signIn("13711000201");
        HelpActivity help = home("helpGroup", HelpActivity.class);
        // The label's parent is the goods row, so the price and the clickable area are looked up
        // within that same row.
        View row = (View) waitFor(help.findViewById(R.id.help_vp), "需3人助力").getParent();
        assertEquals("¥9.90", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.findViewById(R.id.ll_all).performClick();
        GoodsDetailActivity goods = next(help, GoodsDetailActivity.class);
        View buy = goods.findViewById(R.id.btnHelp), container = goods.findViewById(R.id.goods_detail_container);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE && buy.getVisibility() == View.VISIBLE);
        buy.performClick();
        Dialog spec = null;
        // Several dialogs may have been shown; the loop keeps the last spec dialog, and if there
        // is none, spec stays null and the next line throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodDetailsSpecDialog) spec = d;
        spec.findViewById(R.id.spec_confirm).performClick();
        BuyStep1Activity checkout = next(goods, BuyStep1Activity.class);
        TextView commit = checkout.findViewById(R.id.btnCommitOrder);
        assertTrue(commit.getText().toString().endsWith("9.90"));
        // The latest dialog is noted before the commit so the wait below can tell the new payment
        // dialog from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        commit.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // The status is set before tapping the Alipay option, so the PayTask call that the tap
        // starts reports it.
        PayTask.nextResultStatus = "9000";
        waitFor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付").performClick();
        HelpPaySuccessActivity paid = next(checkout, HelpPaySuccessActivity.class);
        waitFor(paid.getWindow().getDecorView(), "再邀请3位新用户即可领取");
        assertEquals("¥9.90", ((TextView) paid.findViewById(R.id.tv_goods_money)).getText().toString());
        // A paid screen left (or turned) before its answers arrive takes them without a crash.
        synchronized (AppTestSupport.INSTANCE.getServer().store()) {
            // While this thread holds the store's lock, any server code locking the same store
            // waits, so this second paid screen goes through pause, stop and destroy before its
            // requests can be answered.
            Robolectric.buildActivity(HelpPaySuccessActivity.class).setup().pause().stop().destroy();
        }
        // Waits until OkHttp has no running calls, so the destroyed screen's late answers are
        // delivered now, then idles a little longer for callbacks they post.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppTestSupport.INSTANCE.idleFor(10);

        // Tab 1 lists the member's own help groups; the group just paid shows there, and its share
        // button leads to HelpShareActivity.
        HelpActivity mine = home("helpGroup", HelpActivity.class);
        ((TabLayout) mine.findViewById(R.id.help_tab)).getTabAt(1).select();
        waitFor(mine.findViewById(R.id.help_vp), "还差3人");
        waitFor(mine.findViewById(R.id.help_vp), "分享").performClick();
        HelpShareActivity share = next(mine, HelpShareActivity.class);
        waitFor(share.getWindow().getDecorView(), "Everyday Cotton Tote Bag");
        TextView person = share.findViewById(R.id.tv_person);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> person.getText().toString().equals("再邀请3位新用户即可领取"));
    }

    @Test
    public void visitorLeavesMyHelpGroups() {
        HelpActivity help = home("helpGroup", HelpActivity.class);
        ((TabLayout) help.findViewById(R.id.help_tab)).getTabAt(1).select();
        // No member is set, so selecting the my-groups tab finishes HelpActivity instead of
        // loading the list.
        assertTrue(help.isFinishing());
    }

    @Test
    public void newLaunchesListCurrentAndPastGoods() {
        NewStarterActivity starter = home("goPast", NewStarterActivity.class);
        waitFor(starter.findViewById(R.id.new_starter_now_rv), "New Launch Alpha Speaker");
        TextView past = waitFor(starter.findViewById(R.id.new_starter_history_rv), "Previous Launch Gamma Lamp");
        View row = past;
        while (row.getParent() != starter.findViewById(R.id.new_starter_history_rv)) row = (View) row.getParent();
        row.performClick();
        // 103 is the commonId of the past launch, passed as the extra to the screen that the row
        // starts.
        assertEquals(103, shadowOf(starter).getNextStartedActivity().getIntExtra("commonId", 0));
    }
}
