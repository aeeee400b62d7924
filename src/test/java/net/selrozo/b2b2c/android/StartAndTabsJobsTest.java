package net.selrozo.b2b2c.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

/** The Java part's own start: splash -> intro pager (first start) -> main screen; the "mine" tab shows the member. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    @Test
    public void firstStartGoesThroughIntroToMain() {
        WelcomeActivity welcome = AppTestSupport.INSTANCE.start(WelcomeActivity.class, null);
        AppTestSupport.INSTANCE.idleFor(2100);
        Intent pager = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WelcomePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        WelcomePagerActivity intro = AppTestSupport.INSTANCE.start(WelcomePagerActivity.class, pager);
        intro.findViewById(R.id.welcome_pager_start).performClick();
        assertEquals(MainFragmentManager.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsMemberAndUnpaidOrders() {
        Store store = AppTestSupport.INSTANCE.getServer().store();
        String phone = "13800000001";
        JsonObject req = new JsonObject();
        req.addProperty("phone", phone);
        store.sendCode(req);
        req.addProperty("captcha", store.lastCode(phone));
        JsonObject login = store.loginCaptcha(req);
        int uid = login.get("id").getAsInt();
        MyShopApplication.getInstance().setMemberInfo(new com.google.gson.Gson().fromJson("{\"token\":\""
                + login.get("token").getAsString() + "\",\"memberId\":\"" + uid + "\"}", MemberInfo.class));
        int unpaid = store.orderCounts(uid).get("awaitPayCount").getAsInt();

        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        AppTestSupport.INSTANCE.idleFor(1600);
        ((BottomTabBar) main.findViewById(R.id.main_bottom_bar)).setCurrentTab(4);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
            TextView name = main.findViewById(R.id.loginMemberName);
            return name != null && "Alice Chen".equals(name.getText().toString());
        });
        TextView waitPay = main.findViewById(R.id.waitPayNum);
        if (unpaid > 0) {
            assertEquals(String.valueOf(Math.min(unpaid, 99)), waitPay.getText().toString());
        } else {
            assertEquals(android.view.View.GONE, waitPay.getVisibility());
        }
    }
}
