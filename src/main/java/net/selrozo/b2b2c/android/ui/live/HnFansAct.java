/*
 * Fans screen with one tab strip and three HnFansFragment pages, whose filters are "" (no filter),
 * "Y" and "N". ButterKnife fills mCommTab and mTvCommit in onCreate, and onCreateNew sets the
 * title, the back button and the tabs.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.CommTabView;

public class HnFansAct extends BaseActivity {

    CommTabView mCommTab;
    TextView mTvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.fans);
        setShowBack(true);
        mCommTab.mTab.setIndicatorWidth(20f);
        mCommTab.initColor(R.color.comm_text_color_black,
                R.color.comm_text_color_black, R.color.main_color);
        // Tab titles come from R.array.fans and tab 0 starts selected. The fragments follow the
        // title order, so the array and this argument list must stay the same length and order.
        mCommTab.init(getResources().getStringArray(R.array.fans), 0,
                HnFansFragment.newInstance(""),
                HnFansFragment.newInstance("Y"),
                HnFansFragment.newInstance("N"));
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.act_com_tab;
    }

    @Override
    public void getInitData() {

    }
}
