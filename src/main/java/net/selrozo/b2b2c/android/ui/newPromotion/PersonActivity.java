/*
 * Shows one member's profile, with two tabs of lists below it. onCreate reads the member id and
 * the isLV flag from the intent and sets up a pager of two PersonFragment pages for that member.
 * It then requests the member's information. The response is kept in mPersonBean, which fills the
 * header and decides which rows are visible. The avatar and copy handlers read the same
 * mPersonBean and do nothing until it has loaded.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PersonBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class PersonActivity extends BaseActivity {
    public static final String TAG = "PersonActivity";
    /**
     * Page order matters: index 0 is the promotion list and index 1 the collection list, matched
     * to titles by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    ImageView mIvHead;
    TextView mTvName;
    TextView mTvIdentity;
    TextView mTvMemberGrade;
    TextView mTvTotalIncome;
    TextView mTvJoinTime;
    TextView mTvPeople;
    TextView mTvContact;
    TextView mTvCopy;
    TextView mTvWX;
    TextView mTvCopyWX;
    LinearLayout mLlContact;
    LinearLayout mLlWX;
    SlidingTabLayout mTab;
    ViewPager mVp;
    /**
     * Null until getInformation succeeds; every handler that reads it checks for null first.
     */
    private PersonBean mPersonBean;
    private int memberId;
    private List<String> imgList = new ArrayList<>();
    private String[] titles = {"TA的推广","TA的收藏"};
    /**
     * When true, the total income and inviter rows are hidden. getInformation shows how gradeType
     * can override the inviter row afterwards.
     */
    private boolean isLV=false;
    @Override
    protected void setView() {
        setContentView(R.layout.activity_person);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a memberId extra this is 0, and both tabs and the profile request are then made
        // for member "0".
        memberId = getIntent().getIntExtra("memberId", 0);
        //是否是一级人物，一级人物不展示收益
        isLV = getIntent().getBooleanExtra("isLV",false);
        // The first argument picks what the page loads: 0 for the promotion list, anything else
        // for the collection list.
        fragments.add(PersonFragment.newInstance(0,memberId));
        fragments.add(PersonFragment.newInstance(1,memberId));
        // The views are used right after super.onCreate, so they must already be bound by then;
        // otherwise mVp is null here.
        mVp.setAdapter(new PersonAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
        // With two pages, a limit of 1 keeps both alive, so switching tabs does not rebuild the
        // other list.
        mVp.setOffscreenPageLimit(1);//缓存页面
        // Forces the first tab to be selected and redrawn if the tab layout starts on another one.
        if (mTab.getCurrentTab() != 0) {
            mTab.setCurrentTab(0);
            mTab.notifyDataSetChanged();
        }
        // The weixin copy button gets its listener here rather than through onClick. It copies the
        // raw value, not the text shown in mTvWX after Arith.getHideMobile.
        mTvCopyWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPersonBean!=null && !TextUtils.isEmpty(mPersonBean.getWeixin())) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText(null, mPersonBean.getWeixin()));
                    TToast.showShort(context,"复制成功！");
                }
            }
        });
        getInformation(memberId+"");
    }



    /**
     * Only onSuccess is handled. If parsing throws, mPersonBean keeps its previous value (null on
     * the first load), and the header stays unfilled.
     */
    private void getInformation(String memberId) {
        HttpUtils.getInstance().getInformation(memberId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    mPersonBean = JsonUtil.toBean(result, "info", PersonBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mPersonBean == null) {
                    return;
                }
                LoadImage.loadRemoteCircleImg(context, mIvHead, mPersonBean.getAvatar());
                mTvName.setText(mPersonBean.getMemberName());
                mTvIdentity.setText(mPersonBean.getIdentity());
                mTvMemberGrade.setText(mPersonBean.getMemberGrade());
                mTvTotalIncome.setText("累计收益： "+mPersonBean.getTotalIncome()+"元");
                // isLV is applied after the text is set, so the income row is filled even when it
                // is hidden.
                mTvTotalIncome.setVisibility(isLV?View.GONE:View.VISIBLE);
                // The label depends on memberGradeType: above 0 gives the upgrade-time label,
                // otherwise the join-time label. The value is read as epoch milliseconds and
                // printed as yyyy.MM.dd in the default time zone, so 1577836800000 prints as
                // 2020.01.01 at UTC+8.
                mTvJoinTime.setText(String.format("%s：%s",mPersonBean.getMemberGradeType()>0?"升级时间":"加入时间",new SimpleDateFormat("yyyy.MM.dd").format(new Date(mPersonBean.getJoinTime()))));
                mTvPeople.setText("邀请人："+mPersonBean.getInviteMember());
                mTvPeople.setVisibility(isLV?View.GONE:View.VISIBLE);
                // An empty or missing contact shows 暂无, and the next line hides the copy button,
                // so that button only appears when there is a number to copy.
                mTvContact.setText("联系电话："+(!TextUtils.isEmpty(mPersonBean.getContact())?Arith.getHideMobile(mPersonBean.getContact()):"暂无"));
                mTvCopy.setVisibility(!TextUtils.isEmpty(mPersonBean.getContact())?View.VISIBLE:View.GONE);
                mTvWX.setText("微信号："+(!TextUtils.isEmpty(mPersonBean.getWeixin())?Arith.getHideMobile(mPersonBean.getWeixin()):"暂无"));
                mTvCopyWX.setVisibility(!TextUtils.isEmpty(mPersonBean.getWeixin())?View.VISIBLE:View.GONE);

                // This runs after the isLV rules and can override them. With isLV true and
                // gradeType 2, the inviter row hidden above is shown again. gradeType 1 hides it
                // even when isLV is false. Any other gradeType leaves the earlier settings
                // unchanged.
                switch (mPersonBean.getGradeType()){
                    case 1:
                        mTvPeople.setVisibility(View.GONE);
                        mLlWX.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        mTvPeople.setVisibility(View.VISIBLE);
                        mLlContact.setVisibility(View.GONE);
                        mLlWX.setVisibility(View.GONE);
                        break;


                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * getCount follows the fragments list while getPageTitle indexes titles, so both must have the
     * same length or a title lookup goes out of range.
     */
    public class PersonAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;
        public PersonAdapter(FragmentManager fm, List<Fragment> fragments,String[] titles) {
            super(fm);
            this.fragments=fragments;
            this.titles=titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }


    /**
     * Receives the clicks wired in the view binder and tells them apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.iv_head_person:
                if (mPersonBean != null) {
                    // The list is cleared first so repeated taps don't grow it; the dialog gets
                    // only the current avatar, at index 0.
                    imgList.clear();
                    imgList.add(mPersonBean.getAvatar());
                    new ClickBigImageDialog(context,imgList,0).show();
                }
                break;
            case R.id.tv_copy:
                // Copies the raw contact value, not the text shown in mTvContact.
                if (mPersonBean!=null && !TextUtils.isEmpty(mPersonBean.getContact())) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, mPersonBean.getContact());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    TToast.showShort(context,"复制成功！");
                }

                break;
            default:
                break;
        }

    }


}
