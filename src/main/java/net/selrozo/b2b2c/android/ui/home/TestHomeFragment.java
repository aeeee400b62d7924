/*
 * Inflates a tab bar above a view pager and fills the pager with six HomeFragment pages, each
 * titled from the titles list. Views are bound in onViewCreated, after inflation. The titles are
 * rebuilt before the adapter is set, because the adapter reads its page count and tab titles from
 * that list. setupWithViewPager then creates one tab for each page title.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

public class TestHomeFragment extends Fragment {
    TabLayout mTab;
    ViewPager mVp;
    private List<String> titles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_test, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Clearing first keeps the list at six entries when the view is created again for the same
        // fragment instance.
        titles.clear();
        titles.add("NMB");
        titles.add("NMB");
        titles.add("NMB");
        titles.add("NMB");
        titles.add("NMB");
        titles.add("NMB");
        // The child fragment manager is used because the pages are nested inside this fragment.
        mVp.setAdapter(new MAdapter(getChildFragmentManager()));
        mTab.setupWithViewPager(mVp);
    }

    private class MAdapter extends FragmentPagerAdapter {

        public MAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call returns a new HomeFragment; FragmentPagerAdapter calls this only when it
            // holds no fragment for the position.
            return new HomeFragment();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
