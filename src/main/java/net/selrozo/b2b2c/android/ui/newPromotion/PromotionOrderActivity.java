/*
 * Shows promotion orders on four tabs, each a PromotionOrderFragment that differs only in the
 * gradeType "1" to "4" it is given. onCreate builds the fragments, gives them one shared loading
 * dialog, connects the pager, the tab strip and a date picker, and starts the first tab's query.
 * Selecting a page, or picking a date, pushes the current filter into that page's fragment through
 * setParameter and then reloads it by clicking its first status button. The field time holds the
 * picked date and is shared by all four tabs.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;

/**
 * @Description:    推广订单
 */
public class PromotionOrderActivity extends BaseActivity {
    public static final String TAG = "PromotionOrderActivity";
    SlidingTabLayout mTab;
    ViewPager mVp;
    private List<Fragment> fragments = new ArrayList<>();
    private PromotionOrderFragment mPromotionOrderFragment1,mPromotionOrderFragment2,mPromotionOrderFragment3,mPromotionOrderFragment4;
        private String[] titles = {"全部订单","一级订单","二级订单","团队订单"};
    private CustomProgressDialog mLoadingDialog;//加载框
    private boolean goUnPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When goUnPay is set, the first tab opens on status "2" instead of "1" (see the end of
        // onCreate).
        goUnPay = getIntent().getBooleanExtra("goUnPay", false);
        mLoadingDialog = CustomProgressDialog.createDialog(this);
        // These calls read mVp.getId(), so super.onCreate must already have set the layout and
        // bound mVp.
        mPromotionOrderFragment1 = findOrCreateFragment(0);
        mPromotionOrderFragment2 = findOrCreateFragment(1);
        mPromotionOrderFragment3 = findOrCreateFragment(2);
        mPromotionOrderFragment4 = findOrCreateFragment(3);
        fragments.add(mPromotionOrderFragment1);
        fragments.add(mPromotionOrderFragment2);
        fragments.add(mPromotionOrderFragment3);
        fragments.add(mPromotionOrderFragment4);
        mPromotionOrderFragment1.setLoadingDialog(mLoadingDialog);
        mPromotionOrderFragment2.setLoadingDialog(mLoadingDialog);
        mPromotionOrderFragment3.setLoadingDialog(mLoadingDialog);
        mPromotionOrderFragment4.setLoadingDialog(mLoadingDialog);
        // The fragments list and titles array both have four entries, which keeps getItem and
        // getPageTitle in range for every page.
        mVp.setAdapter(new PromotionOrderAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
        // Keeps one page on each side of the current one alive, so a neighbouring fragment may
        // keep its views while farther pages lose them.
        mVp.setOffscreenPageLimit(1);
        if (mTab.getCurrentTab() != 0) {
            mTab.setCurrentTab(0);
            mTab.notifyDataSetChanged();
        }
        // Every page switch resets that page to status "1", page 1 and the current date filter.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mPromotionOrderFragment1.setParameter("1", "1",time,1);
                        // mRbOne is null until the fragment's view has been bound and again after
                        // onDestroyView. In that case only the parameters are stored here, and no
                        // request is sent from this branch.
                        if (mPromotionOrderFragment1.mRbOne != null) {
                            mPromotionOrderFragment1.mRbOne.performClick();
                        }
                        break;
                    case 1:
                        mPromotionOrderFragment2.setParameter("2", "1",time,1);
                        if (mPromotionOrderFragment2.mRbOne != null) {
                            mPromotionOrderFragment2.mRbOne.performClick();
                        }
                        break;
                    case 2:
                        mPromotionOrderFragment3.setParameter("3", "1",time,1);
                        if (mPromotionOrderFragment3.mRbOne != null) {
                            mPromotionOrderFragment3.mRbOne.performClick();
                        }
                        break;
                    case 3:
                        mPromotionOrderFragment4.setParameter("4", "1",time,1);
                        if (mPromotionOrderFragment4.mRbOne != null) {
                            mPromotionOrderFragment4.mRbOne.performClick();
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2018. The picker allows dates from then
        // up to the current day.
        startDate.set(2018, 0, 1);//起始时间
        //创建时间选择器，将之前的配置设置为其属性
        mTimePickerView = new TimePickerBuilder(this, onTimeSelectListener)//监听日期选择结果回调
                .setSubmitColor(Color.parseColor("#FA5D56"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setRangDate(startDate, Calendar.getInstance())//起始终止年月日设定
                .setDate(Calendar.getInstance())//默认选中当前日期
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        // In the goUnPay case the fragment has no view yet. Its onViewCreated clicks the second
        // status button, and that click sends the status "2" request. Otherwise the first page is
        // fetched right away with status "1".
        if(goUnPay){
            mPromotionOrderFragment1.setParameter("1", "2",time,1);
            mPromotionOrderFragment1.setGoUnPay(true);
        }else {
            mPromotionOrderFragment1.setParameter("1","1",time,1);
            mPromotionOrderFragment1.getPromotionOrder();

        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_promotion_order);
    }

    /**
     * Returns the page the fragment manager restored for this position, or a new one.
     */
    private PromotionOrderFragment findOrCreateFragment(int position) {
        // FragmentPagerAdapter tags its pages as "android:switcher:<pager id>:<position>". Looking
        // that tag up reuses a fragment the fragment manager restored, so setParameter and
        // setLoadingDialog reach the instance that is actually shown, not a detached copy.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mVp.getId() + ":" + position);
        return f instanceof PromotionOrderFragment ? (PromotionOrderFragment) f : new PromotionOrderFragment();
    }

    /**
     * The pager gets its page fragments from this adapter, and the tab strip reads their titles
     * from it.
     */
    public class PromotionOrderAdapter extends FragmentPagerAdapter {//将tablayout和viewpager的内容对应起来
        private List<Fragment> fragments;
        private String[] titles;

        public PromotionOrderAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
            // A null list counts as no pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 日期选择器
     */
    private TimePickerView mTimePickerView;
    /**
     * Starts empty and holds the last picked date as yyyy-MM-dd. Later page switches and reloads
     * reuse it.
     */
    private String time = "";
    private OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
                // For example, 7 March 2019 becomes "2019-03-07".
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = dateFormat.format(date);
            // On the first tab the new date is applied and reloaded straight away. On any other
            // tab, switching to the first tab lets onPageSelected case 0 apply the date when the
            // page changes.
            if(mTab.getCurrentTab() == 0){
                mPromotionOrderFragment1.setParameter("1", "1",time,1);
                mPromotionOrderFragment1.mRbOne.performClick();
            }else{
                mTab.setCurrentTab(0);
            }


        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Both views are wired to this method by the view binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.iv_calendar:
                mTimePickerView.show();
                break;
        }
    }

}
