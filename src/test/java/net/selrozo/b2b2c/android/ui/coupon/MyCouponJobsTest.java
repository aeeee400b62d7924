package net.selrozo.b2b2c.android.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My coupons: an empty list offers the code exchange; a valid code adds its coupon to the list. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        JavaTestMember.signIn("13800000002");
        AppTestSupport.INSTANCE.getServer().store().user(2).remove("vouchers");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void exchangeCodeAddsTheCoupon() {
        MyCouponActivity screen = AppTestSupport.INSTANCE.start(MyCouponActivity.class, null);
        View exchange = screen.findViewById(R.id.tv_exchange_coupon);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> exchange.getVisibility() == View.VISIBLE);
        exchange.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_code);
        View confirm = dialog.findViewById(R.id.tv_confirm);

        confirm.performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHCODE");
        AppTestSupport.INSTANCE.idleFor(10); // the click guard lets the next click through
        confirm.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        code.setText("STREET2024");
        AppTestSupport.INSTANCE.idleFor(10);
        confirm.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !dialog.isShowing());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> exchange.getVisibility() == View.GONE);
        AppTestSupport.INSTANCE.idleFor(100);
        assertTrue(AppTestSupport.INSTANCE.visibleTexts(screen.findViewById(R.id.rv)).contains("无门槛券"));
    }
}
