/*
 * Robolectric checks of a bronze partner's silver upgrade, of parsing the upgrade progress, and of
 * setting the honor poster's name. setUp edits store entries directly: it makes Alice bronze
 * (grade 1), clears her poster name and takes away Bob's partner record, so the team starts
 * without a bronze fan. The upgrade test is refused first, then succeeds once Bob is given a
 * grade-1 partner record, and teardown restores the grade and Bob's record. The poster test saves
 * a name and reopens the home to find the name locked.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.open;
import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.waitText;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.HighBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** A bronze partner's way to silver: refused while a bronze fan is missing, granted once the team has one. */
@RunWith(RobolectricTestRunner.class)
public class PartnerUpgradeJobsTest {
    /**
     * Live store entries: alice is user 1's partner object and bob is user 2. Writes here change
     * what the server answers, and the screens' saves show up here.
     */
    private JsonObject alice, bob;

    @Before
    public void setUp() {
        PartnerTestSupport.signIn("13800000001", "shop1234");
        Store store = AppTestSupport.INSTANCE.getServer().store();
        alice = store.user(1).getAsJsonObject("partner");
        bob = store.user(2);
        // Grade 1 shows as 铜牌达人, the bronze starting grade.
        alice.addProperty("grade", 1);
        // With no poster name stored, the honor dialog starts with the member name, Alice Chen.
        alice.remove("partnerName");
        // Without a partner record, Bob is not a bronze fan, so silver's first condition fails.
        bob.remove("partner");
    }

    @After
    public void tearDown() {
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
        // The upgrade test raises the grade to 2 and gives Bob a partner record, so both are put
        // back.
        alice.addProperty("grade", 1);
        bob.remove("partner");
    }

    private View silverPage() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        waitText(home, R.id.tv_gradeName, "铜牌达人");
        // The home's commit button opens the upgrade screen, and its first fragment is the silver
        // page.
        HighPartnerActivity high = open(home, R.id.bt_partner_commit, HighPartnerActivity.class);
        View page = high.getSupportFragmentManager().getFragments().get(0).getView();
        // Silver asks for one bronze fan, 100 yuan of team sales (148.90 so far) and two orders (two so far).
        waitText(high, R.id.circleProgressbar1_title, "1个超值礼包");
        assertEquals("100元销售额", ((TextView) page.findViewById(R.id.circleProgressbar2_title)).getText().toString());
        return page;
    }

    @Test
    public void upgradeWaitsForABronzeFan() {
        View page = silverPage();
        AppTestSupport.INSTANCE.idleFor(500);
        page.findViewById(R.id.btn_commit).performClick();
        // The refusal toast shows at once and the grade stays 1.
        assertEquals("您还未满足升级条件，继续加油哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, alice.get("grade").getAsInt());
        PartnerTestSupport.settle();
        // The screens are closed so the reopened home and upgrade page fetch the changed team.
        AppTestSupport.INSTANCE.closeActivities();

        // A grade-1 partner record makes Bob the bronze fan that silver asks for.
        bob.add("partner", new com.google.gson.Gson().fromJson("{\"grade\":1,\"inviteCode\":\"BOB2\"}", JsonObject.class));
        View again = silverPage();
        AppTestSupport.INSTANCE.idleFor(500);
        again.findViewById(R.id.btn_commit).performClick();
        // The server raises the grade to 2, and a dialog then shows.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> alice.get("grade").getAsInt() == 2);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void progressWithDecimalOrdersParses() {
        // The orders progress in the decimal format the sales progress has keeps the whole panel.
        String json = "{\"silver\":{\"ordersCount\":2,\"ordersProgress\":\"1.00\","
                + "\"salesCount\":100,\"salesProgress\":\"148.90\"}}";
        // The orders progress "1.00" is parsed to the whole number 1, in the same decimal form as
        // the sales progress "148.90".
        assertEquals(1, JsonUtil.toBean(json, "silver", HighBean.class).getOrdersProgress());
    }

    @Test
    public void posterNameIsSetOnce() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        waitText(home, R.id.tv_gradeName, "铜牌达人");
        // The honor area opens the poster dialog.
        home.findViewById(R.id.ll_honor).performClick();
        Dialog honor = ShadowDialog.getLatestDialog();
        // Edit mode shows the name field filled with the current name.
        honor.findViewById(R.id.tv_edit).performClick();
        EditText name = honor.findViewById(R.id.et_name);
        assertEquals("Alice Chen", name.getText().toString());
        name.setText("艾丽丝");
        AppTestSupport.INSTANCE.idleFor(10); // lets the click debouncer take taps again
        honor.findViewById(R.id.iv_honor_reset).performClick();
        // The share button appears once the name is saved.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> View.VISIBLE == honor.findViewById(R.id.iv_honor_share).getVisibility());
        assertEquals("艾丽丝", ((TextView) honor.findViewById(R.id.tv_name)).getText().toString());
        // The new name is written to the partner's store entry.
        assertEquals("艾丽丝", alice.get("partnerName").getAsString());
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();

        // Reopened, the home knows the name was set: the poster no longer offers to change it.
        NewMyRepoActivity again = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        waitText(again, R.id.tv_gradeName, "铜牌达人");
        again.findViewById(R.id.ll_honor).performClick();
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("艾丽丝", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        // With a name already set, the reset button is hidden.
        assertEquals(View.GONE, poster.findViewById(R.id.iv_honor_reset).getVisibility());
    }
}
