/*
 * Robolectric tests that drive the invite-upgrade screens against the fake server held by the
 * shared AppTestSupport singleton; the tests seed its store and then read the screens. setUp signs
 * a member in and pauses the choreographer, and tearDown closes every activity and clears the
 * member kept on the application. The first test goes from the main screen's invite dialog into
 * the invite page, then through its progress, description, share and quit dialogs, and ends on
 * three member web pages. The second test checks that a goods poster fragment does not come back
 * when the screen is rebuilt from saved state.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonParser;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.dialog.HomeInviteDialog;
import net.selrozo.b2b2c.android.ui.dialog.InviteShareDialog;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends to upgrade: tasks done by the friends one invited, their progress, leaving through the quit dialog; the member pages (web). */
@RunWith(RobolectricTestRunner.class)
public class InviteUpgradeJobsTest {
    /**
     * One instance serves every test, so each call below works on the same prepared app and fake
     * server.
     */
    private final AppTestSupport app = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        app.prepare(true);
        // Signed in before any screen starts, so every request the screens send carries this
        // member.
        JavaTestMember.signIn("13800000001");
        // The friends' ticker animates without end: a frame comes only as the test's clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        app.closeActivities();
        // Runs after the activities are closed, so the next test starts with no member on the
        // application.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void invitedFriendsCompleteTheFirstTask() {
        // The main screen's partner tip (site info) leads to the invite page.
        HnPrefUtils.setBoolean("policy", true);
        // Both the policy flag and the site info are set before the main screen starts, because
        // the screen reads them at startup; the partner-tips value of 1 is what makes it show
        // HomeInviteDialog.
        app.getServer().store().config().add("siteInfo", JsonParser.parseString("{\"isShowPartnerTips\":1}"));
        MainFragmentManager main = app.start(MainFragmentManager.class, null);
        // Polls for up to 10 seconds until the newest dialog is the invite dialog, since the site
        // info arrives asynchronously.
        app.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof HomeInviteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.home_invite_img).performClick();
        // Robolectric only records the start, so the test pops the intent, checks its target and
        // starts that activity itself.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteUpgradeActivity.class.getName(), opened.getComponent().getClassName());
        InviteUpgradeActivity invite = app.start(InviteUpgradeActivity.class, opened);
        TextView friends = invite.findViewById(R.id.invite_my_task_num);
        // Waits for the friend count to read one person, which means the server's data has reached
        // the page; the checks after it rely on that one friend having done only the first task.
        app.idleUntil(10_000, () -> friends.getText().toString().equals("1人"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_task_one_complete).getVisibility());
        assertEquals(View.GONE, invite.findViewById(R.id.invite_task_two_complete).getVisibility());
        assertEquals("10元", ((TextView) invite.findViewById(R.id.invite_my_task_money)).getText().toString());
        // Both lists come from the server's data, and each must hold four items.
        RecyclerView recommend = invite.findViewById(R.id.invite_recommend_goods_rv), launches = invite.findViewById(R.id.invite_share_goods_rv);
        assertEquals(4, recommend.getAdapter().getItemCount());
        assertEquals(4, launches.getAdapter().getItemCount());

        invite.findViewById(R.id.invite_upgrade_check_task).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress list fills asynchronously, so the test waits until a fixture friend's name
        // is visible in it.
        app.idleUntil(10_000, () -> app.visibleTexts(progress.findViewById(R.id.dialog_invite_progress_rv)).contains("Bob Li"));
        progress.findViewById(R.id.dialog_invite_progress_close).performClick();
        assertTrue(!progress.isShowing());

        // Lets the work queued by the dismissed dialog run before the next click.
        app.idleFor(10);
        invite.findViewById(R.id.invite_desc_btn).performClick();
        Dialog desc = ShadowDialog.getLatestDialog();
        // The description dialog's first task must show the same reward as the page.
        assertTrue(((TextView) desc.findViewById(R.id.dialog_invite_desc_task1)).getText().toString().contains("10元"));
        desc.dismiss();

        // The invite button's share sheet offers the poster: the invite poster with its QR code.
        app.idleFor(10);
        invite.findViewById(R.id.invite_top_btn).performClick();
        // The share sheet's option is found by its exact label text; if that text is missing, find
        // returns null and the click throws.
        View poster = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "海报");
        poster.performClick();
        app.idleFor(100);
        // The poster opens as a fragment tagged InviteShare once the looper has run, so the lookup
        // comes after idling.
        InviteShareDialog share = (InviteShareDialog) invite.getSupportFragmentManager().findFragmentByTag("InviteShare");
        // The name line must be the fixed prefix followed by a name from the server's data.
        assertEquals("您的好友：Alice Chen", ((TextView) share.getView().findViewById(R.id.invite_share_name)).getText().toString());
        share.dismiss();

        app.idleFor(10);
        invite.findViewById(R.id.btnBack).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        // The cancel button of the quit dialog is the one that leaves: the page is already
        // finishing right after the click.
        quit.findViewById(R.id.invite_quit_cancel).performClick();
        assertTrue(invite.isFinishing());

        // The member's web pages: the mine tab's favourites list the member's favourite goods; consultations, the merchant page.
        String base = app.getServer().baseUrl() + "wap/tmpl/member/";
        // The favourite goods id is stored before the page loads, so the favourites page lists
        // that goods.
        app.getServer().store().userByPhone("13800000001").add("javaFavorites", JsonParser.parseString("[203]"));
        ((BottomTabBar) main.findViewById(R.id.main_bottom_bar)).setCurrentTab(4);
        // The mine tab builds its views only after it is chosen, so the test waits until the
        // favourites entry exists.
        app.idleUntil(10_000, () -> main.findViewById(R.id.noLoginMineCollection) != null);
        app.idleFor(10);
        main.findViewById(R.id.noLoginMineCollection).performClick();
        // The favourites activity is started from the intent that the click recorded on the main
        // screen.
        MemberFavoritesActivity favorites = app.start(MemberFavoritesActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(base + "favorites.html#/goods", loaded(favorites));
        // app.page reads the content the web view holds, and the rendered goods line must appear
        // in it.
        assertTrue(app.page(favorites.getWvContent()).contains("<li>Ceramic Pour-Over Coffee Set  ¥128.00</li>"));
        app.closeActivities(); // its end recycles the invite button's GIF

        // Both activities get a null intent and load their page on creation; the investment page
        // also carries the android client parameter.
        assertEquals(base + "member_consult_list.html", loaded(app.start(MemberConsultListActivity.class, null)));
        assertEquals(base + "member_investment.html?client=android", loaded(app.start(BusinessActivity.class, null)));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void goodsPosterClosesWhenTheScreenIsRebuilt() {
        // Built through a Robolectric controller instead of app.start, so the test can save its
        // state and drive its lifecycle by hand.
        ActivityController<InviteUpgradeActivity> invite = Robolectric.buildActivity(InviteUpgradeActivity.class).setup();
        RecyclerView recommend = invite.get().findViewById(R.id.invite_recommend_goods_rv);
        // The recommended goods arrive asynchronously, and a row must be laid out before its share
        // button can be clicked.
        app.idleUntil(10_000, () -> recommend.getChildCount() > 0);
        recommend.getChildAt(0).findViewById(R.id.item_invite_goods_share).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "海报").performClick();
        app.idleFor(100);
        // The poster fragment is tagged poster and must exist before the rebuild.
        assertNotNull(invite.get().getSupportFragmentManager().findFragmentByTag("poster"));
        // The system rebuilds the screen from its saved state (a turn of the phone, or coming back after
        // the app was ended): the poster, whose goods it was handed, closes.
        Bundle state = new Bundle();
        // The state is saved before pause, stop and destroy, the same order the system uses, and
        // the bundle is then handed to the new instance's setup.
        invite.saveInstanceState(state).pause().stop().destroy();
        ActivityController<InviteUpgradeActivity> again = Robolectric.buildActivity(InviteUpgradeActivity.class).setup(state);
        app.idleFor(100);
        // After the restored instance has idled, no fragment tagged poster remains.
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("poster"));
        // The controller-built instance is ended by hand.
        again.pause().stop().destroy();
    }

    /**
     * Depth-first search that returns the first view whose text equals the given text exactly,
     * checking a view before its children. It returns null when no view matches. The loop
     * condition checks the ViewGroup type on every pass, so views that are not groups skip the
     * loop.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Returns the last URL the activity's web view loaded, as its shadow recorded it.
     */
    private static String loaded(BaseTencentX5Activity page) {
        return shadowOf(page.getWvContent()).getLastLoadedUrl();
    }
}
