/*
 * Robolectric checks of the partner's promotion orders and of the withdrawal path, all driven
 * against the test server's in-memory store. The order tests read the first fragment's list while
 * switching between status tabs, and one of them signs the token out in the store to see the
 * loading dialog close on a refused answer. The withdrawal tests set up a member's pay password
 * and pay account directly in the store entry, then walk through the account settings, the bind
 * account screen and the withdraw screen. Each result is checked both on screen and in the store.
 * The helpers confirmWith and bind replay the pay password dialog and an account binding.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.open;
import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.promotion.BindAccountActivity;
import net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The partner's promotion orders: all of the team's orders, then only the unsettled and the settled ones; the withdrawal
 * of the settled commission to a receiving account set on the way; a bank account, its bank picked from the shop's list;
 * the accounts bound shown on returning to the account settings; the withdrawal moving on once the pay password is set
 * (these two from the main screen's mine tab).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerPromotionOrderJobsTest {
    @Before
    public void setUp() {
        PartnerTestSupport.signIn("13800000001", "shop1234");
    }

    @After
    public void tearDown() {
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /** The row count and the first row's buyer. */
    private static String rows(RecyclerView rv) {
        // Gives "0" until the adapter exists and a row is laid out, so the polls can call it early
        // without getChildAt(0) returning null; for example, two orders led by Bob give "2 Bob
        // Li".
        if (rv.getAdapter() == null || rv.getChildCount() == 0) return "0";
        return rv.getAdapter().getItemCount() + " " + ((TextView) rv.getChildAt(0).findViewById(R.id.tv_order_name)).getText();
    }

    @Test
    public void ordersByStatus() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        PromotionOrderActivity orders = open(home, R.id.tv_order, PromotionOrderActivity.class);
        View page = orders.getSupportFragmentManager().getFragments().get(0).getView();
        // The same list is reused after each tab tap, because the status tabs reload this one
        // list.
        RecyclerView rv = page.findViewById(R.id.rv);
        // Newest first: Bob's order today (unsettled), Carol's received yesterday (settled).
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(rv).equals("2 Bob Li"));

        AppTestSupport.INSTANCE.idleFor(10);
        // Tab two keeps only unsettled orders, so only Bob's order of today is left.
        page.findViewById(R.id.two).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(rv).equals("1 Bob Li"));
        AppTestSupport.INSTANCE.idleFor(10);
        // Tab three keeps the settled ones, so only Carol's order is left.
        page.findViewById(R.id.three).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(rv).equals("1 Carol Wang"));
    }

    @Test
    public void loadingClosesWhenTheOrderListIsRefused() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        PromotionOrderActivity orders = open(home, R.id.tv_order, PromotionOrderActivity.class);
        View page = orders.getSupportFragmentManager().getFragments().get(0).getView();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows(page.findViewById(R.id.rv)).equals("2 Bob Li"));
        // Signed out meanwhile (say on another phone): the next list is refused.
        AppTestSupport.INSTANCE.getServer().store().logout(MyShopApplication.getInstance().getToken());
        AppTestSupport.INSTANCE.idleFor(10);
        page.findViewById(R.id.two).performClick();
        // The loading dialog shown by the tap is captured before the refusal arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "登录信息无效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused answer must still dismiss the loading dialog.
        assertFalse(loading.isShowing());
    }

    @Test
    public void bankAccountTakesABankOfTheShopsList() {
        // A member of its own (the partner's account stays unset for the withdrawal), in the account settings the withdrawal opens.
        JsonObject member = AppTestSupport.INSTANCE.getServer().store().user(JavaTestMember.signIn("13900015604"));
        SettingAccountActivity setting = AppTestSupport.INSTANCE.start(SettingAccountActivity.class, null);
        BindAccountActivity bind = open(setting, R.id.setting_account_bank_num, BindAccountActivity.class);
        bind.findViewById(R.id.bind_account_bank).performClick();
        // The bank choices arrive from the server before the list dialog opens, so the test polls
        // for the AlertDialog.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ShadowAlertDialog banks = shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("[中国工商银行, 中国建设银行]", java.util.Arrays.toString(banks.getItems()));
        // Item 1 of the two banks is 中国建设银行.
        banks.clickOnItem(1);
        ((EditText) bind.findViewById(R.id.bind_account_name_et)).setText("Test Member");
        ((EditText) bind.findViewById(R.id.bind_account_account_et)).setText("6217000000001234");
        bind.findViewById(R.id.bind_account_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, bind::isFinishing);
        JsonObject account = member.getAsJsonObject("payAccount");
        // Joins type, bank name, bank code and card number into one string so a single assertion
        // checks all four stored fields.
        assertEquals("bank 中国建设银行 CCB 6217000000001234", account.get("accountType").getAsString() + " " + account.get("bankAccountName").getAsString()
                + " " + account.get("bankNumber").getAsString() + " " + account.get("bankAccountNumber").getAsString());
    }

    /** Types the pay password into the dialog the withdraw button opened and confirms. */
    private static void confirmWith(String pwd) {
        // The latest dialog is the pay password prompt that the withdraw button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_pwd_et)).setText(pwd);
        dialog.findViewById(R.id.dialog_input_pwd_confirm).performClick();
    }

    @Test
    public void commissionIsWithdrawnToANewAlipayAccount() {
        JsonObject alice = AppTestSupport.INSTANCE.getServer().store().user(1);
        // With a pay password set, withdrawing asks for the password instead of opening the pay
        // password setup, as withdrawMovesOnOnceThePayPasswordIsSet shows when it is missing.
        alice.addProperty("payPwd", "123456");
        // The store's withdrawal list is kept to count the entries the withdrawal adds.
        JsonArray cashes = alice.getAsJsonObject("partner").getAsJsonArray("cashes");
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        waitText(home, R.id.tv_alreadyCash, "1.00元");
        // No receiving account yet: the withdrawal asks for one first.
        SettingAccountActivity setting = open(home, R.id.tv_withdraw, SettingAccountActivity.class);
        BindAccountActivity bind = open(setting, R.id.setting_account_alipay_num, BindAccountActivity.class);
        ((EditText) bind.findViewById(R.id.bind_account_name_et)).setText("Alice Chen");
        ((EditText) bind.findViewById(R.id.bind_account_account_et)).setText("alice@pay.example");
        bind.findViewById(R.id.bind_account_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, bind::isFinishing);
        assertEquals("alice@pay.example", alice.getAsJsonObject("payAccount").get("bankAccountNumber").getAsString());

        // 2.50 settled, 1.00 withdrawn before.
        AppTestSupport.INSTANCE.idleFor(10);
        // Now that an account is bound, the same button opens the withdraw screen directly.
        WithdrawActivity withdraw = open(home, R.id.tv_withdraw, WithdrawActivity.class);
        // Settled 2.50 minus the 1.00 withdrawn before leaves 1.50.
        waitText(withdraw, R.id.withdraw_direct_commission, "可提现金额：¥ 1.50");
        TextView account = withdraw.findViewById(R.id.withdraw_direct_account);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> account.getText().toString().startsWith("支付宝"));
        ((EditText) withdraw.findViewById(R.id.withdraw_direct_et)).setText("1");
        withdraw.findViewById(R.id.withdraw_direct_btn).performClick();
        // A wrong password brings up the error dialog with its cancel button.
        confirmWith("654321");
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wrong_cancel) != null);
        // The wrong password has not added a withdrawal entry.
        assertEquals(1, cashes.size());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wrong_cancel).performClick();
        confirmWith("123456");
        AppTestSupport.INSTANCE.idleUntil(10_000, withdraw::isFinishing);
        // The new withdrawal is the second entry, after the earlier 1.00.
        JsonObject cash = cashes.get(1).getAsJsonObject();
        assertEquals("1.00 0 支付宝", cash.get("amount").getAsString() + " " + cash.get("state").getAsString() + " " + cash.get("accountType").getAsString());
        // The home now shows the earlier 1.00 plus this 1.00.
        waitText(home, R.id.tv_alreadyCash, "2.00元");
    }

    /** Binds the account through the settings' row (a bank row picks the shop's first bank), then returns to the settings. */
    private static void bind(ActivityController<SettingAccountActivity> setting, int row, String account) {
        BindAccountActivity bind = open(setting.get(), row, BindAccountActivity.class);
        // Only the bank row needs a bank chosen from the list; item 0 is the first bank.
        if (row == R.id.setting_account_bank_num) {
            bind.findViewById(R.id.bind_account_bank).performClick();
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        }
        ((EditText) bind.findViewById(R.id.bind_account_name_et)).setText("Test Member");
        ((EditText) bind.findViewById(R.id.bind_account_account_et)).setText(account);
        bind.findViewById(R.id.bind_account_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, bind::isFinishing);
        // Cycling the settings through pause, stop, restart and resume plays a return to it, and
        // that return must refresh the rows.
        setting.pause().stop().restart().resume();
    }

    @Test
    public void boundAccountsShowOnReturnToTheAccountSettings() {
        int uid = JavaTestMember.signIn("13900032101");
        // With the pay password set, the withdraw button leads to the account settings instead of
        // the pay password setup.
        AppTestSupport.INSTANCE.getServer().store().user(uid).addProperty("payPwd", "123456");
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, JavaTestMember.partnerEntry(uid, "isDistributor", 1));
        waitText(home, R.id.tv_alreadyCash, "0.00元");
        home.findViewById(R.id.tv_withdraw).performClick();
        // setup() takes the settings screen to visible, and the helper bind cycles it through its
        // lifecycle using this controller.
        ActivityController<SettingAccountActivity> setting = Robolectric.buildActivity(SettingAccountActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        bind(setting, R.id.setting_account_alipay_num, "new@pay.example");
        bind(setting, R.id.setting_account_bank_num, "6217000000005678");
        assertEquals("new****mple **** **** **** 5678", ((TextView) setting.get().findViewById(R.id.setting_account_alipay_num)).getText()
                + " " + ((TextView) setting.get().findViewById(R.id.setting_account_bank_num)).getText());
        setting.pause().stop().destroy();
    }

    @Test
    public void payoutIsChosenWithALonePointTyped() {
        int uid = JavaTestMember.signIn("13900032103");
        JsonObject member = AppTestSupport.INSTANCE.getServer().store().user(uid);
        member.addProperty("payPwd", "123456");
        // A stored Alipay account lets the withdraw button open the withdraw screen directly.
        member.add("payAccount", JsonParser.parseString("{accountType:alipay,receiveName:'Test Member',bankAccountNumber:'pay@pay.example'}"));
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, JavaTestMember.partnerEntry(uid, "isDistributor", 1));
        waitText(home, R.id.tv_alreadyCash, "0.00元");
        WithdrawActivity withdraw = open(home, R.id.tv_withdraw, WithdrawActivity.class);
        TextView account = withdraw.findViewById(R.id.withdraw_direct_account);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> account.getText().toString().startsWith("支付宝"));
        ((EditText) withdraw.findViewById(R.id.withdraw_direct_et)).setText(".");
        AppTestSupport.INSTANCE.idleFor(10);
        account.performClick();
        AppTestSupport.INSTANCE.idleFor(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_type_alipay).performClick();
        assertEquals("支付宝(pay****mple)", account.getText().toString());
    }

    @Test
    public void withdrawMovesOnOnceThePayPasswordIsSet() {
        // This new member has no pay password yet, so withdrawing first opens the pay password
        // setup.
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, JavaTestMember.partnerEntry(JavaTestMember.signIn("13900032102"), "isDistributor", 1));
        waitText(home, R.id.tv_alreadyCash, "0.00元");
        MobileBindActivity pay = open(home, R.id.tv_withdraw, MobileBindActivity.class);
        pay.findViewById(R.id.mobile_bind_send).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pay.findViewById(R.id.mobile_bind_code)).setText(AppTestSupport.INSTANCE.getServer().store().lastCode("13900032102"));
        ((EditText) pay.findViewById(R.id.mobile_bind_pwd)).setText("pay123456");
        ((EditText) pay.findViewById(R.id.mobile_bind_pwd_repeat)).setText("pay123456");
        pay.findViewById(R.id.mobile_bind_submit).performClick();
        // The setup screen finishes once the password is saved.
        AppTestSupport.INSTANCE.idleUntil(10_000, pay::isFinishing);
        AppTestSupport.INSTANCE.idleFor(10);
        // No receiving account yet: the next step asks for one.
        open(home, R.id.tv_withdraw, SettingAccountActivity.class);
    }
}
