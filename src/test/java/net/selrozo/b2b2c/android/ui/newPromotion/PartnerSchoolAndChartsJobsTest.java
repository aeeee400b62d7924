/*
 * Robolectric checks of the partner business school tabs and its about page, the partner ranking
 * and the share posters, against the test server. Each test waits on views filled from the
 * server's answers, reading the fragments' pages through the fragment manager.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.open;
import static net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The partner business school (materials by tab, its article pages), the partner ranking and the share posters. */
@RunWith(RobolectricTestRunner.class)
public class PartnerSchoolAndChartsJobsTest {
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

    @Test
    public void businessSchoolShowsMaterialsAndItsAboutPage() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        BusinessActivity school = open(home, R.id.rl_business, BusinessActivity.class);
        // Fragment 0 is the first tab's page of materials.
        View hot = school.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = hot.findViewById(R.id.rv);
        // The first tab lists a single material.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rv.getChildCount() == 1);
        assertEquals("手冲咖啡套装，早晨的仪式感", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // The daily-post tab lists its own material.
        RecyclerView daily = school.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        // The second tab's list fills on its own, separately from the first.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> daily.getChildCount() == 1);

        BusinessWapActivity about = open(school, R.id.tv_about, BusinessWapActivity.class);
        // The about page loads the server's aboutSchool article, checked through the WebView's
        // shadow.
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/article/aboutSchool.html",
                shadowOf(about.getWvContent()).getLastLoadedUrl());
    }

    @Test
    public void rankingPutsThePartnerWithYesterdaysBuyerFirst() {
        ChartsActivity charts = AppTestSupport.INSTANCE.start(ChartsActivity.class, null);
        // Fragment 0 is yesterday's ranking.
        View yesterday = charts.getSupportFragmentManager().getFragments().get(0).getView();
        // Carol (Alice's second-level fan) bought yesterday: Alice ranks first with one person.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "Alice Chen".equals(((TextView) yesterday.findViewById(R.id.tv_name_one)).getText().toString()));
        assertEquals("1人", ((TextView) yesterday.findViewById(R.id.tv_people_one)).getText().toString());
        // The pass figure counts one.
        assertEquals("1", ((TextView) yesterday.findViewById(R.id.tv_pass)).getText().toString());
    }

    @Test
    public void postersShowByThemeWhileTheyRun() {
        NewMyRepoActivity home = AppTestSupport.INSTANCE.start(NewMyRepoActivity.class, null);
        PosterActivity posters = open(home, R.id.tv_share_poster, PosterActivity.class);
        TabLayout themes = posters.findViewById(R.id.poster_tab);
        // The theme tabs appear only after the poster answer arrives.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> themes.getTabCount() == 2);
        assertEquals("邀请好友", themes.getTabAt(0).getText().toString());
        assertEquals("节日活动", themes.getTabAt(1).getText().toString());
        RecyclerView shown = posters.findViewById(R.id.poster_rv);
        // The first theme shows two posters.
        assertEquals(2, shown.getAdapter().getItemCount());
        themes.getTabAt(1).select();
        // The Double 12 poster has ended: only the New Year one is left.
        assertEquals(1, shown.getAdapter().getItemCount());
    }
}
