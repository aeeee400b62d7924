/*
 * Covers binding an invitation code in InvitationActivity and the invite progress shown by
 * MentorUpgradeActivity. setUp prepares the app, signs in a fresh member through JavaTestMember,
 * keeps its store record and strips inviterId so no referrer is bound. The first test tries an
 * empty code, then an unknown one, then a valid one. It confirms the dialog and checks the stored
 * inviterId and the mentor screen's remaining count. The second test signs in member 2 and checks
 * that the progress dialog lists that member's single invitee.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.newPromotion.MentorUpgradeActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new member binds a referrer by invitation code and is shown the way to the mentor upgrade. */
@RunWith(RobolectricTestRunner.class)
public class PartnerInvitationJobsTest {
    /**
     * Store record of the member signed in by setUp; the second test signs in someone else, but
     * tearDown still undoes this record.
     */
    private JsonObject member;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // signIn returns the member id that user() looks up, so this is the record the server
        // changes when the code is bound.
        member = AppTestSupport.INSTANCE.getServer().store().user(JavaTestMember.signIn("13700001414"));
        member.remove("inviterId");
        PartnerTestSupport.useCurrentApp();
    }

    @After
    public void tearDown() {
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
        // Alice's fan counts stay as seeded for the other partner tests.
        member.remove("inviterId");
    }

    @Test
    public void bindsAReferrerByCode() {
        InvitationActivity invite = AppTestSupport.INSTANCE.start(InvitationActivity.class, null);
        EditText code = invite.findViewById(R.id.et_code);
        // Asserted straight after the click with no idle, so the empty-code refusal happens on the
        // click itself, before any request.
        invite.findViewById(R.id.tv_commit_one).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCH");
        invite.findViewById(R.id.tv_commit_one).performClick();
        // The unknown-code toast comes back only after a server round trip, hence the wait.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        code.setText("ALICE8");
        invite.findViewById(R.id.tv_commit_one).performClick();
        // A valid code leads to a confirmation dialog; the test waits for it to be showing before
        // tapping its confirm button.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, invite::isFinishing);
        // The referrer behind the valid code has id 1 in the store, so the bound inviterId is 1.
        assertEquals(1, member.get("inviterId").getAsInt());
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(MentorUpgradeActivity.class.getName(), next.getComponent().getClassName());

        // The new member has invited nobody yet: three to go.
        MentorUpgradeActivity mentor = AppTestSupport.INSTANCE.start(MentorUpgradeActivity.class, next);
        waitText(mentor, R.id.mentor_invite_num_diff, "还差3人");
    }

    @Test
    public void inviteProgressListsTheInvitedMembers() {
        // Signing in again replaces the member from setUp for this test only.
        JavaTestMember.signIn("13800000002"); // Bob, who invited Carol
        MentorUpgradeActivity mentor = AppTestSupport.INSTANCE.start(MentorUpgradeActivity.class, null);
        // Member 2 has one invitee, so the count to go is 2 against the 3 a member with no
        // invitees sees.
        waitText(mentor, R.id.mentor_invite_num_diff, "还差2人");
        mentor.findViewById(R.id.mentor_invite_progress).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        RecyclerView invited = progress.findViewById(R.id.mentor_progress_rv);
        // The dialog fills its list after a request, so the test waits for an adapter holding
        // exactly one row.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> invited.getAdapter() != null && invited.getAdapter().getItemCount() == 1);
        assertEquals("1", ((TextView) progress.findViewById(R.id.mentor_progress_invite_num)).getText().toString());
        // Invited 1 plus 2 to go gives the same total of 3 seen in the first test.
        assertEquals("2", ((TextView) progress.findViewById(R.id.mentor_progress_diff_num)).getText().toString());
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(invited).contains("Carol Wang"));
    }
}
