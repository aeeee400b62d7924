/*
 * Shows received and sent gift orders as two tabbed pages. The intent's position extra picks the
 * page that opens first, and its tab extra goes only to that page's fragment, while the other page
 * starts at 0. Both the back button and system back go to main screen index 4.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.UIUtils;

/*
 * Gift Order Activity
 * */

public class GiftOrderActivity extends BaseActivity {

    SlidingTabLayout mTab;
    ViewPager mVp;

    /**
     * The order must match the fragments: index 0 is the received page built with type 0, and
     * index 1 is the sent page built with type 1.
     */
    private String[] titles = new String[]{"收到的礼物", "送出的礼物"};

    @Override
    protected void setView() {
        setContentView(R.layout.activity_gift_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = getIntent().getIntExtra("position", 0);
        int tab = getIntent().getIntExtra("tab", 0);
        List<Fragment> fragments = new ArrayList<>();
        // Example: position 1 with tab 2 gives page 0 the values (0, 0), gives page 1 the values
        // (1, 2), and the pager opens on page 1.
        if (position == 0) {
            fragments.add(GiftOrderFragment.newInstance(0, tab));
            fragments.add(GiftOrderFragment.newInstance(1, 0));
        }else {
            fragments.add(GiftOrderFragment.newInstance(0, 0));
            fragments.add(GiftOrderFragment.newInstance(1, tab));
        }
        mVp.setAdapter(new GiftPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
        // Runs after setViewPager so that the tab strip follows the switch to the requested page.
        mVp.setCurrentItem(position);
    }

    public void onClick() {
        UIUtils.goMain(4);
    }

    @Override
    public void onBackPressed() {
        onClick();
    }
}
