/*
 * Drives the user's own page. It registers with EventBus, creates the biz helper with itself as
 * the request listener, and asks for user info, order info and store certification on first load,
 * on every resume while logged in, and on pull-down refresh. Replies come back through
 * requestSuccess, keyed by "user_info" or "order_info", and through the certification callback.
 * These fill the header and order badges and set the shared fields store_id, can, result,
 * mStoreAutState and mDepositState. onViewClicked reads those fields to choose a screen. initView
 * must run before initData or onResume can send requests, because it creates mHnMineFragmentBiz.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.base.EventBusBean;
import com.hn.library.global.HnConstants;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginBean;
import com.hn.library.model.HnLoginModel;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnBadgeView;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.FrescoImageView;
import com.daltano.android.b2b2c.R;
import com.live.shoplib.ShopActFacade;
import com.loopj.android.http.RequestParams;

import net.selrozo.b2b2c.android.biz.HnMineFragmentBiz;
import net.selrozo.b2b2c.android.model.AuthStoreMsgModel;
import net.selrozo.b2b2c.android.model.OrderInforModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class HnUserFragment extends BaseFragment implements BaseRequestStateListener {

    /**
     * Filled by the ViewBinder and set back to null by its unbind. The callbacks below check one
     * of these fields for null to tell whether the views still exist.
     */
    FrescoImageView mIvIco;
    TextView mTvFans;
    TextView mTvCare;
    LinearLayout mLLBuyer;
    TextView mTvShopWaitPay;
    TextView mTvShopWaitDeliver;
    TextView mTvShopWaitGet;
    TextView mTvShopEvaluate;
    TextView mTvShopGoods;
    LinearLayout mLLAuthentication;
    LinearLayout mLLSeller;
    LinearLayout mLLShopCar;
    LinearLayout mLLCollect;
    LinearLayout mLLAccount;
    LinearLayout mLLEarnings;
    ImageView mIvSetting;
    ImageView mIvMsg;
    NestedScrollView mScroll;
    TextView mTvName;
    TextView mTvAuth;
    TextView mTvWaitPayNum;
    TextView mTvWaitDeliverNum;
    TextView mTvWaitGetNum;
    TextView mTvEvaluateNum;
    TextView mTvRefundNum;
    HnBadgeView mTvNewMsg;
    PtrClassicFrameLayout mRefresh;
    LinearLayout mLLAnchorAbout;
    ImageView mIvSign;
    TextView mTvTrackNum;
    View statusBarView;
    LinearLayout mLLFound;
    TextView mTvShopStatusName;
    TextView tvBeAnchor;
    TextView tvPhone;

    /**
     * Comes from a cast of getActivity(), so the host activity must be a BaseActivity or initView
     * throws.
     */
    private BaseActivity mActivity;

    private HnMineFragmentBiz mHnMineFragmentBiz;

    /**
     * Taken from the order_info profile and null until that reply arrives. It is passed to the
     * seller center, the store edit screen and the deposit screen.
     */
    private String store_id;
    /**
     * Turns true after the first order_info reply that carries data and is never reset. The seller
     * center opens only when it is true.
     */
    private boolean can = false;
    /**
     * Mirrors the STORE_STATE preference, which defaults to "1". In the seller branch any other
     * value shows the frozen-store toast.
     */
    private String state = "1";
    private long oneDay = 1000 * 60 * 60 * 24;

    /**
     * The last user bean shown by updateUi. It is passed to the settings screen and checked for a
     * store name before the seller center can open.
     */
    private HnLoginBean result;
    private String uid;

    @Override
    public int getContentViewId() {
        return R.layout.frag_user;
    }

    @Override
    public void initImmersionBar() {
        // The second argument is the alpha applied to the status bar when the device cannot use
        // dark icons. statusBarView is the bound spacer that ImmersionBar sizes to the status bar
        // height.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .statusBarView(statusBarView)
                .init();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws when register is called twice for the same subscriber, so this guard
        // keeps a repeated initView safe. onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mActivity = (BaseActivity) getActivity();
        mHnMineFragmentBiz = new HnMineFragmentBiz(mActivity);
        // Sets this fragment as the listener, so results of requestToUserInfo and
        // requestToOrderInfo come back through requestSuccess and requestFail.
        mHnMineFragmentBiz.setBaseRequestStateListener(this);
    }

    @Override
    protected void initData() {
        // The first load skips the certification call. It comes from onResume, which also sends
        // these two requests again.
        mHnMineFragmentBiz.requestToUserInfo();
        mHnMineFragmentBiz.requestToOrderInfo();

        // Only pull-down refresh is enabled, but onLoadMoreBegin still completes at once so the
        // layout never stays in a loading state.
        mRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);// 在水平移动的时候禁用（解决和viewPager滑动冲突）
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
                    // The header is released straight away rather than when the replies arrive, so
                    // the spinner never waits on the network.
                    mRefresh.refreshComplete();
                }
                if (mHnMineFragmentBiz != null) {
                    mHnMineFragmentBiz.requestToUserInfo();
                    mHnMineFragmentBiz.requestToOrderInfo();
                    getStoreAutState();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the page keeps whatever it last showed and sends no requests.
        if (!HnUtils.isInLoginStatus()) {
            return;
        }
        if (mHnMineFragmentBiz != null) {
            // Read again on each resume so the seller branch uses the latest stored value.
            state = HnPrefUtils.getString("STORE_STATE", "1");
            mHnMineFragmentBiz.requestToUserInfo();
            mHnMineFragmentBiz.requestToOrderInfo();
            getStoreAutState();
        }

    }

    public void onViewClicked(View view){
        // Every listener set by the ViewBinder ends here, and the view id alone chooses the screen
        // to open.
        switch (view.getId()) {

            case R.id.tv_be_anchor:
                HnBeAnchorActivity.luncher(getActivity(), "成为主播", "https://api.liveshop.example/v2/user/app/becomeAnchor","");
                break;
            case R.id.iv_service:
                mActivity.openActivity(HnCustomerServiceActivity.class);
                break;
            case R.id.mLLLevel:
                HnWebActivity.luncher(mActivity, getString(R.string.user_level), "https://api.liveshop.example/v2/user/level/index", "level");
                break;
            case R.id.mLlFans:
                mActivity.openActivity(HnFansAct.class);
                break;
            case R.id.mLFouces:
                mActivity.openActivity(HnMyFollowActivity.class);
                break;
            case R.id.mLLTrack:
                ShopActFacade.openTrack();
                break;
            case R.id.tv_address:
                ShopActFacade.openAddressReceiving();
                break;
            case R.id.tv_auth:
                startActivity(new Intent(getActivity(), HnAuthenticationActivity.class));
                break;
            case R.id.mIvMsg:
                mActivity.openActivity(HnMyMessageActivity.class);
                break;
            case R.id.mIvSetting:
                Bundle mBundle = new Bundle();
                // uid and result are null until the first user_info reply, so the settings screen
                // may receive nulls.
                mBundle.putString(HnConstants.Intent.DATA, uid);
                mBundle.putSerializable("bean", result);
                mActivity.openActivity(HnSettingActivity.class, mBundle);
                break;
            case R.id.mRlPay:
                // The second argument picks the order list to open: 0 from mLLBuyer, 1 from
                // mRlPay, 2 from mRlDeliver, 3 from mRlGet and 4 from mTvRefund.
                ShopActFacade.openShopOrder(false,1,false);
                break;
            case R.id.mRlDeliver:
                ShopActFacade.openShopOrder(false,2,false);
                break;
            case R.id.mRlGet:
                ShopActFacade.openShopOrder(false,3,false);
                break;
            case R.id.mTvRefund:
                ShopActFacade.openShopOrder(false,4,false);
                break;
            case R.id.mRlRefund:
                ShopActFacade.openRefundGoods();
                break;
            case R.id.mLLSign:
                // Saves the current time under "date" before the sign-in page opens.
                HnPrefUtils.setLong("date", System.currentTimeMillis());
                HnWebActivity.luncher(mActivity, getString(R.string.my_sign_in), "https://api.liveshop.example/v2/user/signin/detail", "sign");
                break;
            case R.id.mLLSeller:
                //判断店铺是否认证，设置店铺
                //判断是否冻结店铺
                state = HnPrefUtils.getString("STORE_STATE", "1");
                // Example: with "Y", deposit "1", a store name, state "1" and can true, the seller
                // center opens, but if can is still false nothing happens. With "Y" and deposit
                // "0" the deposit page opens. With "C" or "N" the store certification page opens.
                // Any other value, including the starting "Z", opens the supplier application.
                if ("Y".equals(mStoreAutState)) {
                    if ("1".equals(mDepositState)) {
                        //跳转到卖家中心
                        if (result != null && result.getStore() != null && !TextUtils.isEmpty(result.getStore().getName())) {


                            if (TextUtils.equals(state, "1")) {
                                if(can){
                                    ShopActFacade.openSellerCenter(store_id);
                                }

                            } else {
                                HnToastUtils.showToastShort("店铺已冻结，暂时无法操作，请联系平台");
                            }
                        } else {
                            ShopActFacade.openStoreEdit(store_id);
                        }
                    } else {
                        HnPayDepositActivity.Companion.luncher(mActivity, store_id);
                    }
                } else {
                    if (!"C".equals(mStoreAutState) && !"N".equals(mStoreAutState)) {
                        mActivity.openActivity(HnApplySupplierAct.class);
                    } else {
                        ShopActFacade.openStoreAut("");
                    }
                }
                break;
            case R.id.mLLCollect:
                mActivity.openActivity(CollectionAct.class);
                break;
            case R.id.mLLAccount:
                mActivity.openActivity(HnRechargeAct.class);
                break;
            case R.id.mLLEarnings:
                ShopActFacade.openEarning();
                break;
            case R.id.mLLAnchorAbout:
                mActivity.openActivity(HnAnchorAboutAct.class);
                break;
            case R.id.mLLBuyer:
                ShopActFacade.openShopOrder(false,0,false);
                break;
            case R.id.mLLFound:
                mActivity.openActivity(HnMyFoundAct.class);
                break;
            // Ids the ViewBinder wires without a case here, such as mLLAuthentication and
            // mLLShopCar, end up in this branch and do nothing.
            default:
                break;
        }
    }

    /**
     * Both keep these starting values until the certification reply arrives, so a click on
     * mLLSeller before then takes the supplier application path.
     */
    private String mStoreAutState = "Z";
    private String mDepositState = "0";
    private void getStoreAutState() {
        RequestParams params = new RequestParams();
        // Posts empty parameters. The reply updates the two state fields and switches the shop row
        // between its two looks.
        HnHttpUtils.postRequest("/shop/certification/detail", params, TAG, new HnResponseHandler<AuthStoreMsgModel>(AuthStoreMsgModel.class) {
            @Override
            public void hnSuccess(String result) {
                // Skips the update when the activity is finishing or the views are unbound,
                // because the reply can arrive after either.
                if (mActivity != null && !mActivity.isFinishing() && mLLFound != null) {
                    // A reply without data leaves both states and the views as they were.
                    if (model.getD() == null) {
                        return;
                    }
                    if (model.getD().getShop() == null) {
                        // Resets only the certification state. mDepositState keeps its earlier
                        // value.
                        mStoreAutState = "Z";
                    } else {
                        mStoreAutState = model.getD().getShop().getStore_certification_status();
                        mDepositState = model.getD().getShop().getShop_store_security_deposit_status();
                    }
                    // Only the pair "Y" and "1" shows the found and anchor rows and the my-shop
                    // label. Every other pair hides the rows and shows the set-up-shop label.
                    if ("Y".equals(mStoreAutState) && "1".equals(mDepositState)) {
                        mLLFound.setVisibility(View.VISIBLE);
                        mLLAnchorAbout.setVisibility(View.VISIBLE);
                        mTvShopStatusName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_shop, 0, 0, 0);
                        mTvShopStatusName.setText("我的店铺");
                    } else {
                        mLLFound.setVisibility(View.GONE);
                        mLLAnchorAbout.setVisibility(View.GONE);
                        mTvShopStatusName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.setup_shop, 0, 0, 0);
                        mTvShopStatusName.setText(R.string.i_want_set_up_shop);
                    }
                }
            }

            @Override
            public void hnErr(int errorCode, String message) {
                HnToastUtils.showToastShort(message);
            }
        });
    }

    private void getRealNameState() {
    }

    @Override
    public void requesting() {

    }


    @Override
    public void requestSuccess(String request, String status, Object object) {
        if (mLLAccount == null) {
            return;
        }
        if (TextUtils.equals(request, "user_info")) {
            HnLoginModel model = (HnLoginModel) object;
            // A user bean is shown only when it has a user id, so a partial reply leaves the
            // header unchanged.
            if (model != null && model.getD() != null)
                if (model.getD().getUser_id() != null)
                    updateUi(model.getD());
        } else if (TextUtils.equals(request, "order_info")) {
            OrderInforModel model = (OrderInforModel) object;
            if(!getActivity().isFinishing()){
                if (model.getD() != null) {
                     store_id = model.getD().getProfile().getStoreId();
                     // Set before the order counts are read, so it turns true even when the reply
                     // has no order block.
                     can = true;

                    if (model.getD().getOrder() != null) {
                        OrderInforModel.DEntity.OrderEntity order = model.getD().getOrder();

                        setOrderNum(mTvWaitPayNum, order.getNon_payment());
                        setOrderNum(mTvWaitDeliverNum, order.getDrop_shipping());
                        setOrderNum(mTvWaitGetNum, order.getWait_receiving());
                        setOrderNum(mTvEvaluateNum, order.getReceived());
                        setOrderNum(mTvRefundNum, order.getRefund());

                    }
                }
            }

        }
    }

    /**
     * Example: a count of 0 or less hides the view, 7 shows "7", and 150 shows "99+".
     */
    private void setOrderNum(TextView textView, int num) {
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            if (num > 99) {
                textView.setText("99+");
            } else {
                textView.setText(num + "");
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestFail(String request, int code, String message) {
        // Failures are shown as a toast only while the views are bound.
        if (mLLAccount == null) {
            return;
        }
        HnToastUtils.showToastShort(message);
    }

    private void updateUi(HnLoginBean result) {
        if (mActivity == null) return;
        if(result==null)return;
        // Any exception in this block is caught, so a failure part way through leaves the later
        // views unchanged and skips the completion event.
        try {

            // Cached here and later read by the settings bundle and the seller branch.
            this.result = result;
            //足迹
            String track = result.getTrack();
            this.mTvTrackNum.setText(track);
            String user_avatar = result.getUser_avatar();
            mIvIco.setImageURI(TextUtils.isEmpty(user_avatar) ? null : Uri.parse(user_avatar));

            String user_nickname = result.getUser_nickname();
            mTvName.setText(user_nickname);
            String user_level = result.getUser_level();
            String anchor_level = result.getAnchor_level();
            if (!TextUtils.isEmpty(anchor_level)) {
                try {
                    int current_level = Integer.parseInt(anchor_level);
                } catch (NumberFormatException e) {
                }

            }
            String user_intro = result.getUser_intro();

            uid = result.getUser_id();

            String user_follow_total = result.getUser_follow_total();
            mTvCare.setText(HnUtils.setNoPoint(user_follow_total));

            String user_fans_total = result.getUser_fans_total();
            mTvFans.setText(HnUtils.setNoPoint(user_fans_total));

            String user_is_member = result.getUser_is_member();
            if (!TextUtils.isEmpty(user_is_member)) {
                if ("Y".equals(user_is_member)) {
                }
            }

            String user_is_anchor = result.getUser_is_anchor();
            // Any value other than exactly "Y", including null, counts as not an anchor and shows
            // the become-anchor entry.
            if (!"Y".equals(user_is_anchor)) {
                tvBeAnchor.setVisibility(View.VISIBLE);
            } else {
                tvBeAnchor.setVisibility(View.GONE);
            }
            String user_phone = result.getUser_phone();
            tvPhone.setText(TextUtils.isEmpty(user_phone) ? "" : user_phone);

            // Sent only after every view above has been filled. Its type differs from "User_Info",
            // so onRefreshUserInfo in this fragment does not react to it and no request loop
            // starts.
            EventBus.getDefault().post(new EventBusBean(0, "User_Info_Refresh_Complete", null));
        } catch (Exception ignored) {
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so no events arrive after the views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgNoReadEvent(EventBusBean bean) {
        if ("Update_Unread_Count".equals(bean.getType())) {
            if ((int) bean.getObj() > 0) {
                mTvNewMsg.setVisibility(View.VISIBLE);
            } else {
                mTvNewMsg.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(EventBusBean bean) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if ("User_Info".equals(bean.getType())) {
            if (mHnMineFragmentBiz != null) {
                mHnMineFragmentBiz.requestToUserInfo();
            }
        }
    }

}
