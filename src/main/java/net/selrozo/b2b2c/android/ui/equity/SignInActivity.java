/*
 * Shows the daily sign-in screen: a horizontal row of day entries, the consecutive-days count, the
 * equity balance, three banners and a block of sections built by the home-page helpers. onCreate
 * starts three asynchronous POSTs, and each callback first checks that a bound view is still
 * non-null, so a response arriving after unbind is dropped. getSignInData fills mSignInList and
 * isSignIn, which the main button later reads: with isSignIn 0 a tap posts a sign-in through
 * signIn, otherwise it opens EquityActivity. signIn re-marks the signed days from the returned
 * count, updates the texts and opens a lottery or equity dialog depending on the reward type.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RTextView;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SignInAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.EquityBanner;
import net.selrozo.b2b2c.android.bean.SignIn;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SignInEquityDialog;
import net.selrozo.b2b2c.android.ui.dialog.SignInLotteryDialog;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.ui.vip.LuckDrawActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class SignInActivity extends BaseActivity {
    /**
     * These view fields are assigned and cleared by SignInActivity$$ViewBinder, which is why the
     * callbacks test one of them for null.
     */
    RecyclerView mSignInRv;
    TextView mSignInDays;
    TextView mTitleTv;
    TextView mEquityTv;
    RTextView mSignInBtn;
    ImageView mBannerOne;
    ImageView mBannerTwo;
    ImageView mBannerThree;
    AddViewLinearLayout mContainer;
    /**
     * Day entries from the server; null until getSignInData gets a list, and the adapter, scroll
     * and the main button all depend on it.
     */
    private List<SignIn> mSignInList;
    private SignInAdapter mSignInAdapter;
    private List<EquityBanner> mBannerList;
    /**
     * Set to 1 from the server's signIn flag or after signIn succeeds; 0, the default, makes the
     * main button post a sign-in.
     */
    private int isSignIn;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.white)
                .titleBarMarginTop(rlHeader)
                .init();
        setCommonHeader("签到");
        ivShare.setVisibility(View.VISIBLE);
        // initView has to run first so that mSignInAdapter exists when the sign-in response calls
        // setNewData; the three requests then finish in any order.
        initView();
        getSignInData();
        getBanner();
        getTemplate();
    }

    private void initView() {
        // Items lay out left to right; the transparent divider adds only spacing.
        mSignInRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSignInRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp6)
                .colorResId(android.R.color.transparent)
                .build());
        // mSignInList is still null here; the list reaches the adapter later through setNewData.
        mSignInAdapter = new SignInAdapter(mSignInList);
        mSignInRv.setAdapter(mSignInAdapter);
        // Only entries of type 2 that are already marked signed open the lottery screen, passing
        // the reward as the lottery id; taps on other days do nothing.
        mSignInAdapter.setOnItemClickListener((adapter, view, position) -> {
            SignIn signIn = mSignInList.get(position);
            if (signIn.type == 2) {
                if (signIn.isSign) {
                    startActivity(new Intent(this, LuckDrawActivity.class)
                            .putExtra("lotteryId", String.valueOf(signIn.reward)));
                }
            }
        });
    }

    private void getEquityData() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/asset", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mEquityTv == null) {
                    return;
                }
                // The amount is written to mTitleTv as plain text with trailing zeros kept, e.g.
                // 12.50 shows as 12.50, and a missing field leaves the text unchanged.
                BigDecimal equityAmount = JsonUtil.toBean(result, "equityAmount", BigDecimal.class);
                if (equityAmount == null) {
                    return;
                }
                mTitleTv.setText(equityAmount.toPlainString());
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void getSignInData() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/get/sign", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mSignInDays == null) {
                    return;
                }
                // checkInDays is the streak length, and the loop below marks the first checkInDays
                // entries as signed, e.g. 3 marks indexes 0, 1 and 2.
                int checkInDays = JsonUtil.toInteger(result, "checkInDays");
                isSignIn = JsonUtil.toInteger(result, "signIn");
                mSignInList = JsonUtil.toBean(result, "signSettingList", new TypeToken<List<SignIn>>() {
                }.getType());
                // Stops before touching the views when the list is missing; mSignInList stays
                // null, so the main button keeps ignoring taps.
                if (mSignInList == null) {
                    return;
                }
                for (int i = 0; i < checkInDays; i++) {
                    mSignInList.get(i).isSign = true;
                }
                mSignInDays.setText(Html.fromHtml(String.format("您已经连续签到<font color=\"#FF4A42\">%s</font>天", checkInDays)));
                mSignInAdapter.setNewData(mSignInList);
                scroll(checkInDays);
                // When the member is already signed in, the balance is fetched and the label and
                // button switch to their signed-in texts.
                if (isSignIn == 1) {
                    getEquityData();
                    mEquityTv.setText("我的权益金");
                    mSignInBtn.setText("赚权益金");
                }
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void getBanner() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("type", "2");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/equity/check/config", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mBannerOne == null) {
                    return;
                }
                // A parse failure, a null list or a list with fewer than three entries throws
                // inside this try and is only printed; banners loaded before the failure stay
                // shown.
                try {
                    mBannerList = JsonUtil.toBean(result, "equityCheckConfigList", new TypeToken<List<EquityBanner>>() {
                    }.getType());
                    LoadImage.loadRemoteImg(SignInActivity.this, mBannerOne, mBannerList.get(0).imageSrc);
                    LoadImage.loadRemoteImg(SignInActivity.this, mBannerTwo, mBannerList.get(1).imageSrc);
                    LoadImage.loadRemoteImg(SignInActivity.this, mBannerThree, mBannerList.get(2).imageSrc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, params);
    }

    private void getTemplate() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/get/signTask", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mContainer == null) {
                    return;
                }
                List<ApiSpecialItem> specialItemList = JsonUtil.toBean(result, "apiSpecialItemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                // Sections are built only for a non-empty list: the helper is constructed over
                // mContainer and passed with the items to indgeJump.
                if (specialItemList != null && !specialItemList.isEmpty()) {
                    HomeShowViewHelper showViewHelper = new HomeShowViewHelper(SignInActivity.this, mContainer, null);
                    HomeLoadDataHelper.indgeJump(showViewHelper, specialItemList, false, null);
                }

            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void signIn() {
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/sign/add", new BeanCallback<SignIn>() {
            @Override
            public void response(SignIn signIn) {
                // Returns before dismissing the progress dialog when the activity has been
                // unbound.
                if (mEquityTv == null) {
                    return;
                }
                dismissProgressDialog();
                int checkInDays = signIn.checkInDays;
                mSignInDays.setText(Html.fromHtml(String.format("您已经连续签到<font color=\"#FF4A42\">%s</font>天", checkInDays)));
                // All flags are cleared first, so a streak that shrank, e.g. from 5 to 1, leaves
                // only index 0 marked.
                for (SignIn sign : mSignInList) {
                    sign.isSign = false;
                }
                for (int i = 0; i < checkInDays; i++) {
                    mSignInList.get(i).isSign = true;
                }
                mSignInAdapter.notifyDataSetChanged();
                scroll(checkInDays);
                mEquityTv.setText("我的权益金");
                mSignInBtn.setText("赚权益金");
                isSignIn = 1;
                // Trailing zeros are stripped before display, e.g. 12.50 shows as 12.5 and 10.00
                // as 10.
                mTitleTv.setText(signIn.equityAmount.stripTrailingZeros().toPlainString());
                // A type 2 reward opens the lottery dialog with the streak and the reward as a
                // string; any other type opens the equity dialog with the reward.
                if (signIn.type == 2) {
                    new XPopup.Builder(SignInActivity.this)
                            .asCustom(new SignInLotteryDialog(SignInActivity.this, checkInDays, String.valueOf(signIn.reward)))
                            .show();
                } else {
                    new XPopup.Builder(SignInActivity.this)
                            .asCustom(new SignInEquityDialog(SignInActivity.this, signIn.reward))
                            .show();
                }
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void scroll(int checkInDays) {
        // The scroll runs 500 ms later, and the view is checked again because the activity may
        // have been unbound by then.
        mSignInRv.postDelayed(() -> {
            if (mSignInRv == null) {
                return;
            }
            // With 3 signed days out of 7 entries this scrolls to position 4; with 7 or more it
            // scrolls to position 7, the list size.
            if (checkInDays < mSignInList.size()) {
                mSignInRv.smoothScrollToPosition(checkInDays + 1);
            } else {
                mSignInRv.smoothScrollToPosition(mSignInList.size());
            }
        }, 500);
    }

    /**
     * Shared by the rule link, the share view and the main button through the binder, with the
     * view id selecting the action.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_rule:
                startActivity(new Intent(this, SignInRuleActivity.class));
                break;

            case R.id.share:
                // The share link carries the member id as a query parameter.
                String url = "https://api.mall.example/wap/tmpl/member/equity/equitySign.html?memberId=" + application.getMemberID();
                UMImage umImage = new UMImage(this, R.drawable.sign_in_share);
                new ShareDialog(this, "我在这里没花钱就拿到了好多东西，省了好多钱！", "示例商城，精品会员制商城，不赚差价 省心省时间", url, umImage, null).show();
                break;

            case R.id.sign_in_btn:
                // Taps that arrive before the sign-in data are ignored, so signIn never runs while
                // mSignInList is null.
                if (mSignInList == null) {
                    return;
                }
                if (isSignIn == 0) {
                    signIn();
                } else {
                    startActivity(new Intent(this, EquityActivity.class));
                }
                break;
        }
    }

    /**
     * Each banner id maps to the entry at the same index in mBannerList; a missing list or entry
     * throws and is caught, so that tap does nothing.
     */
    void onBannerClick(View view) {
        try {
            String dataType = null;
            String dataValue = null;
            switch (view.getId()) {
                case R.id.sign_in_banner1:
                    EquityBanner equityBanner1 = mBannerList.get(0);
                    dataType = equityBanner1.dataType;
                    dataValue = equityBanner1.dataValue;
                    break;

                case R.id.sign_in_banner2:
                    EquityBanner equityBanner2 = mBannerList.get(1);
                    dataType = equityBanner2.dataType;
                    dataValue = equityBanner2.dataValue;
                    break;

                case R.id.sign_in_banner3:
                    EquityBanner equityBanner3 = mBannerList.get(2);
                    dataType = equityBanner3.dataType;
                    dataValue = equityBanner3.dataValue;
                    break;
            }
            HomeLoadDataHelper.doClick(this, dataType, dataValue, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
