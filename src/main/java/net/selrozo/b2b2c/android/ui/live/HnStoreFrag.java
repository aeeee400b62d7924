/*
 * Shows one account either as an anchor, from user data, or as a store supplier, from order
 * profile data; mIsSupplierPage picks which. User info comes through HnMineFragmentBiz into
 * requestSuccess, and the order profile comes through requestSupplierData; each reply stores its
 * data and calls dealUi to redraw the current mode. Each user info reply also fetches the
 * certification state that sets the iv_apply icon. onResume and pull-to-refresh both send these
 * requests again. onViewClicked ignores taps until user info has loaded, and it flips the mode
 * only for a certified store with a paid deposit and an open shop.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginBean;
import com.hn.library.model.HnLoginModel;
import com.hn.library.model.HnSupplierBean;
import com.hn.library.model.HnSupplierModel;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnLogUtils;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.ui.FreightSetAct;
import com.loopj.android.http.RequestParams;

import net.selrozo.b2b2c.android.biz.HnMineFragmentBiz;
import net.selrozo.b2b2c.android.model.HnShopCertificationModel;
import net.selrozo.b2b2c.android.ui.live.withdraw.HnWithDrawWriteActivity;

public class HnStoreFrag extends BaseFragment implements BaseRequestStateListener {


    /**
     * Assigned directly by HnStoreFrag$$ViewBinder and nulled again in its unbind.
     */
    LinearLayout llHeadBg;
    FrescoImageView mIvIco;
    TextView mTvName;
    TextView mTvId;
    RelativeLayout rlTop;
    ImageView ivApply;
    LinearLayout llName;
    TextView tvWithdraw;
    TextView tvWithdrawMoney;
    View vLine;
    TextView tvTodayIncome;
    TextView tvTotalIncome;
    TextView tvCommissionIncome;
    CardView rlHead;
    TextView tvFans;
    TextView tvInvite;
    TextView tvPromotion;
    CardView cdPromotion;
    TextView tvOpenLive;
    TextView tvMyTeaser;
    TextView tvMyLive;
    NestedScrollView mScroll;
    PtrClassicFrameLayout mRefresh;
    View statusBarView;
    LinearLayout llFans;
    LinearLayout llInvite;
    LinearLayout llPromotion;
    LinearLayout llOpenLive;
    LinearLayout llMyTeaser;
    LinearLayout llMyLive;
    CardView cdOrder;
    CardView cdUtils;
    CardView cdLive;
    TextView mTvMargin;//保证金
    TextView mTvMarginMoney;//保证金金额
    LinearLayout mLLBuyer;
    TextView mTvShopWaitPay;
    RelativeLayout mRlPay;
    TextView mTvShopWaitDeliver;
    RelativeLayout mRlDeliver;
    TextView mTvShopWaitGet;
    RelativeLayout mRlGet;
    TextView mTvShopGoods;
    TextView mTvRefundNum;
    RelativeLayout mRlRefund;
    LinearLayout llUtils1;
    LinearLayout llUtils2;
    LinearLayout llUtils3;
    LinearLayout llUtils4;
    LinearLayout llUtils5;
    LinearLayout llUtils6;
    LinearLayout llUtils7;
    TextView tvTodayIncomeS;
    TextView tvTotalIncomeS;
    TextView tvCommissionIncomeS;
    TextView mTvPayNum;
    TextView mTvDeliverNum;
    TextView mTvGetNum;

    /**
     * Latest user data that carried a non-null user id. While it is null, onViewClicked ignores
     * every tap and updateAnchorUI draws nothing.
     */
    private HnLoginBean result;
    private BaseActivity mActivity;
    private HnMineFragmentBiz mHnMineFragmentBiz;
    /**
     * Cached copy of the STORE_STATE preference, re-read in onResume and on each iv_apply tap;
     * only "1" lets the mode switch.
     */
    private String state = "1";    // 默认是开启
    /**
     * Certification status set by getStoreAutState. It is reset to "Z" when the reply carries no
     * record or no status, and only "Y" counts as certified.
     */
    private String mStoreAutState = "Z";


    /**
     * This is not reset when the certification reply has no record, so it keeps the last value
     * seen.
     */
    private String mDepositState = "0";//保证金的状态 0没有交保证金 1是保证金以交


    /**
     * Order profile data, null until requestSupplierData succeeds. While it is null, the supplier
     * redraw, the refund row and the icon cache update are all skipped.
     */
    private HnSupplierBean mSupplierbean;
    /**
     * Starts false, so the anchor view is drawn first; only the iv_apply tap changes it.
     */
    private boolean mIsSupplierPage = false;


    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.frag_store;
    }

    @Override
    public void initImmersionBar() {
        // Darkens the status bar text and passes statusBarView as the status bar placeholder, so
        // that field must already be bound.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).statusBarView(statusBarView).init();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast fails unless the host activity is a BaseActivity. mActivity is later used to
        // open every screen reached from onViewClicked.
        mActivity = (BaseActivity) getActivity();
        mHnMineFragmentBiz = new HnMineFragmentBiz(mActivity);
        // Registering this fragment sends the biz results to requestSuccess and requestFail, keyed
        // by request code.
        mHnMineFragmentBiz.setBaseRequestStateListener(this);
    }


    @Override
    protected void initData() {
        // User info is requested here at setup and again in onResume, so the first show can send
        // it twice.
        mHnMineFragmentBiz.requestToUserInfo();
        mRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);// 下拉刷新 / 释放后 获取数据 是否显示下拉头
        mRefresh.disableWhenHorizontalMove(true); // 横向滑动时不触发下拉
        // onRefreshBegin ends the refresh animation at once and lets the replies redraw later, so
        // the header closes before data arrives. onLoadMoreBegin only ends the animation.
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (mRefresh != null) {
                    mRefresh.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mRefresh != null) {
                    mRefresh.refreshComplete();
                }
                if (mHnMineFragmentBiz != null) {
                    mHnMineFragmentBiz.requestToUserInfo();
                    mHnMineFragmentBiz.requestToOrderInfo();
                    requestSupplierData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-out user triggers no request, so the screen keeps whatever it last showed.
        if (!HnUtils.isInLoginStatus()) {
            return;
        }
        // The biz exists only after initView has run, so the requests are sent only once it
        // exists.
        if (mHnMineFragmentBiz != null) {
            state = HnPrefUtils.getString("STORE_STATE", "1");
            mHnMineFragmentBiz.requestToUserInfo();
            mHnMineFragmentBiz.requestToOrderInfo();
            requestSupplierData();
        }
    }


    @Override
    public void requesting() {

    }

    @Override
    public void requestSuccess(String requestCode, String message, Object result) {
        // Only a reply with a non-null user id replaces result; a reply without one leaves the
        // previous data on screen. The certification request is sent after the redraw, so the icon
        // dealUi sets may be replaced when that request returns.
        if (TextUtils.equals(requestCode, "user_info")) {
            HnLoginModel model = (HnLoginModel) result;
            if (model != null && model.getD() != null) {
                if (model.getD().getUser_id() != null) {
                    this.result = model.getD();
                    dealUi();
                    getStoreAutState();
                }
            }
        } else if ("save_store_icon".equals(requestCode)) {
            // The result here is the new icon key, used directly as an image URI. It is also
            // written into the cached store, so a later updateSupplierUI shows the new icon rather
            // than the old one.
            String key = (String) result;
            HnLogUtils.i(TAG, "key：" + key);
            if (!TextUtils.isEmpty(key)) {
                mIvIco.setImageURI(key);
                if (mSupplierbean!=null){
                    mSupplierbean.getStore().setIcon(key);
                }
            }
        }
    }

    @Override
    public void requestFail(String requestCode, int status, String errorInfo) {
        // Every failed biz request shows its error text, whatever its request code.
        HnToastUtils.showToastShort(errorInfo);
    }

    /**
     * 获取店铺认证状态
     */
    private void getStoreAutState() {
        // Runs after each accepted user info reply. hnSuccess returns early once the activity is
        // finishing or gone, so no view is touched then.
        HnHttpUtils.postRequest("/shop/certification/detail", new RequestParams(), TAG, new HnResponseHandler<HnShopCertificationModel>(HnShopCertificationModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // When D is null, nothing changes, including the icon. When the record or its
                // status is null, the state drops to "Z" but mDepositState keeps its old value.
                if (model.getD() != null) {
                    if (model.getD().getData() == null || model.getD().getData().getStatus() == null) {
                        mStoreAutState = "Z";
                    } else {
                        mStoreAutState = model.getD().getData().getStatus();
                        mDepositState = model.getD().getData().getSecurity_deposit_status();
                    }
                    if ("Y".equals(mStoreAutState) && "1".equals(mDepositState)) {
                        // cdPromotion is visible only in the anchor view, so its visibility stands
                        // in for the mode. For a certified store with deposit "1", the anchor view
                        // gets icon_switch_merchant and the supplier view gets icon_switch_user,
                        // which is the same choice dealUi makes.
                        ivApply.setImageResource(cdPromotion.getVisibility() == View.VISIBLE ? R.drawable.icon_switch_merchant : R.drawable.icon_switch_user);
                    } else {
                        ivApply.setImageResource(R.drawable.icon_apply_supplier);
                    }
                }
            }

            @Override
            public void hnErr(int errorCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    /**
     * Matches the tapped view by id against the 21 views the binder routes here and opens the
     * screen or runs the action for each. Nothing happens until a user info reply with a user id
     * has arrived.
     */
    public void onViewClicked(View view) {
        if (result == null) {
            return;
        }
        // Only the cases that pass extras fill this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case com.videolibrary.R.id.mIvIco:
                // The icon can be changed only in the supplier view; in the anchor view this tap
                // does nothing.
                if (mIsSupplierPage) {
                    mHnMineFragmentBiz.updateStoreHeader();
                }
                break;
            case com.daltano.android.b2b2c.R.id.iv_apply:
                // The preference is read again on the tap, so a freeze recorded since onResume
                // takes effect. A frozen shop gets a toast; an open one flips the mode and
                // redraws. A store that is not certified or has no paid deposit goes to the
                // supplier application with its current status.
                if ("Y".equals(mStoreAutState) && "1".equals(mDepositState)) {
                    state = HnPrefUtils.getString("STORE_STATE", "1");
                    if (TextUtils.equals(state, "1")) {
                        mIsSupplierPage = !mIsSupplierPage;
                        dealUi();
                    } else {
                        HnToastUtils.showToastShort("店铺已冻结，暂时无法操作，请联系平台");
                    }
                } else {
                    ShopActFacade.openApplySupplierAct(mStoreAutState);
                }
                break;
            case com.daltano.android.b2b2c.R.id.tv_withdraw:
                // withdraw_type is 1 in the supplier view and 2 in the anchor view. The promotion
                // and money management screens get the same extra.
                bundle.putInt("withdraw_type", mIsSupplierPage ? 1 : 2);
                mActivity.openActivity(HnWithDrawWriteActivity.class, bundle);
                break;
            case com.daltano.android.b2b2c.R.id.ll_fans:
                mActivity.openActivity(HnFansAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_invite:
                mActivity.openActivity(HnInviteAnchorAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_promotion:
                bundle.putInt("withdraw_type", mIsSupplierPage ? 1 : 2);
                mActivity.openActivity(HnPromotionOrderAct.class, bundle);
                break;
            case com.daltano.android.b2b2c.R.id.ll_open_live:
                mActivity.openActivity(HnStartLiveAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_my_teaser:
                mActivity.openActivity(HnMyTeaserAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_my_live:
                mActivity.openActivity(HnMyLiveAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils1:
                mActivity.openActivity(HnGoodsManagementAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils2:
                bundle.putInt("withdraw_type", mIsSupplierPage ? 1 : 2);
                mActivity.openActivity(HnMoneyManagementAct.class, bundle);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils3:
                mActivity.openActivity(HnReturnAddressEditAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils4:
                mActivity.openActivity(FreightSetAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils5:
                mActivity.openActivity(HnStartLiveAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils6:
                mActivity.openActivity(HnMyTeaserAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.ll_utils7:
                mActivity.openActivity(HnMyLiveAct.class);
                break;
            case com.daltano.android.b2b2c.R.id.mLLBuyer:
                // The order list index is 0 for the buyer row, 1 for pay, 2 for deliver and 3 for
                // get. The two boolean arguments are the same for all four.
                ShopActFacade.openShopOrder(true, 0, false);
                break;
            case com.videolibrary.R.id.mRlPay:
                ShopActFacade.openShopOrder(true, 1, false);
                break;
            case com.videolibrary.R.id.mRlDeliver:
                ShopActFacade.openShopOrder(true, 2, false);
                break;
            case com.videolibrary.R.id.mRlGet:
                ShopActFacade.openShopOrder(true, 3, false);
                break;
            case com.videolibrary.R.id.mRlRefund:
                // The refund list needs the store id, so this tap is ignored until the order
                // profile has loaded.
                if (mSupplierbean != null) {
                    ShopActFacade.openRefundGoods(mSupplierbean.getStore().getStore_id());
                }
                break;
        }
    }

    /**
     * Redraws the screen for the current mode. It is called after user info, after the order
     * profile and after each toggle. The visibility lines run even when the update method returned
     * early, so a toggle before data arrives still switches which cards show.
     */
    private void dealUi() {
        if (mIsSupplierPage) {
            updateSupplierUI();
        } else {
            updateAnchorUI();
        }
        // The supplier view shows the margin views and the order and utility cards and hides the
        // ID, promotion and live cards; the anchor view does the reverse.
        mTvId.setVisibility(mIsSupplierPage ? View.GONE : View.VISIBLE);
        mTvMargin.setVisibility(mIsSupplierPage ? View.VISIBLE : View.GONE);
        mTvMarginMoney.setVisibility(mIsSupplierPage ? View.VISIBLE : View.GONE);
        cdPromotion.setVisibility(mIsSupplierPage ? View.GONE : View.VISIBLE);
        cdLive.setVisibility(mIsSupplierPage ? View.GONE : View.VISIBLE);
        cdOrder.setVisibility(mIsSupplierPage ? View.VISIBLE : View.GONE);
        cdUtils.setVisibility(mIsSupplierPage ? View.VISIBLE : View.GONE);
        // For a certified store the icon names the other view, the one a tap switches to;
        // otherwise it offers the supplier application.
        ivApply.setImageResource(("Y".equals(mStoreAutState) && "1".equals(mDepositState)) ? (mIsSupplierPage ? R.drawable.icon_switch_user : R.drawable.icon_switch_merchant) : R.drawable.icon_apply_supplier);
    }

    private void updateAnchorUI() {
        if (result == null) {
            return;
        }
        mIvIco.setImageURI(result.getUser_avatar());
        mTvName.setText(result.getUser_nickname());
        mTvId.setText("ID:" + result.getUser_id());
        // The amounts go through HnUtils.setTwoPoint. The labels below are reset from resources
        // because updateSupplierUI overwrites them with fixed text.
        tvWithdrawMoney.setText(HnUtils.setTwoPoint(result.getCash_income()));
        tvTodayIncome.setText(HnUtils.setTwoPoint(result.getToday_expected_income()));
        tvTotalIncome.setText(HnUtils.setTwoPoint(result.getTotal_expected_income()));
        tvCommissionIncome.setText(HnUtils.setTwoPoint(result.getTotal_income()));
        tvTodayIncomeS.setText(R.string.today_income);
        tvTotalIncomeS.setText(R.string.total_income);
        tvCommissionIncomeS.setText(R.string.commission_income);
    }

    private void updateSupplierUI() {
        // Returns before any text is set. A switch to the supplier view before the order profile
        // loads therefore keeps the anchor text under the supplier card layout.
        if (mSupplierbean == null) {
            return;
        }
        // Falls back to the user avatar when the store has no icon of its own.
        mIvIco.setImageURI(Uri.parse(TextUtils.isEmpty(mSupplierbean.getStore().getIcon()) ? result.getUser_avatar() : mSupplierbean.getStore().getIcon()));
        mTvName.setText(mSupplierbean.getStore().getName());
        mTvMarginMoney.setText(HnUtils.setTwoPoint(mSupplierbean.getStore().getShop_store_security_deposit()) + "元");
        tvWithdrawMoney.setText(HnUtils.setTwoPoint(mSupplierbean.getStore().getTotal_cash()));
        // In this mode the same three number views carry pending settlement, today's order count
        // and today's estimated order amount, and the labels below are changed to match.
        tvTodayIncome.setText(HnUtils.setTwoPoint(mSupplierbean.getStore().getTotal_deal()));
        tvTotalIncome.setText(HnUtils.setTwoPoint(mSupplierbean.getOrder().getToday_total_order()));
        tvCommissionIncome.setText(HnUtils.setTwoPoint(mSupplierbean.getOrder().getToday_total_money()));
        tvTodayIncomeS.setText("待结算金额");
        tvTotalIncomeS.setText("今日订单数");
        tvCommissionIncomeS.setText("今日预估订单金额");
        HnSupplierBean.OrderEntity orderEntity = mSupplierbean.getOrder();
        // Each order count badge is shown or hidden through setOrderNum.
        setOrderNum(mTvPayNum, orderEntity.getNon_payment());
        setOrderNum(mTvDeliverNum, orderEntity.getDrop_shipping());
        setOrderNum(mTvGetNum, orderEntity.getWait_receiving());
        setOrderNum(mTvRefundNum, orderEntity.getRefund());
    }

    /**
     * 供应商数据
     */
    private void requestSupplierData() {
        // A reply without D sets mSupplierbean to null. After that, the supplier redraw draws
        // nothing new and the refund row ignores taps.
        HnHttpUtils.postRequest("/shop/storeorder/orderProfile", new RequestParams(), "卖家中心", new HnResponseHandler<HnSupplierModel>(HnSupplierModel.class) {
            @Override
            public void hnSuccess(String response) {
                mSupplierbean = model.getD();
                dealUi();
            }

            @Override
            public void hnErr(int errorCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }


    /**
     * Shows a badge only for a positive count and caps its text. For example, 0 or a negative
     * count hides it, 7 shows "7", 99 shows "99" and 100 shows "99+".
     */
    private void setOrderNum(TextView tv, int num) {
        if (num > 0) {
            tv.setVisibility(View.VISIBLE);
            if (num > 99) {
                tv.setText("99+");
            } else {
                tv.setText(num + "");
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }
}
