/*
 * Robolectric checks of the partner's team screens, run against the test server's store after
 * signing in the partner account before each test. The first test walks from the partner home to
 * the fans list, then to the fans search (a miss, then a hit), and then to the found fan's
 * profile. The second edits the WeChat ID from the home's dialog and reads the saved value back
 * from the store. Teardown lets pending answers arrive, closes the screens, clears the member and
 * restores the WeChat ID that the second test changes.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.open;
import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The partner's fans by level, the fans search and one fan's profile. */
@RunWith(RobolectricTestRunner.class)
public class PartnerFansJobsTest {
    @Before
    public void setUp() {
        // Each test starts signed in as store user 1, the partner whose fans and commissions the
        // assertions count.
        PartnerTestSupport.signIn("13800000001", "shop1234");
    }

    @After
    public void tearDown() {
        // Waits out answers still in flight so they cannot land in the next test's screens.
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
        // Writes alice_wx back because weChatIdIsSavedFromTheHome saves alice_2025 into this same
        // store entry, and that test expects the dialog to open with alice_wx.
        AppTestSupport.INSTANCE.getServer().store().user(1).getAsJsonObject("partner").addProperty("weixin", "alice_wx");
    }

    @Test
    public void fansListSearchAndProfile() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        FansActivity fans = open(home, R.id.tv_fans, FansActivity.class);
        // Bob is the first level, Carol (invited by Bob) the second: two in the team; Alice has no inviter.
        waitText(fans, R.id.tv_fans, "2");
        assertEquals(View.GONE, fans.findViewById(R.id.ll_fans).getVisibility());
        // Polls the pager's visible texts until the first-level page has rendered Bob's row.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(fans.findViewById(R.id.fans_vp)).contains("Bob Li"));

        SearchFansActivity search = open(fans, R.id.iv_search, SearchFansActivity.class);
        EditText keyword = search.findViewById(R.id.etSearchText);
        // No fan is called Zed, so this search should show the empty message.
        keyword.setText("Zed");
        // Firing IME_ACTION_SEARCH on the field is the same as pressing the keyboard's search key,
        // which runs the search.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView empty = search.findViewById(R.id.tvEmpty);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "您要找的人可能走丢了".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        AppTestSupport.INSTANCE.idleFor(1000);

        keyword.setText("Carol");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = search.findViewById(R.id.rv);
        // Exactly one row means the keyword matched Carol alone.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("Carol Wang", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Carol's order pays Alice the second-level share: 5% of 49.90.
        assertEquals("累计贡献：2.50", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());

        row.findViewById(R.id.iv_img).performClick();
        // Robolectric only records the started intent, so the test takes it and launches
        // PersonActivity itself.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), next.getComponent().getClassName());
        PersonActivity person = AppTestSupport.INSTANCE.start(PersonActivity.class, next);
        waitText(person, R.id.tv_name_person, "Carol Wang");
        // Carol counts as a second-level fan because her inviter Bob is Alice's first-level fan.
        assertEquals("二级粉丝", ((TextView) person.findViewById(R.id.tv_identity)).getText().toString());
        assertEquals("邀请人：Bob Li", ((TextView) person.findViewById(R.id.tv_people)).getText().toString());
    }

    @Test
    public void weChatIdIsSavedFromTheHome() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        // Waiting for the grade name makes sure the home's data has loaded before the WeChat icon
        // is tapped, so the dialog is prefilled.
        waitText(home, R.id.tv_gradeName, "铜牌达人");
        home.findViewById(R.id.iv_wx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText wx = dialog.findViewById(R.id.editText);
        assertEquals("alice_wx", wx.getText().toString());
        wx.setText("alice_2025");
        AppTestSupport.INSTANCE.idleFor(10); // lets the click debouncer take taps again
        dialog.findViewById(R.id.tv_save).performClick();
        // The dialog closes only after the save answer comes back, so the store can be checked
        // afterwards.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !dialog.isShowing());
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("alice_2025", AppTestSupport.INSTANCE.getServer().store().user(1).getAsJsonObject("partner").get("weixin").getAsString());
    }
}
