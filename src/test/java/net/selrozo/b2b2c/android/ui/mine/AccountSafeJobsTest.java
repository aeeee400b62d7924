/*
 * Robolectric job tests of the account and security screens, run as a member signed in with a
 * fixed phone and checked against the test server's store. The tap helper keeps tapping a row
 * until an activity is started. This is needed because taps are ignored until the member detail is
 * in. The setPassword helper asks for an SMS code and reads the sent code from the store. It types
 * either that code or one that surely differs, enters the password twice and submits. One test
 * sets the login password and unbinds WeChat through a confirm dialog. Another shows that a wrong
 * code refuses a pay password. A third binds a new mobile and puts the old phone back afterwards.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Account and security (from settings): the login password is set with an SMS code, WeChat is unbound; a mobile is bound with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeJobsTest {
    /**
     * The signed-in member's phone: codes sent to it are read back with store.lastCode, and the
     * login check uses it.
     */
    private static final String PHONE = "13700001202";
    private final AppTestSupport app = AppTestSupport.INSTANCE;
    private Store store;
    /**
     * The member id returned by signIn, used to look up the member's record in the store.
     */
    private int uid;

    @Before
    public void setUp() {
        app.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        ShopHelper.application = MyShopApplication.getInstance();
        store = app.getServer().store();
        uid = JavaTestMember.signIn(PHONE);
    }

    @After
    public void tearDown() {
        app.closeActivities();
    }

    /** Taps a row of the account screen once the member detail is in (earlier taps are ignored). */
    private Intent tap(AccountSafeActivity safe, int id) {
        // Each round taps and then only peeks, so the started intent stays queued for
        // getNextStartedActivity below. The wait gives up after 10 s.
        app.idleUntil(10_000, () -> {
            safe.findViewById(id).performClick();
            return shadowOf(safe).peekNextStartedActivity() != null;
        });
        return shadowOf(safe).getNextStartedActivity();
    }

    /** Asks for a code to the bound phone, types it (or another) and the new password twice, and submits. */
    private MobileBindActivity setPassword(Intent intent, boolean rightCode, String pwd) {
        MobileBindActivity bind = app.start(MobileBindActivity.class, intent);
        bind.findViewById(R.id.mobile_bind_send).performClick();
        app.idleUntil(10_000, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read only after the sent toast, so it is the one just requested. A wrong
        // code is made to differ in its first digit: "111111" if the real code starts with 0, else
        // "000000". For example, "042917" gives "111111".
        String code = store.lastCode(PHONE);
        ((EditText) bind.findViewById(R.id.mobile_bind_code)).setText(rightCode ? code : "0".equals(code.substring(0, 1)) ? "111111" : "000000");
        ((EditText) bind.findViewById(R.id.mobile_bind_pwd)).setText(pwd);
        ((EditText) bind.findViewById(R.id.mobile_bind_pwd_repeat)).setText(pwd);
        // Toasts are reset before submitting, so a later wait on the latest toast sees only the
        // submit's answer, not "验证码已发送".
        ShadowToast.reset();
        bind.findViewById(R.id.mobile_bind_submit).performClick();
        return bind;
    }

    @Test
    public void loginPasswordByCodeAndWechatUnbound() {
        // WeChat is bound in the store before any screen opens, so the bind screen starts in its
        // bound state.
        store.bindWechat(PHONE, "wx-open-j12a", "wx-union-j12a");
        SettingActivity setting = app.start(SettingActivity.class, null);
        // The account screen is reached from the settings row through SettingJobsTest's open
        // helper.
        AccountSafeActivity safe = SettingJobsTest.open(setting, R.id.setting_account, AccountSafeActivity.class);

        Intent pwd = tap(safe, R.id.account_safe_login_pwd);
        // The login password row passes operationFlag 100; the pay password test below starts the
        // same form with 200.
        assertEquals(100, pwd.getIntExtra("operationFlag", 0));
        MobileBindActivity bind = setPassword(pwd, true, "newpass88");
        // The form finishes once the new password is accepted.
        app.idleUntil(10_000, bind::isFinishing);
        JsonObject login = new JsonObject();
        login.addProperty("phone", PHONE);
        login.addProperty("password", "newpass88");
        // Logging in through the store with the new password returns this member's id, which shows
        // the password was saved for this member.
        assertEquals(uid, store.loginPassword(login).get("id").getAsInt());

        LoginBindActivity loginBind = app.start(LoginBindActivity.class, tap(safe, R.id.account_safe_login_bind));
        TextView wx = loginBind.findViewById(R.id.login_bind_wechat_state);
        app.idleUntil(10_000, () -> "已绑定，去解绑".equals(wx.getText().toString()));
        loginBind.findViewById(R.id.login_bind_wechat_bg).performClick();
        // Walks the dialog's layout: the first child of its content holds the button row as its
        // last child, and index 1 in that row is the confirm button. The text check below guards
        // this walk.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View confirm = ((ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1)).getChildAt(1);
        assertEquals("确定", ((TextView) confirm).getText().toString());
        confirm.performClick();
        app.idleUntil(10_000, () -> "未绑定".equals(wx.getText().toString()));
        // Unbinding leaves the stored WeChat open id as an empty string.
        assertEquals("", store.user(uid).get("wechatOpenId").getAsString());
    }

    @Test
    public void payPasswordWithWrongCodeIsRefused() {
        // The form is started directly from extras: a bound mobile marked "1", the phone and the
        // pay password flag 200.
        Intent intent = new Intent().putExtra("mMobileIsBind", "1").putExtra("mMobile", PHONE).putExtra("operationFlag", 200);
        MobileBindActivity bind = setPassword(intent, false, "pay123456");
        // setPassword reset the toasts, so the first non-null toast is the submit's answer.
        app.idleUntil(10_000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        // A refused code leaves the member without a payPwd field.
        assertTrue(!store.user(uid).has("payPwd"));
    }

    @Test
    public void mobileBoundWithSmsCode() {
        String phone = "13700001203";
        try {
            BindMobileActivity bind = app.start(BindMobileActivity.class, null);
            ((EditText) bind.findViewById(R.id.etMobile)).setText(phone);
            ((EditText) bind.findViewById(R.id.etCode)).setText("a1b2");
            bind.findViewById(R.id.btnGetSmsCaptcha).performClick();
            // The code for the new phone is read from the store only after the sent toast.
            app.idleUntil(10_000, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) bind.findViewById(R.id.etSmsCaptcha)).setText(store.lastCode(phone));
            bind.findViewById(R.id.btnSubmit).performClick();
            app.idleUntil(10_000, bind::isFinishing);
            assertEquals(phone, store.user(uid).get("phone").getAsString());
        } finally {
            // The member's phone in the store is set back to PHONE whether the steps above pass or
            // fail.
            store.user(uid).addProperty("phone", PHONE);
        }
    }
}
