/*
 * Tests of the Java login screens against the fake server: signing in with phone and code,
 * refusing a wrong code, and a WeChat sign-in that binds a phone. setUp prepares the app, points
 * ShopHelper at the current application and clears the member, so every test starts signed out
 * with an empty token. The two phone tests share requestCode. It walks from the login screen to
 * the phone screen, enters the phone number, asks for a code and waits until the server's store
 * records one. It then resets the toasts, so later toast checks see only what follows.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in with phone and SMS code, from the Java part's login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The server's store keeps issued codes by this phone number, and the tests read them back
     * with lastCode.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        // Clearing the member here is what lets the tests treat a non-empty token as proof of a
        // sign-in.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    /** LoginActivity's phone entry opens PhoneLoginActivity, which asks for a code and signs in. */
    private PhoneLoginActivity requestCode() {
        LoginActivity login = AppTestSupport.INSTANCE.start(LoginActivity.class, null);
        login.findViewById(R.id.login_phone).performClick();
        // The test pops the started intent, checks that it targets the phone login screen, and
        // then starts that screen itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        PhoneLoginActivity phone = AppTestSupport.INSTANCE.start(PhoneLoginActivity.class, next);
        ((EditText) phone.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        phone.findViewById(R.id.ivCodePhone).performClick();
        // lastCode stays null until the server has handled the code request.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.getServer().store().lastCode(PHONE) != null);
        // Without the reset, a toast raised by the code request could satisfy the wrong-code
        // test's wait for a toast.
        ShadowToast.reset();
        return phone;
    }

    @Test
    public void signsInWithPhoneAndCode() {
        PhoneLoginActivity phone = requestCode();
        ((EditText) phone.findViewById(R.id.etCodePhone)).setText(AppTestSupport.INSTANCE.getServer().store().lastCode(PHONE));
        phone.findViewById(R.id.btnLogin).performClick();
        // A successful sign-in shows up as a non-empty token on the application, and the member id
        // must then match the server's account for this phone.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !MyShopApplication.getInstance().getToken().isEmpty());
        assertEquals("1", MyShopApplication.getInstance().getMemberID());
        // The phone screen finishes itself after a successful sign-in.
        AppTestSupport.INSTANCE.idleUntil(10_000, phone::isFinishing);
    }

    @Test
    public void wrongCodeIsRefused() {
        PhoneLoginActivity phone = requestCode();
        // Picks a code that cannot equal the issued one: if the server issued 0000 it uses 1111,
        // and otherwise 0000.
        String wrong = "0000".equals(AppTestSupport.INSTANCE.getServer().store().lastCode(PHONE)) ? "1111" : "0000";
        ((EditText) phone.findViewById(R.id.etCodePhone)).setText(wrong);
        phone.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal is shown as a toast; the token stays empty and the screen stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(MyShopApplication.getInstance().getToken().isEmpty());
        assertFalse(phone.isFinishing());
    }
    /** A WeChat sign-in of an unknown account opens the bind screen, where phone and code sign in and bind it. */
    @Test
    public void weChatSignInBindsPhone() {
        java.util.Map<String, String> auth = new java.util.HashMap<>();
        auth.put("access_token", "wx-token");
        auth.put("openid", "wx-open-77");
        // Sets the map that the next WeChat authorization returns; the server has no account with
        // this openid, so the sign-in counts as unknown.
        com.umeng.socialize.UMShareAPI.setNextAuthResult(auth);
        LoginActivity login = AppTestSupport.INSTANCE.start(LoginActivity.class, null);
        login.findViewById(R.id.login_wechat).performClick();
        // For an unknown account the login screen finishes and starts the bind screen.
        AppTestSupport.INSTANCE.idleUntil(10_000, login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TrdLoginBindNewActivity.class.getName(), next.getComponent().getClassName());

        TrdLoginBindNewActivity bind = AppTestSupport.INSTANCE.start(TrdLoginBindNewActivity.class, next);
        String phone = "13800000077";
        ((EditText) bind.findViewById(R.id.etPhoneNumber)).setText(phone);
        bind.findViewById(R.id.ivCodePhone).performClick();
        // Waits until the server has issued a code for the new phone.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.getServer().store().lastCode(phone) != null);
        ((EditText) bind.findViewById(R.id.etCodePhone)).setText(AppTestSupport.INSTANCE.getServer().store().lastCode(phone));
        bind.findViewById(R.id.btnBind).performClick();
        // Binding also signs the member in, so the wait is for the token.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !MyShopApplication.getInstance().getToken().isEmpty());
        shopserver.Store store = AppTestSupport.INSTANCE.getServer().store();
        // The bound account must be the one the server now holds for the phone, and it must carry
        // the WeChat openid.
        assertEquals(String.valueOf(store.userByPhone(phone).get("id").getAsInt()), MyShopApplication.getInstance().getMemberID());
        assertEquals("wx-open-77", store.userByPhone(phone).get("wechatOpenId").getAsString());
    }
}
