/*
 * Shows the membership purchase screen. It loads the member's card info when logged in, then the
 * list of purchasable cards, which it shows in a three-column grid with two fixed extra entries,
 * preselecting the member's current card type. getData drives loading and runs again after a trial
 * is granted or when a matching EventBus event arrives. Member info must land in mVipInfo before
 * the card list is parsed so parseData can pick the default selection. Buy buttons turn the
 * selection into flags carried by a sticky VipBuyEvent to VipPayActivity, and the bottom buy
 * button fades in once the inline one scrolls past the top.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.adapter.VipTypeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BuyVipTypeBean;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyVipActivity extends BaseActivity {

    /**
     * View fields are assigned by BuyVipActivity$$ViewBinder and set back to null by its unbind.
     */
    ImageView mVipMemberBg;
    TextView mMemberPhoneTv;
    TextView mVipStatusTv;
    ImageView mMemberHeadImg;
    RecyclerView mVipTypeRv;
    TextView mProbationBtn;
    TextView mBuyBtn;
    TextView mBuyBottomBtn;
    NestedScrollView mScrollView;

    private CustomProgressDialog mLoadingDialog;
    /**
     * Grid entries in display order; onItemClick reads it by adapter position, so its indexes must
     * match the positions the adapter shows.
     */
    private List<BuyVipTypeBean> mData = new ArrayList<>();
    private VipMemberInfo mVipInfo;
    private VipTypeAdapter mVipAdapter;
    /**
     * Index in mData of the entry whose isSelected is true, so a new click can clear it.
     */
    private int lastPosition = 0;
    /**
     * Card the buy buttons act on; set in parseData and onItemClick, and read without a null check
     * in buy.
     */
    private BuyVipTypeBean mSelectedVipTypeBean;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_buy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so the two @Subscribe methods
        // below only receive events while the activity exists.
        EventBus.getDefault().register(this);
        // getData's network responses end in parseData, which needs mVipAdapter from initView, so
        // this order relies on those responses arriving after initView has returned.
        getData();
        initView();
    }

    @Subscribe
    public void onVipEvent(String cardId) {
        // Only the exact string "vipCard" reloads; any other String event is ignored.
        if (cardId.equals("vipCard")) {
            getData();
        }
    }

    @Subscribe
    public void onEvent(Integer cardId) {
        // The Integer is unboxed for the comparison, and only 1000 triggers a reload.
        if (cardId == 1000) {
            getData();
        }
    }

    private void initView() {
        mLoadingDialog = CustomProgressDialog.createDialog(this);
        mVipAdapter = new VipTypeAdapter(this);
        mVipAdapter.setOnItemClickListener(mOnItemClickListener);
        mVipTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        int dimension = getResources().getDimensionPixelSize(R.dimen.dp10);
        mVipTypeRv.addItemDecoration(new GridItemDecoration(dimension));
        // Nested scrolling is off so the grid scrolls as part of the NestedScrollView instead of
        // handling scroll gestures itself.
        mVipTypeRv.setNestedScrollingEnabled(false);
        mVipTypeRv.setAdapter(mVipAdapter);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocationInWindow fills [x, y]; y <= 0 means the inline buy button's top has
                // reached or passed the window's top edge. Example: scrolling until y = -20 fades
                // the bottom button in, and scrolling back to y = 150 fades it out.
                int[] location = new int[2];
                mBuyBtn.getLocationInWindow(location);
                if (location[1] <= 0) {
                    // The visibility checks make the 300 ms fade run only when the state flips,
                    // not on every scroll callback.
                    if (mBuyBottomBtn.getVisibility() == View.GONE) {
                        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                        animation.setDuration(300);
                        mBuyBottomBtn.startAnimation(animation);

                        mBuyBottomBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBuyBottomBtn.getVisibility() == View.VISIBLE) {
                        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                        animation.setDuration(300);
                        mBuyBottomBtn.startAnimation(animation);

                        mBuyBottomBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getData() {
        if (ShopHelper.isLogin()) {
            LoadImage.loadRemoteCircleImg(this, mMemberHeadImg, application.getAvatar());
            // Shows the phone number, or the member name when the phone is null or empty.
            mMemberPhoneTv.setText(TextUtils.isEmpty(application.getMemberPhone()) ? application.getMemberName() : application.getMemberPhone());

            // All three buttons stay disabled until parseData has a card list, so buy and
            // probation cannot run before mSelectedVipTypeBean is set.
            mProbationBtn.setEnabled(false);
            mBuyBtn.setEnabled(false);
            mBuyBottomBtn.setEnabled(false);

            // The callback stores the info, updates the header, and only then requests the card
            // list, so parseData sees the fresh mVipInfo.
            ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
                @Override
                public void getMemberInfo(VipMemberInfo vipMemberInfo) {
                    mVipInfo = vipMemberInfo;
                    setVipStatus();
                    getCardList();
                }

                @Override
                public void showVipProbationDialog() {

                }
            });
        } else {
            // The logged-out branch leaves mVipInfo as it was and loads the card list without
            // disabling the buttons.
            mVipMemberBg.setImageResource(R.drawable.buy_vip_not_vip_bg);
            mMemberPhoneTv.setText("登录/注册");
            mVipStatusTv.setTextColor(Color.parseColor("#666666"));
            mMemberPhoneTv.setTextColor(Color.parseColor("#666666"));

            getCardList();
        }
    }

    private void getCardList() {
        OkHttpUtil.postAsyn(this, "https://api.store.example/api/vipCard/new/vipCardList", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Gson maps the response body onto VipPriceInfo; parseData returns early if the
                // result is null.
                VipPriceInfo priceInfo = new Gson().fromJson(data, VipPriceInfo.class);
                parseData(priceInfo);
            }
        });
    }

    private void setVipStatus() {
        if (mVipInfo == null || mVipStatusTv == null) {
            return;
        }
        String exTime = mVipInfo.getCardExpirationTime();
        // Only the text before the first space is shown. For an expiry string "A B" this gives
        // "A"; a string with no space is shown whole.
        String[] time = exTime.split(" ");
        // Any card type id other than 0 to 4 leaves the header unchanged. Case 3 keeps whatever
        // text colors were set before.
        switch (mVipInfo.getCardTypeId()) {
            case 0:
                mVipMemberBg.setImageResource(R.drawable.buy_vip_not_vip_bg);
                mVipStatusTv.setText("您还不是会员哦，开通会员即可尊享会员价购物");
                mVipStatusTv.setTextColor(Color.parseColor("#666666"));
                mMemberPhoneTv.setTextColor(Color.parseColor("#666666"));
                // The trial button appears only when the member's probation state is 0 and
                // MainFragmentManager.newPackage.sevenVip is 1.
                if (mVipInfo.getProbationState() == 0 && MainFragmentManager.newPackage.sevenVip == 1) {
                    showProbation(true);
                } else {
                    showProbation(false);
                }
                break;
            case 1:
            case 2:
                showProbation(false);
                mVipStatusTv.setTextColor(Color.parseColor("#747678"));
                mMemberPhoneTv.setTextColor(Color.parseColor("#747678"));
                mVipMemberBg.setImageResource(R.drawable.buy_vip_white_vip_bg);
                mVipStatusTv.setText("会员有效期至" + time[0]);
                break;
            case 3:
                showProbation(false);
                mVipMemberBg.setImageResource(R.drawable.buy_vip_white_vip_bg);
                mVipStatusTv.setText("会员有效期至" + time[0]);
                break;
            case 4:
                showProbation(false);
                mVipMemberBg.setImageResource(R.drawable.buy_vip_red_vip_bg);
                mVipStatusTv.setText("会员有效期至" + time[0]);
                mVipStatusTv.setTextColor(Color.parseColor("#ED9191"));
                mMemberPhoneTv.setTextColor(Color.parseColor("#ED9191"));
                break;
        }
    }

    /**
     * Hiding or showing the trial button also swaps the inline buy button between two background
     * drawables.
     */
    private void showProbation(boolean flag) {
        if (!flag) {
            mProbationBtn.setVisibility(View.GONE);
            mBuyBtn.setBackground(getResources().getDrawable(R.drawable.buy_vip_btn_bg));
        } else {
            mProbationBtn.setVisibility(View.VISIBLE);
            mBuyBtn.setBackground(getResources().getDrawable(R.drawable.buy_vip_btn_bg_min));
        }
    }

    private void parseData(VipPriceInfo priceInfo) {
        if (priceInfo == null || mVipTypeRv == null) {
            return;
        }
        // Rebuilds the list from fresh beans, so no isSelected flag survives from an earlier load.
        mData.clear();
        mProbationBtn.setEnabled(true);
        mBuyBtn.setEnabled(true);
        mBuyBottomBtn.setEnabled(true);
        // White cards are added before red ones, followed by the exchange entry (cardTypeId -1)
        // and the placeholder entry (cardTypeId 3). Because of these two, mData.get(0) below
        // always exists.
        for (VipPriceInfo.PriceInfo data : priceInfo.whiteCard) {
            addData(data);
        }
        for (VipPriceInfo.PriceInfo data : priceInfo.redCard) {
            addData(data);
        }
        mData.add(new BuyVipTypeBean("会员卡兑换", "CDKey", "兑换会员", R.drawable.buy_vip_type_exchange, -1));
        mData.add(new BuyVipTypeBean("黑卡", "", "敬请期待", R.drawable.buy_vip_type_black, 3));

        BuyVipTypeBean mData0 = mData.get(0);
        mData0.isSelected = true;
        mSelectedVipTypeBean = mData0;
        lastPosition = 0;
        // The first entry whose cardTypeId equals the member's replaces entry 0 as the selection,
        // unless the member's id is 3. Example: member id 4, two white cards and one red gives
        // [white, white, red, exchange, placeholder] and selects index 2. For member id 0,
        // normally nothing matches and index 0 stays selected.
        if (mVipInfo != null) {
            for (int i = 0; i < mData.size(); i++) {
                BuyVipTypeBean data = mData.get(i);
                if (mVipInfo != null && mVipInfo.getCardTypeId() != 3) {
                    if (data.cardTypeId == mVipInfo.getCardTypeId()) {
                        mData0.isSelected = false;
                        data.isSelected = true;
                        lastPosition = i;
                        mSelectedVipTypeBean = data;
                        break;
                    }
                }
            }
        }
        mVipAdapter.notifyDataSetChanged();
    }

    /**
     * Converts one priced card into a grid bean. The label is set only for type 1, 2 or 3 combined
     * with cardTypeId 2 or 4; other combinations leave it unset.
     */
    private void addData(VipPriceInfo.PriceInfo data) {
        BuyVipTypeBean bean = new BuyVipTypeBean();
        bean.cardTypeId = data.cardTypeId;
        bean.cardId = data.cardId;
        bean.price = ShopHelper.getPriceString(data.cardPrice);
        bean.day = data.validityDay + "天会员";
        switch (data.type) {
            case 1:
                if (data.cardTypeId == 2) {
                    bean.type = "白卡一天";
                } else if (data.cardTypeId == 4) {
                    bean.type = "红卡一天";
                }
                break;
            case 2:
                if (data.cardTypeId == 2) {
                    bean.type = "白卡一月";
                } else if (data.cardTypeId == 4) {
                    bean.type = "红卡一月";
                }
                break;
            case 3:
                if (data.cardTypeId == 2) {
                    bean.type = "白卡一年";
                } else if (data.cardTypeId == 4) {
                    bean.type = "红卡一年";
                }
                break;
        }

        switch (data.cardTypeId) {
            case 2:
                bean.drawable = R.drawable.buy_vip_type_white;
                break;
            case 3:
                bean.drawable = R.drawable.buy_vip_type_black;
                break;
            case 4:
                bean.drawable = R.drawable.buy_vip_type_red;
                break;
        }

        // Each added card resets both buttons to the purchase label, undoing an exchange label
        // left by an earlier selection.
        mBuyBtn.setText("立即购买");
        mBuyBottomBtn.setText("立即购买");
        mData.add(bean);
    }

    private RRecyclerAdapter.OnItemClickListener mOnItemClickListener = new RRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View parent, int position) {
            // Entries with cardTypeId 3 only show a toast and leave the selection unchanged.
            BuyVipTypeBean bean = mData.get(position);
            if (bean.cardTypeId == 3) {
                TToast.showShort(BuyVipActivity.this, "黑卡将有更强大权益，开发中，敬请期待");
                return;
            }
            // A negative cardTypeId, which only the exchange entry has, switches both buttons to
            // the exchange label.
            mBuyBtn.setText(bean.cardTypeId < 0 ? "立即兑换" : "立即购买");
            mBuyBottomBtn.setText(bean.cardTypeId >= 0 ? "立即购买" : "立即兑换");

            // The old entry is cleared before the new one is set, so tapping the already-selected
            // position leaves it selected.
            mData.get(lastPosition).isSelected = false;
            mVipAdapter.notifyItemChanged(lastPosition);

            bean.isSelected = true;
            mSelectedVipTypeBean = bean;
            lastPosition = position;
            mVipAdapter.notifyItemChanged(position);
        }
    };

    private void buy() {
        // Without member info nothing happens. This is the case after a logged-out load.
        if (mVipInfo == null) {
            return;
        }
        // The exchange entry opens GetVipActivity instead of the payment flow.
        if (mSelectedVipTypeBean.cardTypeId == -1) {
            startActivity(new Intent(this, GetVipActivity.class));
            return;
        }
        int buyFlag = 0;
        int buyType = 0;
        int upgradeFlag = 0;
        // Combines the member's card type with the selected one into three flags that start at 0.
        // Member 0 picking 4 gives buyFlag 1. Member 1 or 2 picking 2 gives buyType 1, and picking
        // 4 gives buyType 2 with upgradeFlag 1. Member 4 picking 4 gives buyFlag 1 and buyType 1.
        // Member 3 picking 2 or 4, and member 4 picking 2, stop with a toast.
        switch (mVipInfo.getCardTypeId()) {
            case 0:
                if (mSelectedVipTypeBean.cardTypeId == 4) {
                    buyFlag = 1;
                }
                break;
            case 1:
            case 2:
                if (mSelectedVipTypeBean.cardTypeId == 2) {
                    buyType = 1;
                } else if (mSelectedVipTypeBean.cardTypeId == 4) {
                    buyType = 2;
                    upgradeFlag = 1;
                }
                break;
            case 3:
                if (mSelectedVipTypeBean.cardTypeId == 2 || mSelectedVipTypeBean.cardTypeId == 4) {
                    TToast.showShort(this, "您已经是黑卡会员，享有全部会员权限");
                    return;
                }
                break;
            case 4:
                if (mSelectedVipTypeBean.cardTypeId == 2) {
                    TToast.showShort(this, "您已经是红卡会员，享有全部会员权限");
                    return;
                } else if (mSelectedVipTypeBean.cardTypeId == 4) {
                    buyFlag = 1;
                    buyType = 1;
                }
                break;
        }
        // The event is posted sticky after starting VipPayActivity. EventBus keeps the last sticky
        // event, so a subscriber registering afterwards still receives it.
        startActivity(new Intent(this, VipPayActivity.class));
        VipBuyEvent event = new VipBuyEvent(buyFlag, buyType, upgradeFlag);
        event.cardId = mSelectedVipTypeBean.cardId;
        EventBus.getDefault().postSticky(event);
    }

    private void probation() {
        // The loading dialog is dismissed on both outcomes. Only success reloads, so the screen
        // picks up the new trial state.
        mLoadingDialog.show();
        ApiHelper.postVipCardTryout(application, this, new ApiHelper.HttpTryoutCallback() {
            @Override
            public void success() {
                mLoadingDialog.dismiss();
                getData();
            }

            @Override
            public void fail() {
                mLoadingDialog.dismiss();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_vip_back:
                finish();
                break;
            case R.id.buy_vip_member_bg:
                // A logged-in tap on the member background does nothing further here.
                if (ShopHelper.isLogin(this)) {

                }
                break;
            case R.id.buy_vip_probation_btn:
                if (ShopHelper.isLogin(this)) {
                    probation();
                }
                break;
            case R.id.buy_vip_btn:
            case R.id.buy_vip_bottom_btn:
                if (ShopHelper.isLogin(this)) {
                    buy();
                }
                break;
            // The agreement screen opens without a login check, unlike the action buttons.
            case R.id.buy_vip_agreement_bg:
                startActivity(new Intent(this, VipAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
