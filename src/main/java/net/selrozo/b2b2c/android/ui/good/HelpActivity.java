/*
 * Hosts two pages, a goods list and a personal list, in a pager with custom icon tabs. onCreate
 * fills fragments before tabViewSetView, so the adapter already reports two pages when the pager
 * is wired. The adapter, titles and IconImg are all indexed by the same tab position. Selecting a
 * tab swaps each tab's icon and text colour, and selecting the second tab closes the screen when
 * the user is not logged in. The right header view opens a help dialog.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.HelpIndexDialog;

/**
 *      助力模块
 */
public class HelpActivity extends BaseActivity {
    public static final String TAG = "HelpActivity";
    TabLayout mTab;
    ViewPager mVp;
    private HelpAdapter mHelpAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private HelpIndexDialog mHelpIndexDialog;

    /**
     * titles, IconImg and fragments run in parallel by position, so adding a page means extending
     * all three in the same order.
     */
    private String[] titles = {"助力商品", "我的助力"};
    private int[] IconImg = new int[]{
            R.drawable.help_goods_icon,
            R.drawable.help_my_icon
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments.add(new HelpIndexFragment());
        fragments.add(new HelpMyFragment());

        tabViewSetView();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case com.daltano.android.b2b2c.R.id.right:
                // A new dialog is built on every click.
                mHelpIndexDialog = new HelpIndexDialog(this);
                mHelpIndexDialog.show();
                break;
        }
    }

    /**
     * 初始化tab并设置监听器
     */
    private void tabViewSetView() {
        //初始化 配置adapter和tab
        mHelpAdapter = new HelpAdapter(getSupportFragmentManager());
        mVp.setAdapter(mHelpAdapter);
        // This call creates the tabs from the adapter's page titles, so the custom views below can
        // only be set after it.
        mTab.setupWithViewPager(mVp);

        for (int i = 0; i < mTab.getTabCount(); i++) {
            // Replaces each default tab look with the inflated help_tab layout holding an icon and
            // a title.
            mTab.getTabAt(i).setCustomView(mHelpAdapter.getTabView(i));
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab has two icons: when selected, tab 0 shows help_goods_icon and tab 1
                // shows help_my_icon_two; onTabUnselected switches them to help_goods_icon_two and
                // help_my_icon.
                switch (tab.getPosition()) {
                    case 0:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.drawable.help_goods_icon);
                        break;
                    case 1:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.drawable.help_my_icon_two);
                        // Opening the personal tab without a login finishes the activity instead
                        // of showing the page.
                        if (!ShopHelper.isLogin(HelpActivity.this)) {
                            finish();
                        }
                        break;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.estimate_unselected));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.drawable.help_goods_icon_two);
                        break;
                    case 1:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.drawable.help_my_icon);
                        break;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.text_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * tab的adapter
     */
    public class HelpAdapter extends FragmentPagerAdapter {

        public HelpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 2 once onCreate has added both fragments.
            return fragments == null ? 0 : fragments.size();
        }

        public View getTabView(int position) {
            // Inflated without a parent because the view is handed to the tab as its custom view.
            View view = LayoutInflater.from(context).inflate(R.layout.help_tab, null);
            ImageView icon = (ImageView) view.findViewById(R.id.iv);
            TextView title = (TextView) view.findViewById(R.id.tv);
            icon.setBackgroundResource(IconImg[position]);
            title.setText(titles[position]);
            //初始选中
            if (position == 0) {
                title.setTextColor(view.getResources().getColor(R.color.estimate_unselected));
            }
            return view;
        }
    }

}
