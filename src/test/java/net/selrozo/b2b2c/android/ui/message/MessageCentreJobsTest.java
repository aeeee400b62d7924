/*
 * Robolectric job tests of the message centre and the chat detail screen, run as a member signed
 * in by phone. The open helper taps a centre row and checks which activity was started. It then
 * starts that activity and waits up to 10 s for an expected text, returning all visible texts. It
 * keeps the started list in last, so the caller can tap inside it afterwards. The first test
 * reaches the centre from the mine tab's message button once the unread badge shows. It then opens
 * the logistics, order, bonus, assets and VIP lists and finally the customer-service chat. The
 * second test checks the smile toggle and that a send empties the input.
 */
package net.selrozo.b2b2c.android.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonParser;
import com.sobot.chat.SobotApi;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.im.IMDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.LogisticsListActivity;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The message centre (from the mine tab, whose badge counts unread messages) opens each kind of message list, made from the member's orders and friends, and the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobsTest {
    /**
     * The shared Kotlin helper object, reached from Java through its INSTANCE field.
     */
    private final AppTestSupport app = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        app.prepare(true);
        JavaTestMember.signIn("13800000001");
    }

    @After
    public void tearDown() {
        app.closeActivities();
        // Clears the member info set by signIn so it does not carry into the next test.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * The list activity started by the latest open call, read after it returns to tap inside that
     * list.
     */
    private Activity last;

    private List<String> open(ChatListActivity centre, int row, Class<? extends Activity> cls, String expected) {
        app.idleFor(10);
        centre.findViewById(row).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity list = last = app.start(cls, intent);
        // The wait scans the visible texts of the list's whole decor view. The texts are read
        // again for the return, so the caller sees them as they are after the expected one
        // appeared.
        app.idleUntil(10_000, () -> app.visibleTexts(list.getWindow().getDecorView()).contains(expected));
        return app.visibleTexts(list.getWindow().getDecorView());
    }

    @Test
    public void messageListsAndCustomerService() {
        // The mine tab's message button opens the centre.
        MainFragmentManager main = app.start(MainFragmentManager.class, null);
        app.idleFor(1600);
        ((BottomTabBar) main.findViewById(R.id.main_bottom_bar)).setCurrentTab(4);
        // The null check covers the mine tab's views not being in place yet; the wait ends once
        // the unread badge is visible.
        app.idleUntil(10_000, () -> main.findViewById(R.id.mine_msg_num) != null && main.findViewById(R.id.mine_msg_num).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.msg).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        ChatListActivity centre = app.start(ChatListActivity.class, next);
        // The logistics list must show the signed-for message, and its texts must also include the
        // shipped one that is tapped next.
        assertTrue(open(centre, R.id.rl_cart, LogisticsMessageActivity.class, "订单已签收").contains("订单已发货"));
        // A tap on a shipping message opens its order's shipments.
        app.tap(app.shownText(last.getWindow().getDecorView(), "订单已发货"));
        // The shipments screen is started from the logistics list kept in last, not from the
        // centre.
        assertEquals(LogisticsListActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        open(centre, R.id.rl_order, OrderMessageActivity.class, "订单支付成功");
        // The bonus and assets rows both open BonusMessageActivity; only the expected text tells
        // the two lists apart.
        assertTrue(open(centre, R.id.rl_bonus, BonusMessageActivity.class, "好友关系绑定通知").contains("Bob Li已成为您的好友"));
        open(centre, R.id.rl_assets, BonusMessageActivity.class, "权益金到账通知");
        // With a VIP card the member's VIP messages tell of it.
        app.getServer().store().user(JavaTestMember.signIn("13900121001")).add("vip", JsonParser.parseString("{\"cardTypeId\":2,\"endMs\":4102444800000}"));
        open(centre, R.id.rl_vip, VipMessageActivity.class, "开通会员成功");

        // lastStarted is reset before the tap, so the non-null check below can only come from this
        // tap.
        SobotApi.lastStarted = null;
        app.idleFor(10);
        centre.findViewById(R.id.rl_service).performClick();
        assertTrue(SobotApi.lastStarted != null);
    }

    @Test
    public void chatDetailTogglesSmilesAndSendClearsTheInput() {
        IMDetailsActivity chat = app.start(IMDetailsActivity.class, null);
        chat.findViewById(R.id.ivSmile).performClick();
        // One tap on the smile icon leaves the smiles list GONE.
        assertEquals(View.GONE, chat.findViewById(R.id.rvSmiles).getVisibility());
        app.idleFor(10); // lets the click debouncer take taps again
        ((EditText) chat.findViewById(R.id.etInput)).setText("你好");
        chat.findViewById(R.id.ivSend).performClick();
        // After a send the input holds an empty string.
        assertEquals("", ((EditText) chat.findViewById(R.id.etInput)).getText().toString());
    }
}
