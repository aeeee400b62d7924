/*
 * Distributor member screen with two ways of showing member lists: a tabbed ViewPager over a
 * download fragment and a register fragment, and two buttons that swap fragments inside
 * flFragment. initViewPager uses the bound views right after super.onCreate, so setView's layout
 * and the view binding must already be in place by then. The pager's fragments live in the
 * fragments array. The buttons create their own fragment instances lazily in the two
 * memberXFragment fields, add each to flFragment once, and afterwards only show or hide them.
 * onClick also opens the promotion order list and the partner help screen. onDestroy cancels
 * pending OkHttpUtils requests tagged with this activity.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.zhy.http.okhttp.OkHttpUtils;

import net.selrozo.b2b2c.android.adapter.MyMemberPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.UIUtils;

public class MyMemberActivity extends BaseActivity {

    Button downloadCount;
    Button registerMember;
    TabLayout mTabLayout;
    ViewPager mVp;
    FrameLayout mFlFragment;
    TextView time;
    TextView downText;
    TextView amountText;

    private FragmentManager mFragmentManager;
    private MyMemberDownloadFragment memberDownloadFragment;
    private MyMemberRegisterFragment memberRegisterFragment;
    private MyMemberPagerAdapter mMemberAdapter;
    /**
     * Pager pages in order: slot 0 is the download list and slot 1 is the register list; they are
     * separate from the instances the buttons add to flFragment.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * Starting tab, read from the "index" extra with a default of 0, e.g. index 1 opens the
     * register tab.
     */
    private int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        mFragmentManager = getSupportFragmentManager();
        fragments[0] = new MyMemberDownloadFragment();
        fragments[1] = new MyMemberRegisterFragment();
        mMemberAdapter = new MyMemberPagerAdapter(mFragmentManager, fragments);
        mVp.setAdapter(mMemberAdapter);
        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 0);
        }
        mVp.setCurrentItem(index);
        // The tabs are set up after the adapter and the current item, so they take their titles
        // and selection from the pager.
        mTabLayout.setupWithViewPager(mVp);
        UIUtils.reflex(mTabLayout);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_distributor_member);
    }

    /**
     * Shared handler for the four views the binder wires; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloadCount:
                showDownload();
                break;
            case R.id.registerMember:
                showRegister();
                break;
            case R.id.orders:
                Intent intent = new Intent(MyMemberActivity.this, PromotionOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.member_help://合作伙伴帮助
                Intent hintent = new Intent(MyMemberActivity.this, PartnerHelpActivity.class);
                startActivity(hintent);
                break;
        }
    }


    /**
     * Relabels the header columns and swaps the button colours, then shows the register fragment.
     * It is created and added to flFragment with a tag on the first call only, and the download
     * fragment is hidden only if it has already been created.
     */
    private void showRegister() {
        downText.setText("数量");
        amountText.setText("结算金额");
        time.setText("会员注册日期");
        downloadCount.setBackgroundResource(R.drawable.my_member_button_yellow);
        registerMember.setBackgroundResource(R.drawable.my_member_button_red);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (null == memberRegisterFragment) {
            memberRegisterFragment = new MyMemberRegisterFragment();
            transaction.add(R.id.flFragment, memberRegisterFragment, "MyMemberRegisterFragment");
        }
        transaction.show(memberRegisterFragment);
        if (null != memberDownloadFragment) {
            transaction.hide(memberDownloadFragment);
        }
        transaction.commit();
    }

    /**
     * Mirror of showRegister for the download list, with the red background moved to the download
     * button.
     */
    private void showDownload() {
        downText.setText("下载量");
        amountText.setText("结算金额");
        time.setText("下载日期");
        downloadCount.setBackgroundResource(R.drawable.my_member_button_red);
        registerMember.setBackgroundResource(R.drawable.my_member_button_yellow);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (null == memberDownloadFragment) {
            memberDownloadFragment = new MyMemberDownloadFragment();
            transaction.add(R.id.flFragment, memberDownloadFragment, "MyMemberDownloadFragment");
        }
        transaction.show(memberDownloadFragment);
        if (null != memberRegisterFragment) {
            transaction.hide(memberRegisterFragment);
        }
        transaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending OkHttpUtils requests whose tag is this activity, so their callbacks do not
        // run after it is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
