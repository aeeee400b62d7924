package net.selrozo.b2b2c.android.ui.newPromotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.open;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The partner's promotion orders: all of the team's orders, then only the unsettled and the settled ones. */
@RunWith(RobolectricTestRunner.class)
public class PartnerPromotionOrderJobsTest {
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

    /** The row count and the first row's buyer. */
    private static String rows(RecyclerView rv) {
        if (rv.getAdapter() == null || rv.getChildCount() == 0) return "0";
        return rv.getAdapter().getItemCount() + " " + ((TextView) rv.getChildAt(0).findViewById(R.id.tv_order_name)).getText();
    }

    @Test
    public void ordersByStatus() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        PromotionOrderActivity orders = open(home, R.id.tv_order, PromotionOrderActivity.class);
        View page = orders.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        // Newest first: Bob's order today (unsettled), Carol's received yesterday (settled).
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(rv).equals("2 Bob Li"));

        AppTestSupport.INSTANCE.idleFor(10);
        page.findViewById(R.id.two).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(rv).equals("1 Bob Li"));
        AppTestSupport.INSTANCE.idleFor(10);
        page.findViewById(R.id.three).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(rv).equals("1 Carol Wang"));
    }
}
