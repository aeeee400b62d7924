/*
 * Tests of the member profile screens against the fake server's store. Each test drives the
 * screens through SettingJobsTest.open and then reads the store to check what was saved. setUp
 * prepares the app, points ShopHelper at the current application and signs in a member whose id it
 * keeps; some tests sign in another phone to get a member of their own. editName opens the info
 * screen, waits for the name, opens the name editor and confirms the typed name. pickArea taps an
 * entry of the area dialog by its text.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Personal info (the mine tab's member row): the member name, the real-name ID card and a new receiver address. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The shared support singleton.
     */
    private final AppTestSupport app = AppTestSupport.INSTANCE;
    /**
     * The fake server's store, kept from setUp and read to check what the screens saved.
     */
    private Store store;
    /**
     * Id of the signed-in member; tests that sign in again replace it.
     */
    private int uid;

    @Before
    public void setUp() {
        app.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        ShopHelper.application = MyShopApplication.getInstance();
        store = app.getServer().store();
        uid = JavaTestMember.signIn("13700001203");
    }

    @After
    public void tearDown() {
        app.closeActivities();
    }

    /**
     * The info screen that the profile subscreens are opened from; editName and the tests that
     * start it set this field.
     */
    private MemberInfoActivityBak info;

    /** The info screen once the member detail is in, and its name editor with the given name typed in and confirmed. */
    private EditNameActivity editName(String name) {
        info = app.start(MemberInfoActivityBak.class, null);
        TextView shown = info.findViewById(R.id.member_info_name);
        // The member detail arrives asynchronously, and an empty name means it has not come yet.
        app.idleUntil(10_000, () -> shown.getText().length() > 0);
        EditNameActivity edit = SettingJobsTest.open(info, R.id.member_info_name_bg, EditNameActivity.class);
        EditText et = edit.findViewById(R.id.edit_name_et);
        // The editor must open filled with the name the info screen showed.
        assertEquals(shown.getText().toString(), et.getText().toString());
        et.setText(name);
        edit.findViewById(R.id.edit_name_confirm).performClick();
        return edit;
    }

    /** Taps the named area once the area dialog lists it. */
    private void pickArea(Dialog dialog, String name) {
        // Reaches the list by its place in the dialog's layout, the third child of the content's
        // first child, so any change to that layout breaks this lookup.
        ListView areas = (ListView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // Polls because each level's entries load only after the previous pick; it clicks the
        // first entry whose text matches and returns true to end the wait.
        app.idleUntil(10_000, () -> {
            for (int n = 0; n < areas.getCount(); n++) {
                if (name.equals(areas.getItemAtPosition(n))) {
                    areas.performItemClick(null, n, n);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void nameRealNameAndNewAddress() {
        EditNameActivity edit = editName("Zed_j12a");
        // The editor finishes only after the server accepts the name.
        app.idleUntil(10_000, edit::isFinishing);
        assertEquals("Zed_j12a", store.user(uid).get("nickname").getAsString());

        AuthRealNameActivity auth = SettingJobsTest.open(info, R.id.member_info_real_name_bg, AuthRealNameActivity.class);
        ((EditText) auth.findViewById(R.id.auth_real_name_et)).setText("张三");
        ((EditText) auth.findViewById(R.id.auth_real_name_card_et)).setText("11010519491231002X");
        // Despite its id, this button submits the real name and ID number.
        auth.findViewById(R.id.btnClear).performClick();
        app.idleUntil(10_000, auth::isFinishing);
        // The ID number is saved inside the user's idCard object.
        assertEquals("11010519491231002X", store.user(uid).getAsJsonObject("idCard").get("idCardNumber").getAsString());

        AddressListActivity list = SettingJobsTest.open(info, R.id.member_info_address_bg, AddressListActivity.class);
        ListView rows = list.findViewById(R.id.address_list);
        // The new member already has one address, so the one added here lands at index 1.
        app.idleUntil(10_000, () -> rows.getCount() == 1);
        AddressADDActivity add = SettingJobsTest.open(list, R.id.address_add, AddressADDActivity.class);
        ((EditText) add.findViewById(R.id.address_add_name)).setText("李四");
        ((EditText) add.findViewById(R.id.address_add_phone)).setText("13700001299");
        ((EditText) add.findViewById(R.id.address_add_detail)).setText("科苑路2号");
        add.findViewById(R.id.address_add_area).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        // The four levels are picked in order, and the dialog closes itself after the last one.
        for (String area : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) pickArea(areas, area);
        app.idleUntil(10_000, () -> !areas.isShowing());
        add.findViewById(R.id.address_add_save).performClick();
        app.idleUntil(10_000, add::isFinishing);
        JsonObject saved = store.addressList(uid).get(1).getAsJsonObject();
        // The saved address's name, city, district, street and detail are joined with spaces; the
        // province is not part of the check.
        assertEquals("李四 深圳市 南山区 粤海街道 科苑路2号", String.join(" ", saved.get("realName").getAsString(), saved.get("city").getAsString(),
                saved.get("district").getAsString(), saved.get("street").getAsString(), saved.get("detail").getAsString()));
    }

    /** Saving the real name again, photos untouched, keeps both stored ID card photos. */
    @Test
    public void savingKeepsTheStoredIdCardPhotos() {
        String front = "https://api.shop.example/files/1/front.jpg", back = "https://api.shop.example/files/2/back.jpg";
        JsonObject card = new JsonObject();
        for (String[] f : new String[][]{{"trueName", "张三"}, {"idCardNumber", "11010519491231002X"}, {"idCardFrontImage", front}, {"idCardbackimage", back}})
            card.addProperty(f[0], f[1]);
        // The card, with both photo URLs, is stored before the screen opens, so the screen loads
        // it.
        store.user(uid).add("idCard", card);
        info = app.start(MemberInfoActivityBak.class, null);
        AuthRealNameActivity auth = SettingJobsTest.open(info, R.id.member_info_real_name_bg, AuthRealNameActivity.class);
        EditText name = auth.findViewById(R.id.auth_real_name_et);
        // Waits for the stored name to fill the field, so the save sends the loaded card and not
        // an empty form.
        app.idleUntil(10_000, () -> name.getText().length() > 0);
        auth.findViewById(R.id.btnClear).performClick();
        app.idleUntil(10_000, auth::isFinishing);
        JsonObject saved = store.user(uid).getAsJsonObject("idCard");
        // Both photo URLs must come back unchanged after a save that did not touch them.
        assertEquals(front + " " + back, saved.get("idCardFrontImage").getAsString() + " " + saved.get("idCardbackimage").getAsString());
    }

    /** Checkout's address row opens the list to pick from; the picked address comes back to checkout. */
    @Test
    public void checkoutTakesThePickedAddress() {
        // A separate member, so the list holds a known number of addresses: the one the member
        // already has and the one saved below.
        uid = JavaTestMember.signIn("13700001205");
        JsonObject other = new JsonObject();
        for (String[] f : new String[][]{{"realName", "王五"}, {"phone", "13700001298"}, {"province", "北京市"}, {"city", "北京市"}, {"district", "朝阳区"}, {"detail", "建国路9号"}})
            other.addProperty(f[0], f[1]);
        store.saveAddress(uid, other, false);
        // Checkout is opened with a data string that holds only the goods amount.
        BuyStep1Activity buy = app.start(BuyStep1Activity.class, new Intent().putExtra(BuyStep1Activity.DATA, "{\"buyGoodsItemAmount\":\"10.00\"}"));
        AddressListActivity list = SettingJobsTest.open(buy, R.id.rlAddress, AddressListActivity.class);
        ListView rows = list.findViewById(R.id.address_list);
        app.idleUntil(10_000, () -> rows.getCount() == 2);
        // Row 1 is the address saved above; picking it finishes the list at once, with no idling.
        rows.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        // Checkout shows the picked receiver's name and phone, separated by two spaces.
        assertEquals("王五  13700001298", ((TextView) buy.findViewById(R.id.tvAddressMemberName)).getText().toString());
    }

    @Test
    public void allDigitNameIsRefused() {
        // A member of its own: another test used up the first one's single name change.
        uid = JavaTestMember.signIn("13700001204");
        // The stored nickname is read before the edit, so the test can show it is unchanged
        // afterwards.
        String before = store.user(uid).get("nickname").getAsString();
        EditNameActivity edit = editName("12345678");
        // The toast is there with no idling, so the name is refused on the device before any
        // request is sent.
        assertEquals("请使用2-14个中、英文、数字及下划线，且不能全为数字", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(before, store.user(uid).get("nickname").getAsString());
    }

    @Test
    public void sexIsChosen() {
        info = app.start(MemberInfoActivityBak.class, null);
        TextView shown = info.findViewById(R.id.member_info_name);
        app.idleUntil(10_000, () -> shown.getText().length() > 0);
        info.findViewById(R.id.member_info_sex_bg).performClick();
        // Lets the sex dialog show before the test reads it.
        app.idleFor(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_sex_woman).performClick();
        app.idleUntil(10_000, () -> "女".equals(((TextView) info.findViewById(R.id.member_info_sex)).getText().toString()));
        // Choosing woman is stored as sex 2.
        assertEquals(2, store.user(uid).get("sex").getAsInt());
    }
}
