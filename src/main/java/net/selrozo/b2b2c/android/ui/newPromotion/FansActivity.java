/*
 * Shows the current member's fan summary above a three-page pager, with one FansFragment each for
 * levels 1, 2 and 3. onCreate builds the fragments and then requests the summary. The callback
 * fills the header and only then installs the pager adapter, whose titles carry each count, so
 * tabs appear once data arrives. A tip banner stays visible until it is closed, and closing it
 * stores a flag in the "sysini" preferences. Clicks arrive through onClick from the binder and are
 * dispatched by view id.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.FansBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class FansActivity extends BaseActivity {
    public static final String TAG = "FansActivity";
    SlidingTabLayout mTab;
    ViewPager mVp;
    TextView mTvFans;
    View mLine;
    LinearLayout mLlFans;
    RelativeLayout mRlTip;
    ImageView mIvHead;
    TextView mTvPerson;
    /**
     * The count strings start empty, and each response overwrites them.
     */
    private String fans = "";
    private String firstFansCount = "";
    private String secondFasCount = "";
    private String teamFansCount = "";
    private FansBean mFansBean;
    private List<Fragment> fragments = new ArrayList<>();
    private SharedPreferences mSharedPreferences;
    /**
     * A value of 0 means the tip banner is shown, and onClick writes 1 when the banner is closed.
     */
    private int isShowFansTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = getSharedPreferences("sysini", Context.MODE_PRIVATE);
        // A missing key reads as 0, so on a first launch the tip is shown.
        isShowFansTip = mSharedPreferences.getInt("isShowFansTip", 0);

        // The arguments 1, 2 and 3 become each fragment's level. Their order is the tab order and
        // must match the titles array built in getFans.
        fragments.add(FansFragment.newInstance(1));
        fragments.add(FansFragment.newInstance(2));
        fragments.add(FansFragment.newInstance(3));
        getFans();

        // mRlTip is used right after super.onCreate, so the base class must have set the layout
        // and bound the fields by then. This line depends only on the stored flag, not on the
        // response.
        mRlTip.setVisibility(isShowFansTip == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_fans);
    }

    private void getFans() {
        // The request sends "1" as the page and "1" as the level, and only the count fields and
        // the "info" object of the reply are read.
        HttpUtils.getInstance().getFans("1", "1", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                fans = JsonUtil.toString(result, "fans");
                firstFansCount = JsonUtil.toString(result, "firstFansCount");
                secondFasCount = JsonUtil.toString(result, "secondFasCount");
                teamFansCount = JsonUtil.toString(result, "teamFansCount");
                mFansBean = (FansBean) JsonUtil.toBean(result, "info", FansBean.class);
                // Without an info object, the header and pager stay unset, so no tabs appear.
                if (mFansBean == null) return;

                // A memberId of 0 hides the fan row and its divider, and any other id shows them.
                if (mFansBean.getMemberId() == 0) {
                    mLlFans.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                } else {
                    mLlFans.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                }

                mTvFans.setText(fans);
                LoadImage.loadRemoteCircleImg(context, mIvHead, mFansBean.getAvatar());
                mTvPerson.setText(mFansBean.getMemberName());
                // Each title pairs a level label with its count; for example, a firstFansCount of
                // "12" gives the first tab "一级 12".
                String[] titles = {"一级 " + firstFansCount, "二级 " + secondFasCount, "团队 " + teamFansCount};
                // The adapter is installed only here, so the pager stays empty until a response
                // with info arrives, and a later such response replaces the adapter.
                mVp.setAdapter(new FansAdapter(getSupportFragmentManager(), fragments, titles));
                mTab.setViewPager(mVp);
                // Keeps one page on each side of the current one alive.
                mVp.setOffscreenPageLimit(1);
                // Moves the tab strip back to the first page only if it sits elsewhere.
                if (mTab.getCurrentTab() != 0) {
                    mTab.setCurrentTab(0);
                    mTab.notifyDataSetChanged();
                }
                // The listener reads mFansBean when tapped, so it uses the info stored by the
                // latest response.
                mIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonActivity.class);
                        intent.putExtra("memberId", mFansBean.getMemberId());
                        intent.putExtra("isLV", true);
                        startActivity(intent);
                    }
                });
            }
        });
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
            case R.id.iv_close:
                mRlTip.setVisibility(View.GONE);
                // apply saves the flag without blocking, and onCreate then hides the tip on later
                // launches.
                mSharedPreferences.edit().putInt("isShowFansTip", 1).apply();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchFansActivity.class));
                break;
        }
    }

    /**
     * Serves the shared fragment list and titles. titles must have an entry for every fragment, or
     * getPageTitle goes out of bounds.
     */
    public class FansAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private String[] titles;

        public FansAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
            // A null list gives zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
