/*
 * Checks that the share button of ShareRedPackageActivity branches on the member held by
 * MyShopApplication. With no MemberInfo, the tap starts LoginActivity. Once a MemberInfo is set on
 * the same open screen, a second tap shows a ShareDialog. setUp and tearDown both clear the
 * member, so each test starts signed out and leaves nobody signed in.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Red-packet share page: a member gets the share sheet, a visitor is sent to sign in first. */
@RunWith(RobolectricTestRunner.class)
public class ShareRedPackageJobTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // prepare runs first, then the member is cleared, so the test starts with nobody signed in
        // whatever prepare left.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void memberSharesAndVisitorSignsInFirst() {
        ShareRedPackageActivity page = AppTestSupport.INSTANCE.start(ShareRedPackageActivity.class, null);
        page.findViewById(R.id.share_red_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Lets pending main-thread work from the login start run before the member is set.
        AppTestSupport.INSTANCE.idleFor(100);

        // The member is built from JSON with only token and memberId, and the same page instance
        // is reused, so the button's check is made at tap time.
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"t\",\"memberId\":\"3\"}", MemberInfo.class));
        page.findViewById(R.id.share_red_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // isShowing confirms that the dialog was actually shown, not only created.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
