/*
 * Runs the specialty screens against the local shop server's seeded store. Several tests also
 * change that store's config or a member's JSON before starting a screen and read it back
 * afterwards to check what the app sent. Each test signs a member in, starts screens on the
 * intents earlier screens started, clicks views and polls with idleUntil until the expected text
 * or state appears. Store changes that other tests could see are undone in finally blocks. The
 * small helpers wrap clicking after idling the main looper, finding visible text, scrolling a list
 * to its end and locating a view in the row showing a text.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.alipay.sdk.app.PayTask;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.ui.promotion.BindAccountActivity;
import net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.WithdrawRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shopserver.Store;

/** Hometown specialties against the shop stand-in: browse and publish, read and comment and reward, one's own account; likes, rankings and winners; the collection and boutique pages and an author's page; a reward's shares. */
@RunWith(RobolectricTestRunner.class)
public class SpecialtyJobsTest {
    /**
     * One shared test-support object serves every test: setup, the server and its store, activity
     * starting and polling.
     */
    private static final AppTestSupport APP = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        APP.prepare(true);
    }

    @After
    public void tearDown() {
        APP.closeActivities();
    }

    /**
     * True when the visible texts collected under the view contain the given text.
     */
    private static boolean shows(View v, String text) {
        return APP.visibleTexts(v).contains(text);
    }

    /** Whether a row of the list shows the text, once scrolled to its end. */
    private static boolean lists(RecyclerView list, String text) {
        // Scrolling to the last item lays out the rows near the end, so text in a newly added or
        // low-ranked row can become visible before the check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return shows(list, text);
    }

    private static void click(View v) {
        // Runs the main looper's pending work first, so a click lands on a view whose earlier
        // posted updates have already been applied.
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    @Test
    public void browseAndPublish() throws Exception {
        JavaTestMember.signIn("13900001501");
        SpecialtyGatherActivity gather = APP.start(SpecialtyGatherActivity.class, null);
        RecyclerView list = gather.findViewById(R.id.specialty_gather_rv);
        // Polls with a limit of 10_000 until the seeded specialty appears in the list, since the
        // list fills from the server's answer.
        APP.idleUntil(10_000, () -> lists(list, "Hill Tea"));
        // A category's home ranks its recommendations.
        click(gather.mHolder.mTagsRv.getChildAt(0));
        SpecialtyHomeActivity home = APP.start(SpecialtyHomeActivity.class, shadowOf(gather).getNextStartedActivity());
        APP.idleUntil(10_000, () -> lists(home.findViewById(R.id.specialty_home_goods_grid_rv), "Hill Tea"));

        click(gather.findViewById(R.id.specialty_gather_btn));
        SpecialtyPublishActivity publish = APP.start(SpecialtyPublishActivity.class, shadowOf(gather).getNextStartedActivity());
        // Publishing with no picture must stop at the toast asking for an image, before any other
        // field is checked.
        click(publish.findViewById(R.id.specialty_publish));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        RecyclerView pics = publish.findViewById(R.id.specialty_publish_pic_rv);
        // Tapping the first upload slot starts an activity for a result. The next lines answer it
        // with a temporary PNG file's Uri, as a picker would.
        click(pics.getChildAt(0).findViewById(R.id.item_specialty_upload_img));
        File photo = File.createTempFile("jam", ".png");
        // The file holds the store's placeholder image bytes, so the upload sends real image data
        // to the server.
        Files.write(photo.toPath(), Store.placeholderImage("jam"));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The photo's row (first, with its delete button) shows its progress until the upload's answer came.
        APP.idleUntil(10_000, () -> pics.getChildAt(0).findViewById(R.id.item_specialty_upload_delete).getVisibility() == View.VISIBLE
                && pics.getChildAt(0).findViewById(R.id.item_specialty_upload_progress).getVisibility() != View.VISIBLE);
        ((EditText) publish.findViewById(R.id.specialty_publish_edit_name)).setText("Plum Jam");
        ((EditText) publish.findViewById(R.id.specialty_publish_edit_reason)).setText("Slow cooked plums from the old orchard, no sugar added.");
        RecyclerView categories = publish.findViewById(R.id.specialty_publish_category_rv);
        // The categories come from the server, so the code waits until exactly two rows exist and
        // then picks the second.
        APP.idleUntil(10_000, () -> categories.getChildCount() == 2);
        click(categories.getChildAt(1));
        // All fields are now filled: one uploaded picture, a name, a reason and a category.
        click(publish.findViewById(R.id.specialty_publish));
        // A member's first recommendation: the notice leads to its detail.
        APP.idleUntil(10_000, () -> publish.findViewById(R.id.dialog_specialty_publish_btn) != null);
        click(publish.findViewById(R.id.dialog_specialty_publish_btn));
        Intent detail = shadowOf(publish).getNextStartedActivity();
        assertEquals(SpecialtyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The new recommendation must get id 2, and the notice's intent carries it as specialtyId.
        assertEquals(2, detail.getIntExtra("specialtyId", 0));

        // Listed when the list loads again: the second tab ranks by likes.
        click(gather.mHolder.mTabLayout.getTitleView(1));
        // Switching to the second tab reloads the list, and the new item must be listed there,
        // scrolled into view.
        APP.idleUntil(10_000, () -> lists(list, "Plum Jam"));
    }

    @Test
    public void aCategoryWithoutBannersOpensItsHome() {
        Store store = APP.getServer().store();
        // The banner answer's item list is empty.
        store.config().add("specialtyBanners", new JsonArray());
        // The override is removed in finally, so later tests get the normal banners even if this
        // one fails.
        try {
            SpecialtyGatherActivity gather = APP.start(SpecialtyGatherActivity.class, null);
            // The tags come from the server, so the code waits for at least one before tapping it.
            APP.idleUntil(10_000, () -> gather.mHolder.mTagsRv.getChildCount() > 0);
            click(gather.mHolder.mTagsRv.getChildAt(0));
            SpecialtyHomeActivity home = APP.start(SpecialtyHomeActivity.class, shadowOf(gather).getNextStartedActivity());
            // With an empty banner list, the category home must still load and list the seeded
            // goods.
            APP.idleUntil(10_000, () -> lists(home.findViewById(R.id.specialty_home_goods_grid_rv), "Hill Tea"));
            // Every answer has run.
            APP.closeActivities();
        } finally {
            // Restores the store's config so banners come back for the other tests.
            store.config().remove("specialtyBanners");
        }
    }

    @Test
    public void readCommentAndReward() {
        JavaTestMember.signIn("13900001502");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpecialtyDetailActivity.class).putExtra("specialtyId", 1);
        SpecialtyDetailActivity detail = APP.start(SpecialtyDetailActivity.class, open);
        View page = detail.findViewById(android.R.id.content);
        // The page has loaded once the comment count text appears, which needs one seeded comment.
        APP.idleUntil(10_000, () -> shows(page, "共1条评论"));
        assertTrue(shows(page, "Hill Tea"));

        // The write-comment button starts the comment screen, which is then started on that
        // intent.
        click(detail.findViewById(R.id.specialty_detail_comment_write));
        SpecialtyCommentActivity comments = APP.start(SpecialtyCommentActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView list = comments.findViewById(R.id.specialty_comment_rv);
        APP.idleUntil(10_000, () -> shows(list, "Tastes like home"));
        ((EditText) comments.findViewById(R.id.specialty_comment_edit)).setText("Ordered two boxes");
        click(comments.findViewById(R.id.specialty_comment_send));
        // The sent comment goes to the list's end, so lists scrolls there before looking for it.
        APP.idleUntil(10_000, () -> lists(list, "Ordered two boxes"));

        // A reward for the recommendation: the form is checked, the order is paid through Alipay, which answers unpaid.
        click(detail.findViewById(R.id.reward_bg));
        // The reward form is found by its confirm button, which exists only once the form has
        // opened.
        APP.idleUntil(10_000, () -> detail.findViewById(R.id.but_confirm) != null);
        // Confirming the empty form must give the toast asking for the form's information.
        click(detail.findViewById(R.id.but_confirm));
        assertEquals("请输入对应信息...", ShadowToast.getTextOfLatestToast());
        // The field ids are named as strings and resolved with getIdentifier at run time, and each
        // value is then typed one character at a time.
        String[][] form = {{"et_reward_amount", "20"}, {"et_old_reward_amount", "1"}, {"et_new_reward_amount", "2"}, {"et_days", "7"}};
        // Typed key by key: the form empties a pasted amount.
        for (String[] f : form)
            for (char c : f[1].toCharArray()) ((EditText) detail.findViewById(detail.getResources().getIdentifier(f[0], "id", detail.getPackageName()))).append(String.valueOf(c));
        // With the four fields filled, confirming leads to the payment choice. The next line waits
        // for its pay button to be shown.
        click(detail.findViewById(R.id.but_confirm));
        APP.idleUntil(10_000, () -> detail.findViewById(R.id.tv_toPay) != null && detail.findViewById(R.id.tv_toPay).isShown());
        click(detail.findViewById(R.id.pay_alipay));
        click(detail.findViewById(R.id.tv_toPay));
        // The payment answers unpaid, and the app shows the payment-failed toast, which is polled
        // for.
        APP.idleUntil(10_000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // 20 plus the 10% fee, still to pay.
        JsonArray tasks = APP.getServer().store().config().getAsJsonArray("specialtyTasks");
        // The last task in the store's list is the one this reward just created.
        com.google.gson.JsonObject task = tasks.get(tasks.size() - 1).getAsJsonObject();
        // Expected is 20 plus a 10% fee of 2, so payAmount is 22.00, and payState is 0 because
        // nothing was paid. Both are joined into one string so one assertion checks both.
        assertEquals("22.00 0", task.get("payAmount").getAsString() + " " + task.get("payState").getAsInt());
    }

    /**
     * Appends one character at a time, as keystrokes would, so listeners that react per change see
     * each step.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    @Test
    public void ownAccountTopUpAndWithdraw() {
        // signIn returns the member's id, which then addresses that member's JSON in the store.
        int uid = JavaTestMember.signIn("13900001503");
        // A member with bonus earned, a pay password and an Alipay account to receive it.
        com.google.gson.JsonObject u = APP.getServer().store().user(uid);
        // The member gets an 80.00 bonus balance, a pay password and an Alipay receiving account,
        // all set before the screen loads them.
        u.addProperty("specialtyBonus", "80.00");
        u.addProperty("payPwd", "123456");
        u.add("payAccount", new com.google.gson.Gson().fromJson("{\"accountType\":\"alipay\",\"receiveName\":\"Test Member\",\"bankAccountNumber\":\"pay13900001503\"}", com.google.gson.JsonObject.class));
        SpecialtyMineActivity mine = APP.start(SpecialtyMineActivity.class, null);
        // The screen has loaded once the not-yet-withdrawn field reads exactly 80.00.
        APP.idleUntil(10_000, () -> "80.00".equals(((TextView) mine.findViewById(R.id.specialty_mine_no_withdraw)).getText().toString()));
        TextView action = mine.findViewById(R.id.specialty_mine_withdraw_btn);
        // On the first tab, the shared action button is the withdraw action. The top-up tab later
        // relabels the same view.
        assertEquals("提现", action.getText().toString());
        click(action);
        SpecialtyWithdrawActivity withdraw = APP.start(SpecialtyWithdrawActivity.class, shadowOf(mine).getNextStartedActivity());
        TextView available = withdraw.findViewById(R.id.specialty_withdraw_commission);
        // The withdraw screen shows the available balance, ending in 80.00, once its answer has
        // come.
        APP.idleUntil(10_000, () -> available.getText().toString().endsWith("80.00"));
        // Its receiving-account entry opens the account settings, whose Alipay row opens the binding.
        click(withdraw.findViewById(R.id.specialty_withdraw_setting));
        Activity accounts = APP.start(SettingAccountActivity.class, shadowOf(withdraw).getNextStartedActivity());
        // The Alipay row of the account settings must start the binding screen.
        APP.tap(APP.shownText(accounts.getWindow().getDecorView(), "支付宝"));
        assertEquals(BindAccountActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
        EditText amount = withdraw.findViewById(R.id.specialty_withdraw_et);
        // Typing 100 against an 80.00 balance must show the over-balance tip and disable the
        // withdraw button.
        type(amount, "100");
        assertEquals("输入的金额超过奖金余额", ((TextView) withdraw.findViewById(R.id.specialty_withdraw_tips)).getText().toString());
        assertTrue(!withdraw.findViewById(R.id.specialty_withdraw_btn).isEnabled());
        // 30 is within the 80.00 balance, so the button becomes usable.
        amount.setText("30");
        click(withdraw.findViewById(R.id.specialty_withdraw_btn));
        // The withdraw click opens the pay-password dialog, taken here as the latest dialog.
        android.app.Dialog pwd = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.dialog_input_pwd_et)).setText("123456");
        // The password matches the seeded 123456, so the withdrawal goes through, and the screen
        // finishes.
        click(pwd.findViewById(R.id.dialog_input_pwd_confirm));
        APP.idleUntil(10_000, () -> withdraw.isFinishing());
        // After finishing, the withdraw screen starts the progress screen.
        assertEquals(net.selrozo.b2b2c.android.ui.promotion.WithdrawProgressActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // The server recorded 30.00 as cashed on the member's JSON.
        assertEquals("30.00", u.get("specialtyCashed").getAsString());
        click(mine.findViewById(R.id.specialty_mine_already_bg));
        // The already-withdrawn area opens the withdraw records, which must list the 30.00.
        WithdrawRecordActivity records = APP.start(WithdrawRecordActivity.class, shadowOf(mine).getNextStartedActivity());
        APP.idleUntil(10_000, () -> shows(records.findViewById(android.R.id.content), "30.00"));

        // The reward balance is topped up on its own tab; the billing stand-in answers paid when told so.
        click(mine.findViewById(R.id.tv_expend));
        // Taking the expend tab turns the same action button into top-up.
        assertEquals("充值", action.getText().toString());
        click(action);
        SpecialtyTopUpActivity pay = APP.start(SpecialtyTopUpActivity.class, shadowOf(mine).getNextStartedActivity());
        // Paying with no amount must give the toast asking for the top-up amount.
        click(pay.findViewById(R.id.tv_go_pay));
        assertEquals("请输入充值金额...", ShadowToast.getTextOfLatestToast());
        type(pay.findViewById(R.id.et_top_up_money), "50");
        click(pay.findViewById(R.id.pay_alipay));
        // The status is set before paying, so the next payment result carries it. The assertions
        // below show this value leads to the success screen.
        PayTask.nextResultStatus = "9000";
        click(pay.findViewById(R.id.tv_go_pay));
        // Success finishes the top-up screen and starts the success screen, carrying the amount.
        APP.idleUntil(10_000, () -> pay.isFinishing());
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(SpecialtyPaySucceedActivity.class.getName(), done.getComponent().getClassName());
        // The money extra is the amount as typed, the string 50, not a formatted decimal.
        assertEquals("50", done.getStringExtra("money"));
    }

    @Test
    public void typingAnAmountForTheDefaultBankAccountShowsItsFee() {
        int uid = JavaTestMember.signIn("13900001535");
        JsonObject u = APP.getServer().store().user(uid);
        u.addProperty("specialtyBonus", "3000.00");
        // A bank account is the default receiving account. The screen shows it as the account name
        // followed by the last four digits of the number, here 2222.
        u.add("payAccount", new Gson().fromJson("{\"accountType\":\"bank\",\"receiveName\":\"Test Member\",\"bankAccountName\":\"Harbor Bank\",\"bankAccountNumber\":\"6222000011112222\"}", JsonObject.class));
        SpecialtyWithdrawActivity withdraw = APP.start(SpecialtyWithdrawActivity.class, null);
        APP.idleUntil(10_000, () -> ((TextView) withdraw.findViewById(R.id.specialty_withdraw_commission)).getText().toString().endsWith("3000.00")
                && ((TextView) withdraw.findViewById(R.id.specialty_withdraw_account)).getText().toString().equals("Harbor Bank(2222)"));
        // A 3000.00 balance leaves 1500 within it, so the fee line shows instead of an
        // over-balance tip.
        type(withdraw.findViewById(R.id.specialty_withdraw_et), "1500");
        TextView rate = withdraw.findViewById(R.id.specialty_withdraw_rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        // The fee is 1500 × 0.1% = 1.5, shown with the rate in the same line.
        assertEquals("额外扣除￥1.5手续费(费率0.1%)", rate.getText().toString());
    }

    /** The view (with the id) of the list's row that shows the text, once it shows. */
    private static View rowView(RecyclerView list, String text, int id) {
        // A one-element array lets the polling lambda store the view it finds.
        View[] found = new View[1];
        APP.idleUntil(10_000, () -> {
            // Checks every laid-out row. If several rows show the text, the last one found wins.
            for (int i = 0; i < list.getChildCount(); i++)
                if (APP.visibleTexts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i).findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void likesRankTheRecommendationAndMakeItAWinner() {
        int uid = JavaTestMember.signIn("13900001504");
        JsonObject me = APP.getServer().store().user(uid);
        // The member starts with 30.00 of equity money to pay for a tier of likes.
        me.addProperty("equityAmount", "30.00");
        // The first seeded specialty is the one liked and ranked below. The test reads its zan
        // array directly from the store.
        JsonObject tea = APP.getServer().store().config().getAsJsonArray("specialties").get(0).getAsJsonObject();
        SpecialtyGatherActivity gather = APP.start(SpecialtyGatherActivity.class, null);
        APP.idleUntil(10_000, () -> gather.mHolder.mTagsRv.getChildCount() > 0);
        click(gather.mHolder.mTagsRv.getChildAt(0));
        SpecialtyHomeActivity home = APP.start(SpecialtyHomeActivity.class, shadowOf(gather).getNextStartedActivity());
        click(home.findViewById(R.id.specialty_home_rank_more));
        SpecialtyRecommendActivity board = APP.start(SpecialtyRecommendActivity.class, shadowOf(home).getNextStartedActivity());
        TextView title = board.findViewById(R.id.specialty_recommend_title);
        // The board has loaded once its title text has come from the server.
        APP.idleUntil(10_000, () -> title.getText().toString().equals("家乡特产推荐榜单"));

        // The like dialog likes it once at opening; a tier of likes is paid from one's equity money.
        click(rowView(board.findViewById(R.id.specialty_recommend_rv), "Hill Tea", R.id.item_specialty_recommend_like));
        // Opening the like dialog likes once, which puts this member's id into the specialty's zan
        // array.
        APP.idleUntil(10_000, () -> tea.getAsJsonArray("zan").contains(new JsonPrimitive(uid)));
        // The count after that first like is the base for the tier's added likes below.
        int likes = tea.getAsJsonArray("zan").size();
        // Once the dialog shows the new count (it reloads after liking, choosing the first tier again), the dearer tier.
        TextView count = board.findViewById(R.id.dialog_specialty_zan_num);
        // The dialog reloads after the first like, and its count must end with the new total
        // before a tier is chosen.
        APP.idleUntil(10_000, () -> count.getText().toString().endsWith(" " + likes));
        RecyclerView tiers = board.findViewById(R.id.dialog_specialty_zan_rv);
        APP.idleUntil(10_000, () -> tiers.getChildCount() == 2);
        // The second of the two tiers is chosen and then confirmed.
        click(tiers.getChildAt(1));
        click(board.findViewById(R.id.dialog_specialty_zan_btn));
        // The chosen tier adds 20 likes to the array.
        APP.idleUntil(10_000, () -> tea.getAsJsonArray("zan").size() == likes + 20);
        // Equity fell from 30.00 to 10.00, so the 20-like tier cost 20.00.
        assertEquals("10.00", me.get("equityAmount").getAsString());

        // Past the target popularity it is among the winners.
        click(home.findViewById(R.id.specialty_home_prize));
        SpecialtyPrizeActivity prizes = APP.start(SpecialtyPrizeActivity.class, shadowOf(home).getNextStartedActivity());
        // With those likes, the specialty passes the target and appears in the winners list.
        APP.idleUntil(10_000, () -> APP.visibleTexts(prizes.findViewById(R.id.specialty_prize_rv)).contains("Hill Tea"));
    }

    @Test
    public void collectionBoutiqueAndTheAuthorsPage() {
        JavaTestMember.signIn("13900001505");
        SpecialtyCollectActivity collect = APP.start(SpecialtyCollectActivity.class, null);
        APP.idleUntil(10_000, () -> shows(collect.findViewById(R.id.specialty_collect_recommend_rv), "Hill Tea"));
        // This member has no recommendations of their own, so the empty view of that section is
        // visible.
        assertEquals(View.VISIBLE, collect.findViewById(R.id.specialty_collect_my_recommend_empty).getVisibility());
        click(collect.findViewById(R.id.specialty_collect_more));
        SpecialtyBoutiqueActivity boutique = APP.start(SpecialtyBoutiqueActivity.class, shadowOf(collect).getNextStartedActivity());
        // Both boutique lists must show the seeded specialty.
        APP.idleUntil(10_000, () -> shows(boutique.findViewById(R.id.specialty_boutique_first_rv), "Hill Tea")
                && shows(boutique.findViewById(R.id.specialty_boutique_two_rv), "Hill Tea"));

        // A recommendation's author has a page of their own.
        SpecialtyDetailActivity detail = APP.start(SpecialtyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpecialtyDetailActivity.class).putExtra("specialtyId", 1));
        APP.idleUntil(10_000, () -> shows(detail.findViewById(android.R.id.content), "Hill Tea"));
        // The avatar on the detail starts the author's personal page. Its name must match the
        // seeded author.
        click(detail.findViewById(R.id.specialty_detail_avatar));
        SpecialtyPersonalActivity author = APP.start(SpecialtyPersonalActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView name = author.findViewById(R.id.specialty_personal_name);
        APP.idleUntil(10_000, () -> name.getText().toString().equals("Bob Li"));
    }

    @Test
    public void aRewardsShareShowsInTheLikersBonusAndTheRewardersPayouts() {
        Store store = APP.getServer().store();
        // Alice's paid reward on Hill Tea: 3.00 for each new member's like, 20.00 in all.
        JsonArray tasks = store.config().getAsJsonArray("specialtyTasks");
        // The tasks list is created when the config has none, so the seeded reward can always be
        // added.
        if (tasks == null) store.config().add("specialtyTasks", tasks = new JsonArray());
        // The seeded reward is paid (payState 1) and totals 20.00, with 2 per old member's like
        // and 3 per new member's like.
        JsonObject task = new Gson().fromJson("{\"taskId\":90,\"specialtyId\":1,\"memberId\":1,"
                + "\"totalAmount\":\"20.00\",\"oldRewardAmount\":\"2\",\"newRewardAmount\":\"3\",\"payState\":1,\"days\":7}", JsonObject.class);
        // The task is removed in finally, so other tests do not see the extra reward.
        tasks.add(task);
        try {
            likeAndSeeTheShares(store);
        } finally {
            tasks.remove(task);
        }
    }

    private void likeAndSeeTheShares(Store store) {
        // A newly signed-in member does the liking, which matches the new-member share.
        int liker = JavaTestMember.signIn("13900001506");
        SpecialtyDetailActivity detail = APP.start(SpecialtyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpecialtyDetailActivity.class).putExtra("specialtyId", 1));
        APP.idleUntil(10_000, () -> shows(detail.findViewById(android.R.id.content), "Hill Tea"));
        // Liking a specialty that has a paid reward gives the liker a share. The wait ends once
        // the store records a bonus on the liker.
        click(detail.findViewById(R.id.specialty_detail_like_bg));
        APP.idleUntil(10_000, () -> store.user(liker).has("specialtyBonus"));
        // The liker's bonus is 3.00, the reward's newRewardAmount.
        assertEquals("3.00", store.user(liker).get("specialtyBonus").getAsString());

        SpecialtyMineActivity mine = APP.start(SpecialtyMineActivity.class, null);
        click(mine.findViewById(R.id.specialty_mine_total_bg));
        RewardDetailActivity bonus = APP.start(RewardDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        // Both the total-bonus detail and the unsettled detail must list the 3.00 contribution in
        // the same two-line text.
        APP.idleUntil(10_000, () -> shows(bonus.findViewById(R.id.reward_detail_rv), "贡献\n3.00元"));
        click(mine.findViewById(R.id.ll_unliquidated));
        RewardDetailActivity unsettled = APP.start(RewardDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        APP.idleUntil(10_000, () -> shows(unsettled.findViewById(R.id.reward_detail_rv), "贡献\n3.00元"));

        // Alice sees who shared her reward.
        String likerName = store.user(liker).get("nickname").getAsString();
        // Switches to the account that owns the seeded reward, to see its payouts.
        JavaTestMember.signIn("13800000001");
        SpecialtyMineActivity alice = APP.start(SpecialtyMineActivity.class, null);
        // The expend tab must be taken first, so that the already area opens the payout list
        // rather than the withdraw records.
        click(alice.findViewById(R.id.tv_expend));
        click(alice.findViewById(R.id.specialty_mine_already_bg));
        SpecialtyDivideInfoActivity payouts = APP.start(SpecialtyDivideInfoActivity.class, shadowOf(alice).getNextStartedActivity());
        // Each row shows its share: the liker's and Bob's of her seeded reward.
        RecyclerView rows = payouts.findViewById(R.id.recyclerView);
        // One row's share is 2.00, the reward's oldRewardAmount.
        assertEquals("瓜分2.00元", ((TextView) rowView(rows, "Bob Li", R.id.tv_num)).getText().toString());
        // Scrolling to position 2 lays out the row after it, where the liker's 3.00 share shows.
        rows.scrollToPosition(2);
        assertEquals("瓜分3.00元", ((TextView) rowView(rows, likerName, R.id.tv_num)).getText().toString());
    }

    @Test
    public void theRedPacketOfAnAccountWithoutOneOpensNothing() {
        int uid = JavaTestMember.signIn("13900001531");
        SpecialtyMineActivity mine = APP.start(SpecialtyMineActivity.class, null);
        TextView name = mine.findViewById(R.id.specialty_mine_name);
        // The screen has loaded once the name shows this member's nickname from the store.
        APP.idleUntil(10_000, () -> name.getText().toString().equals(APP.getServer().store().user(uid).get("nickname").getAsString()));
        click(mine.findViewById(R.id.specialty_mine_red_packet));
        // For an account with no red packet, the tap must not show the share dialog.
        assertTrue(!(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof net.selrozo.b2b2c.android.custom.dialog.ShareDialog));
    }

    @Test
    public void aTabTakenBeforeTheLastTabsRowsCameShowsOnlyItsOwn() {
        JavaTestMember.signIn("13900001532");
        SpecialtyMineActivity mine;
        // The task hall's rows are still on their way when one takes one's own recommendations (none yet).
        synchronized (APP.getServer().store()) {
            mine = APP.start(SpecialtyMineActivity.class, null);
            mine.findViewById(R.id.specialty_mine_recommend_bg1).performClick();
        }
        // The HTTP client's dispatcher is used to tell when every request has finished.
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // The wait ends only when no call is queued or running and the main looper is idle, so
        // every answer, including the late task-hall rows, has been handled.
        APP.idleUntil(10_000, () -> calls.queuedCallsCount() + calls.runningCallsCount() == 0
                && shadowOf(android.os.Looper.getMainLooper()).isIdle());
        // The member has no recommendations, so the empty view shows and the list stays gone
        // despite the earlier tab's rows.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.specialty_mine_empty).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void theSplitPopupsCloseOnlyCloses() {
        JavaTestMember.signIn("13900001534");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpecialtyDetailActivity.class).putExtra("specialtyId", 1);
        SpecialtyDetailActivity detail = APP.start(SpecialtyDetailActivity.class, open);
        // The split popup is shown only after the detail has loaded, as the detail itself would
        // show it.
        APP.idleUntil(10_000, () -> shows(detail.findViewById(android.R.id.content), "Hill Tea"));
        // Shown as the detail shows it for a specialty with isShowWindows 1, which the stand-in gives none.
        new com.lxj.xpopup.XPopup.Builder(detail).asCustom(new net.selrozo.b2b2c.android.ui.dialog.SpecialtySplitDialog(detail, new java.math.BigDecimal("3.00"))).show();
        // The popup's views are in the detail window once its close button can be found.
        APP.idleUntil(10_000, () -> detail.findViewById(R.id.dialog_specialty_split_close) != null);
        click(detail.findViewById(R.id.dialog_specialty_split_close));
        // The close button's view is gone once the popup has closed.
        APP.idleUntil(10_000, () -> detail.findViewById(R.id.dialog_specialty_split_close) == null);
        // Closing must not start any activity.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
