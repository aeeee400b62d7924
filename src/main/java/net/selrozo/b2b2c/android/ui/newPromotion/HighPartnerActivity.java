/*
 * Hosts two partner fragments in a pager under a sliding tab strip. onCreate relies on mTab and
 * mVp being filled by the time super.onCreate returns. It then builds the fragment list and hands
 * it, with the titles, to an inner FragmentPagerAdapter. Finally it links the tabs to the pager
 * and selects the first tab. The back view finishes the activity.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class HighPartnerActivity extends BaseActivity {
    public static final String TAG = "HighPartnerActivity";


    SlidingTabLayout mTab;
    ViewPager mVp;

    /**
     * Insertion order fixes page order: index 0 is HighPartnerFragment and index 1 is
     * SuperPartnerFragment, matched to titles by the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Needs at least as many entries as there are fragments, because getPageTitle indexes it
     * directly by position.
     */
    private String[] titles = new String[]{
            "银牌推荐达人", "金牌推荐达人"
    };
    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        fragments.add(new HighPartnerFragment());
        fragments.add(new SuperPartnerFragment());
        mVp.setAdapter(new PartnerPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
        // Keeps one page on each side alive, so with two pages both stay created while switching.
        mVp.setOffscreenPageLimit(1);
        // If the strip starts on another tab, it is forced back to the first and redrawn.
        if (mTab.getCurrentTab() != 0) {
            mTab.setCurrentTab(0);
            mTab.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repo_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves pages straight from the list and array it is given; the constructor stores those
     * references rather than copies, so the activity's list is the adapter's list.
     */
    public class PartnerPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private String[] titles;

        public PartnerPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
