/*
 * Robolectric checks that the commission figures agree across the partner home, the income
 * overview, the withdraw records, the daily report and today's estimated income. Every figure
 * comes from two orders: Bob's first-level order today at 10% of 99.00, and Carol's second-level
 * order received yesterday at 5% of 49.90. The second test builds the estimate screen through its
 * own activity controller, so it can settle before the first layout and tear the screen down
 * itself.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.open;
import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.waitText;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Partner home, income overview, withdraw records, the daily report and today's estimated income, from the commissions on the fans' orders. */
@RunWith(RobolectricTestRunner.class)
public class PartnerIncomeJobsTest {
    @Before
    public void setUp() {
        PartnerTestSupport.signIn("13800000001", "shop1234");
    }

    @After
    public void tearDown() {
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void homeIncomeAndDailyReportShowTheCommissions() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        // Bob (first level, 10%) paid 99.00 today, not yet received; Carol (second level, 5%) received 49.90 yesterday.
        waitText(home, R.id.tv_unpayCommission, "9.90元");
        // Carol's share is 5% × 49.90 = 2.495, which is shown rounded as 2.50.
        waitText(home, R.id.tv_payCommission, "2.50元");
        // Only Bob's order is from today, so today's estimate equals his 9.90.
        waitText(home, R.id.tv_todayEstimate, "9.90元");
        waitText(home, R.id.tv_inviteCode, "邀请码：ALICE8");

        AppTestSupport.INSTANCE.idleFor(10);
        IncomeActivity income = open(home, R.id.tv_income, IncomeActivity.class);
        // The total adds both commissions: 9.90 + 2.50 = 12.40.
        waitText(income, R.id.tv_totalIncome, "￥12.40");
        waitText(income, R.id.tv_unsettledAmount, "￥9.90");
        waitText(income, R.id.tv_todayfirstLevelIncome, "￥9.90");
        // One first-level fan (Bob) ordered today.
        waitText(income, R.id.tv_todayfirstLevelFan, "1");

        WithdrawRecordActivity records = open(income, R.id.tv_withdraw, WithdrawRecordActivity.class);
        // The records hold the single earlier withdrawal of 1.00.
        waitText(records, R.id.withdraw_money, "1.00");
        waitText(records, R.id.withdraw_num, "1");

        AppTestSupport.INSTANCE.idleFor(10);
        DailyActivity daily = open(income, R.id.rl_daily, DailyActivity.class);
        // The report first shows the day that holds only Carol's second-level commission, so the
        // day's total equals it; tv_before steps back to a day with nothing.
        waitText(daily, R.id.tv_secondLevelIncome, "￥2.50");
        waitText(daily, R.id.tv_totalIncome, "￥2.50");
        AppTestSupport.INSTANCE.idleFor(10);
        daily.findViewById(R.id.tv_before).performClick();
        waitText(daily, R.id.tv_totalIncome, "￥0.00");
    }

    @Test
    public void estimatedIncomeListsTodaysOrdersByLevel() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        waitText(home, R.id.tv_todayEstimate, "9.90元");
        AppTestSupport.INSTANCE.idleFor(10);
        home.findViewById(R.id.ll_estimate).performClick();
        // The first list can come back before the first layout made the pages' views (a quick answer).
        org.robolectric.android.controller.ActivityController<EstimateActivity> screen =
                org.robolectric.Robolectric.buildActivity(EstimateActivity.class, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).create().start().resume();
        // Lets the estimate's first answers arrive before the activity is made visible.
        PartnerTestSupport.settle();
        EstimateActivity estimate = screen.visible().get();
        waitText(estimate, R.id.tv_todayEstimate, "￥9.90");
        // First level: Bob's order of today; second level: Carol received hers yesterday, none today.
        androidx.viewpager.widget.ViewPager pages = estimate.findViewById(R.id.estimate_vp);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(pages).contains("Bob Li"));
        pages.setCurrentItem(1);
        // The second-level page is reached through the pager's adapter, because its fragment holds
        // the list.
        androidx.recyclerview.widget.RecyclerView second = ((EstimateActivity.EstimateAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.rv);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> second.getAdapter() != null);
        // No rows: Carol's order was received yesterday, and this page lists today's orders only.
        assertEquals(0, second.getAdapter().getItemCount());
        // The screen was built by hand, so the test takes it through pause, stop and destroy
        // itself.
        screen.pause().stop().destroy();
    }
}
