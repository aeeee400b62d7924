/*
 * Runs the Java shop's start-up path, WelcomeActivity leading to MainFragmentManager, and checks
 * its bottom tabs. It also checks the follow-ups shown at start: the start advert, the
 * privacy-policy dialog, the new-member package and the version notice. Several singletons keep
 * the application they first saw. So setUp and tearDown reset BootPagePreferences by reflection
 * and point ShopHelper at the current application, and one test does the same for HttpUtils. Tests
 * change the server store's config or a member's data before starting the screens and put config
 * back in finally.
 */
package net.selrozo.b2b2c.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.github.nukc.stateview.StateView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialFragment;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyCollectActivity;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Once the intro was seen, WelcomeActivity leads to MainFragmentManager: its tabs and start-up follow-ups (advert, policy, site info, version) against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JavaMainTabsTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        AppTestSupport.INSTANCE.prepare(true);
        freshBootPages();
        // No member is signed in unless a test signs one in.
        MyShopApplication.getInstance().setMemberInfo(null);
        // ShopHelper keeps the application it first saw; each Robolectric test makes a new one.
        ShopHelper.application = MyShopApplication.getInstance();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppTestSupport.INSTANCE.closeActivities();
        // Resets the policy flag, which several tests set to true to keep the policy dialog away.
        HnPrefUtils.setBoolean("policy", false);
        freshBootPages();
    }

    /** BootPagePreferences keeps the settings of the application it first saw; each Robolectric test makes a new one. */
    private static void freshBootPages() throws ReflectiveOperationException {
        java.lang.reflect.Field f = BootPagePreferences.class.getDeclaredField("sharedPreferences");
        f.setAccessible(true);
        // With the static field null, the next getInstance builds its preferences from the current
        // application.
        f.set(null, null);
    }

    /** Host start, the splash runs out, the main screen opens with its tabs. */
    private MainFragmentManager startMain() {
        HnPrefUtils.setBoolean("policy", true);
        return startMainFirstTime();
    }

    private MainFragmentManager startMainFirstTime() {
        // Marks the intro as seen, so the welcome screen goes straight on to the main screen.
        BootPagePreferences.getInstance(MyShopApplication.getInstance()).setWelcome();
        WelcomeActivity welcome = AppTestSupport.INSTANCE.start(WelcomeActivity.class, null);
        // Each check idles 100 before asking whether the welcome screen has finished, up to the
        // limit of 10_000.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> { AppTestSupport.INSTANCE.idleFor(100); return welcome.isFinishing(); });
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainFragmentManager.class.getName(), next.getComponent().getClassName());
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, next);
        // Lets the main screen finish its start-up loads before the caller looks at it.
        AppTestSupport.INSTANCE.idleFor(2000);
        return main;
    }

    private View tab(MainFragmentManager main, int index) {
        BottomTabBar bar = main.findViewById(R.id.main_bottom_bar);
        bar.getTabBar().getTabWidget().getChildTabViewAt(index).performClick();
        // The shown tab is the first fragment that is not hidden and has a view; if there is none,
        // the test fails.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getView() != null) return f.getView();
        throw new AssertionError("no tab shown");
    }

    private static TextView waitForText(View root, String text) {
        // A one-element array holds the result, because a Java lambda can capture only effectively
        // final locals.
        TextView[] found = new TextView[1];
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    private static TextView find(View v, String text) {
        // Views not shown are skipped with their whole subtree, so text in a hidden tab never
        // matches; matching is by contains, and the first depth-first hit wins.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void homeTabShowsTheFirstFloorsGoods() {
        MainFragmentManager main = startMain();
        waitForText(main.findViewById(R.id.main_bottom_bar), "Walnut Desk Organizer");
    }

    @Test
    public void homeTapOnAFirstFloorWithNoItemsStopsTheSpinner() {
        JsonObject config = AppTestSupport.INSTANCE.getServer().store().config();
        JsonArray categories = config.getAsJsonArray("categories"), blocks = config.getAsJsonArray("homeBlocks");
        // The first floor is a category with no goods and there are no home blocks, so its special has no items.
        JsonArray floors = new JsonArray();
        // Category 4 is put before the existing ones so it becomes the first floor, and the empty
        // homeBlocks leave its special with no items.
        floors.add(new Gson().fromJson("{\"id\": 4, \"name\": \"新品专区\"}", JsonObject.class));
        floors.addAll(categories);
        config.add("categories", floors);
        config.add("homeBlocks", new JsonArray());
        try {
            MainFragmentManager main = startMain();
            Fragment[] first = new Fragment[1];
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
                // Searches the home tab fragment's child fragments for the SpecialFragment whose
                // id argument is 4 and whose view exists.
                for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager().getFragments())
                    if (f instanceof SpecialFragment && f.getArguments().getInt("id") == 4 && f.getView() != null) first[0] = f;
                return first[0] != null;
            });
            // The splash fade ends (a Home tap counts from then) and the first load answers.
            AppTestSupport.INSTANCE.idleFor(1000);
            // Tapping Home while on Home reloads the first floor's special with the spinner turning.
            tab(main, 0);
            SwipeRefreshLayout spinner = first[0].getView().findViewById(R.id.special_refresh);
            assertTrue(spinner.isRefreshing());
            // The spinner must then stop, so a reload with no items still ends.
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> !spinner.isRefreshing());
        } finally {
            // The original arrays go back whatever the outcome, so later tests see the usual
            // floors.
            config.add("categories", categories);
            config.add("homeBlocks", blocks);
        }
    }

    @Test
    public void categoryTabListsCategoriesAndTheirGoods() {
        View menu = tab(startMain(), 1);
        waitForText(menu, "数码影音").performClick();
        waitForText(menu, "Alpha Speaker");
    }

    @Test
    public void vipTabShowsTheCardsOnSale() {
        View vip = tab(startMain(), 2);
        waitForText(vip, "699.00");
    }

    @Test
    public void turningThePhoneShowsOnlyTheFirstTab() {
        HnPrefUtils.setBoolean("policy", true);
        // Built directly, without the welcome screen, with policy already agreed.
        ActivityController<MainFragmentManager> main = Robolectric.buildActivity(MainFragmentManager.class).setup();
        try {
            waitForText(main.get().findViewById(R.id.main_bottom_bar), "Walnut Desk Organizer");
            waitForText(tab(main.get(), 2), "699.00");
            // Turning the phone rebuilds the screen, which starts again on the first tab.
            main.recreate();
            List<String> shown = new ArrayList<>();
            // Only fragments that are not hidden and have a view count as shown, and their tags
            // must be the home tag alone.
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getView() != null) shown.add(f.getTag());
            assertEquals("[首页]", shown.toString());
        } finally {
            AppTestSupport.INSTANCE.closeActivities();
            // This activity was built outside AppTestSupport, so the test pauses, stops and
            // destroys it itself.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void cartTabChangesQuantityAndDeletes() {
        JsonObject cart = new JsonObject();
        cart.addProperty("1011", 2);
        cart.addProperty("2021", 1);
        // signIn returns the member's id; the cart maps sku ids to quantities, 1011 with 2 and
        // 2021 with 1.
        JsonObject user = AppTestSupport.INSTANCE.getServer().store().user(JavaTestMember.signIn("13800000110"));
        user.add("javaCart", cart);
        View page = tab(startMain(), 3);
        View lines = page.findViewById(R.id.llCartStore);
        // From the name's parent the test climbs until it reaches the row holding the select
        // button, so the buttons used below belong to that line.
        View row = (View) waitForText(lines, "Alpha Speaker").getParent();
        while (row.findViewById(R.id.btnSkuSelect) == null) row = (View) row.getParent();
        row.findViewById(R.id.btnAppCommonAdd).performClick();
        TextView count = row.findViewById(R.id.tvAppCommonCount);
        // One add turns 2 into 3 on screen, and the same JsonObject in the store now holds 3 for
        // 1011.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> count.getText().toString().equals("3"));
        assertEquals(3, cart.get("1011").getAsInt());
        row.findViewById(R.id.btnSkuSelect).performClick();
        // Selecting the line and deleting removes key 1011 from the stored cart, while the other
        // line stays.
        page.findViewById(R.id.tvDelete).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> find(lines, "Alpha Speaker") == null);
        assertFalse(cart.has("1011"));
        waitForText(lines, "Cotton Tote Bag");
    }

    @Test
    public void startAdvertClickOpensItsSpecialOverMain() {
        BootPagePreferences.getInstance(MyShopApplication.getInstance()).setWelcome();
        JsonObject config = AppTestSupport.INSTANCE.getServer().store().config();
        // An advert with jumpType 2 and jumpParameter 3, whose click must open SpecialActivity.
        config.add("startAdvert", new Gson().fromJson("{\"jumpType\":2,\"jumpParameter\":\"3\",\"pictureIos\":\"img/ad.png\"}", JsonObject.class));
        try {
            WelcomeActivity welcome = AppTestSupport.INSTANCE.start(WelcomeActivity.class, null);
            View ad = welcome.findViewById(R.id.welcome_ad_img);
            // The countdown becoming visible shows the advert is on screen and can be clicked.
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> welcome.findViewById(R.id.welcome_count).getVisibility() == View.VISIBLE);
            ad.performClick();
            Intent special = shadowOf(welcome).getNextStartedActivity();
            assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
            // The main screen is started first, beneath the special page.
            assertEquals(MainFragmentManager.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
            SpecialActivity page = AppTestSupport.INSTANCE.start(SpecialActivity.class, special);
            // The special opened from the advert must list Alpha Speaker.
            waitForText(page.getWindow().getDecorView(), "Alpha Speaker");
        } finally {
            // Removed in finally, so later starts show no advert.
            config.remove("startAdvert");
        }
    }

    @Test
    public void storedAdvertOpensTheSpecialtyCollection() {
        HnPrefUtils.setBoolean("policy", true);
        JsonObject config = AppTestSupport.INSTANCE.getServer().store().config();
        config.add("startAdvert", new Gson().fromJson("{\"jumpType\":4,\"pictureIos\":\"img/ad.png\"}", JsonObject.class));
        try {
            // One start keeps the advert, the next shows it over the main screen.
            MainFragmentManager first = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
            // The first start keeps the advert under the ad key of the sobot chat library's
            // preferences, and a non-empty value shows it was kept.
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> !com.sobot.chat.utils.SharedPreferencesUtil.getStringData(first, "ad", "").isEmpty());
            MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
            // The second start shows the kept advert on the splash background, and with jumpType 4
            // a click opens SpecialtyCollectActivity.
            assertEquals(View.VISIBLE, main.findViewById(R.id.main_splash_bg).getVisibility());
            main.findViewById(R.id.main_ad_img).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SpecialtyCollectActivity.class.getName(), next.getComponent().getClassName());
            SpecialtyCollectActivity collect = AppTestSupport.INSTANCE.start(SpecialtyCollectActivity.class, next);
            AppTestSupport.INSTANCE.idleFor(500);
            // The ranked list's loading view stands beside the list, which holds only its items.
            ViewGroup list = collect.findViewById(R.id.specialty_collect_recommend_rv), parent = (ViewGroup) list.getParent();
            // Exactly one StateView must sit beside the list, and none among the list's own
            // children.
            int states = 0;
            for (int i = 0; i < parent.getChildCount(); i++) if (parent.getChildAt(i) instanceof StateView) states++;
            assertEquals(1, states);
            for (int i = 0; i < list.getChildCount(); i++) assertFalse(list.getChildAt(i) instanceof StateView);
            assertFalse(collect.isFinishing());
        } finally {
            config.remove("startAdvert");
        }
    }

    @Test
    public void privacyPolicyAgreementIsKept() {
        // Policy is not set to true here, so the dialog appears; agreeing stores true and leaves
        // the screen open.
        MainFragmentManager main = startMainFirstTime();
        waitForText(main.getWindow().getDecorView(), "隐私政策");
        main.getWindow().getDecorView().findViewById(R.id.dialog_policy_yes).performClick();
        AppTestSupport.INSTANCE.idleFor(1000);
        assertTrue(HnPrefUtils.getBoolean("policy", false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void siteInfoOffersTheNewMemberPackage() throws ReflectiveOperationException {
        // HttpUtils keeps the application it was first made with; each Robolectric test makes a new one.
        java.lang.reflect.Field f = net.selrozo.b2b2c.android.util.HttpUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        // The static instance is replaced with a new HttpUtils built on this test's application.
        f.set(null, new net.selrozo.b2b2c.android.util.HttpUtils(MyShopApplication.getInstance()));
        JsonObject user = AppTestSupport.INSTANCE.getServer().store().user(JavaTestMember.signIn("13800000111"));
        JsonObject config = AppTestSupport.INSTANCE.getServer().store().config();
        // isShow 1 with newPeopleGiftBag 1 makes the main screen offer the package in a popup
        // window.
        config.add("siteInfo", new Gson().fromJson("{\"isShow\":1,\"newPeopleGiftBag\":1}", JsonObject.class));
        try {
            startMain();
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            android.widget.PopupWindow welfare = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            welfare.getContentView().findViewById(R.id.welfare_get).performClick();
            // Taking the package sets newPackageTaken on the member and leaves two vouchers in the
            // member's data.
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.has("newPackageTaken"));
            assertEquals(2, user.getAsJsonArray("vouchers").size());
        } finally {
            config.remove("siteInfo");
        }
    }

    @Test
    public void newerAppVersionOffersItsDownload() {
        // The write permission is granted first so that accepting the notice can go on to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject config = AppTestSupport.INSTANCE.getServer().store().config();
        String apk = AppTestSupport.INSTANCE.getServer().baseUrl() + "app.apk";
        // The download URL lies under the server's base URL, and the test expects version 99.0 to
        // count as newer.
        config.add("appVersion", new Gson().fromJson("{\"version\":\"99.0\",\"url\":\"" + apk + "\"}", JsonObject.class));
        try {
            MainFragmentManager main = startMain();
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
            androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本：99.0", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
            // Accepting the notice must start DownLoadService with that same URL in its url extra.
            notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.INSTANCE.idleFor(100);
            Intent download = shadowOf(main).getNextStartedService();
            assertEquals(net.selrozo.b2b2c.android.custom.DownLoadService.class.getName(), download.getComponent().getClassName());
            assertEquals(apk, download.getStringExtra("url"));
        } finally {
            config.remove("appVersion");
        }
    }
}
