/*
 * Tests of the settings screen and its subscreens: about shows the version, feedback is stored on
 * the user, help loads its page and goes back, logout clears the token. A second test checks that
 * empty feedback is refused. open is static so ProfileJobsTest can share it.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Settings (the mine tab's settings screen): about shows the version, feedback is stored, help opens its page, logout ends the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private final AppTestSupport app = AppTestSupport.INSTANCE;
    private Store store;
    private int uid;

    @Before
    public void setUp() {
        app.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        ShopHelper.application = MyShopApplication.getInstance();
        // The fake server's store, read to check what the screens saved.
        store = app.getServer().store();
        // Id of the signed-in member, used to read that member's stored feedback.
        uid = JavaTestMember.signIn("13700001201");
    }

    @After
    public void tearDown() {
        app.closeActivities();
    }

    /**
     * Lets queued work run, clicks the view, pops the intent that the click started, checks its
     * target class and starts that activity. Since each call pops its own intent, an earlier start
     * cannot answer a later call. If the click starts nothing, next is null and the call throws.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        AppTestSupport.INSTANCE.idleFor(10);
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return AppTestSupport.INSTANCE.start(cls, next);
    }

    @Test
    public void aboutFeedbackHelpAndLogout() throws InterruptedException {
        SettingActivity setting = app.start(SettingActivity.class, null);
        SettingAboutUsActivity about = open(setting, R.id.aboutUs, SettingAboutUsActivity.class);
        assertEquals("版本号：V1.0.0", ((TextView) about.findViewById(R.id.versionCode)).getText().toString());

        SettingFeedbackActivity feedback = open(setting, R.id.userFeedback, SettingFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.content)).setText("结算页打开太慢");
        feedback.findViewById(R.id.submit).performClick();
        app.idleUntil(10_000, feedback::isFinishing);
        // The submitted text must be the user's first stored feedback.
        assertEquals("结算页打开太慢", store.user(uid).getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("feedbackContent").getAsString());

        SettingHelpActivity help = open(setting, R.id.helpCenter, SettingHelpActivity.class);
        assertEquals(app.getServer().baseUrl() + "wap/tmpl/member/member_help.html", shadowOf(help.getWvContent()).getLastLoadedUrl());
        // An answer page's back link calls the app on the web view's bridge thread; the web view goes back on the UI thread.
        shadowOf(help.getWvContent()).setCanGoBack(true);
        Thread bridge = new Thread(help::navigateToBackCenter);
        bridge.start();
        bridge.join();
        // Joining the thread first proves the call was posted to the main looper and did not run
        // on the thread; idling then runs it, so the count goes from 0 to 1.
        assertEquals(0, shadowOf(help.getWvContent()).getGoBackInvocations());
        app.idleFor(10);
        assertEquals(1, shadowOf(help.getWvContent()).getGoBackInvocations());

        // The token is captured before logout, so the test can ask the server about it afterwards.
        String token = MyShopApplication.getInstance().getToken();
        app.idleFor(10);
        setting.findViewById(R.id.setting_logout).performClick();
        app.idleUntil(10_000, setting::isFinishing);
        assertTrue(MyShopApplication.getInstance().getToken().isEmpty());
        // uidOrZero returns 0 because the server no longer maps the old token to a member.
        assertEquals(0, store.uidOrZero(token));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        SettingFeedbackActivity feedback = app.start(SettingFeedbackActivity.class, null);
        feedback.findViewById(R.id.submit).performClick();
        // The toast is there with no idling, so empty content is refused before any request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
