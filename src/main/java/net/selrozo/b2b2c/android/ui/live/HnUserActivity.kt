/*
 * Shows a user centre screen that switches between an anchor/buyer view and a supplier store view.
 * Once getInitData has created the HnMineFragmentBiz helper, each onResume of a logged-in user
 * does four things: it rereads the stored store state, asks the helper for user info and order
 * info, and posts for supplier data. Helper replies come back through requestSuccess, and HTTP
 * replies come back through their own handlers. These fill result, mSupplierbean, mStoreAutState
 * and mDepositState, then call dealUi. The user info reply starts the certification request, so
 * the switch icon is set only after user info has arrived. mIsSupplierPage is flipped by the
 * ivApply click and decides which figures dealUi shows.
 */
package net.selrozo.b2b2c.android.ui.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.gyf.immersionbar.ImmersionBar
import com.hn.library.HnBaseApplication
import com.hn.library.base.BaseActivity
import com.hn.library.base.BaseRequestStateListener
import com.hn.library.http.HnHttpUtils
import com.hn.library.http.HnResponseHandler
import com.hn.library.model.HnLoginBean
import com.hn.library.model.HnLoginModel
import com.hn.library.model.HnSupplierBean
import com.hn.library.model.HnSupplierModel
import com.hn.library.utils.HnLogUtils
import com.hn.library.utils.HnPrefUtils
import com.hn.library.utils.HnToastUtils
import com.hn.library.utils.HnUtils
import com.daltano.android.b2b2c.R
import com.live.shoplib.ShopActFacade
import com.live.shoplib.ui.FreightSetAct
import com.loopj.android.http.RequestParams

import kotlinx.android.synthetic.main.activity_hn_user.*

import net.selrozo.b2b2c.android.biz.HnMineFragmentBiz
import net.selrozo.b2b2c.android.model.HnShopCertificationModel
import net.selrozo.b2b2c.android.model.OrderInforModel
import net.selrozo.b2b2c.android.ui.live.withdraw.HnWithDrawWriteActivity

/**
 * Registers itself as the helper's BaseRequestStateListener, so every HnMineFragmentBiz reply
 * lands in requestSuccess or requestFail, told apart by a type string.
 */
class HnUserActivity : BaseActivity(), BaseRequestStateListener {

    /**
     * Stays null until getInitData runs, and onResume sends no requests while it is null.
     */
    private var mHnMineFragmentBiz: HnMineFragmentBiz? = null

    //当前是否是供应商页面
    private var mIsSupplierPage = false
    /**
     * Assigned only by the orderProfile reply; updateSupplierUI checks isInitialized before
     * reading it.
     */
    private lateinit var mSupplierbean: HnSupplierBean
    /**
     * Filled by the user_info reply; while it is null, onViewClicked returns at once, so every
     * button, back included, does nothing.
     */
    private var result: HnLoginBean? = null
    /**
     * Store state cached from the "STORE_STATE" preference, default "1"; only "1" lets the ivApply
     * click switch pages.
     */
    private var state: String = "1"
    /**
     * 店铺认证状态，"Y" 为已认证，"Z" 为没有认证信息
     */
    private var mStoreAutState: String = "Z"
    //保证金状态，"1" 为已缴纳
    private var mDepositState: String = "0"


    /**
     * ImmersionBar pads ivApply by the status bar height so it sits below the status bar. This is
     * needed because the base title bar is hidden here and enableImmersionBar returns false.
     */
    override fun onCreateNew(savedInstanceState: Bundle?) {
        setShowTitleBar(false)
        ImmersionBar.with(this)
            .titleBar(ivApply)
            .init()

    }

    override fun getInitData() {
        mHnMineFragmentBiz = HnMineFragmentBiz(this)
        mHnMineFragmentBiz!!.setBaseRequestStateListener(this)
    }

    /**
     * The requests below are independent, so their replies can arrive in any order; both the user
     * info reply and the supplier reply call dealUi.
     */
    override fun onResume() {
        super.onResume()
        if (!HnUtils.isInLoginStatus()) {
            return
        }
        if (null != mHnMineFragmentBiz) {
            // 查询店铺状态
            state = HnPrefUtils.getString("STORE_STATE", "1")
            mHnMineFragmentBiz!!.requestToUserInfo()
            mHnMineFragmentBiz!!.requestToOrderInfo()
            requestSupplierData()
        }
    }

    /**
     * Sets mStoreAutState to "Z" when the reply has no data or no status. The deposit state
     * changes only when a status is present. Example: status "Y" with deposit "1" shows a switch
     * icon, and any other pair shows the apply icon. The switch icon is picked from cdPromotion's
     * visibility, which for anchors matches dealUi's choice by mIsSupplierPage.
     */
    private   fun getStoreAutState(){
        HnHttpUtils.postRequest("/shop/certification/detail", RequestParams(), TAG, object : HnResponseHandler<HnShopCertificationModel>(
            HnShopCertificationModel::class.java
        ) {

            override fun hnSuccess(response: String) {
                val model = model as HnShopCertificationModel
                // With no d, both states and the current icon are left as they were.
                if (model.d == null) return
                if (model.d.data != null) {
                    if (model.d.data.status != null) {
                        mStoreAutState = model.d.data.status
                        mDepositState= model.d.data.security_deposit_status
                    } else {
                        mStoreAutState = "Z"
                    }
                } else {
                    mStoreAutState = "Z"

                }
                if ("Y" == mStoreAutState && "1" == mDepositState) {
                    ivApply.setImageResource(if(cdPromotion.visibility == View.VISIBLE) R.drawable.icon_switch_merchant else  R.drawable.icon_switch_user)
                } else {
                    ivApply.setImageResource(R.drawable.icon_apply_supplier)
                }
            }

            override fun hnErr(errCode: Int, msg: String) {
                HnToastUtils.showToastShort(msg)
            }
        })
    }

    /**
     * Sends the seller order summary request with an empty parameter set under the tag "卖家中心",
     * then redraws through dealUi.
     */
    private fun requestSupplierData() {
        HnHttpUtils.postRequest("/shop/storeorder/orderProfile", RequestParams(), "卖家中心", object : HnResponseHandler<HnSupplierModel>(HnSupplierModel::class.java) {

            override fun hnSuccess(response: String) {
                val model = model as HnSupplierModel
                mSupplierbean = model.d
                // Also handed to HnBaseApplication, so code outside this screen can read the same
                // bean.
                HnBaseApplication.setmSupplierbean(mSupplierbean)
               dealUi()
            }

            override fun hnErr(errCode: Int, msg: String) {
                HnToastUtils.showToastShort(msg)
            }
        })
    }

    /**
     * Takes every id listed above. mIvIco has no branch in the when, so a click on it stops after
     * the result check.
     */
    @OnClick(R.id.btnBack, R.id.ivApply, R.id.llOpenLive, R.id.ll_utils5, R.id.llFans, R.id.llInvite, R.id.llPromotion, R.id.ll_utils1, R.id.ll_utils2, R.id.ll_utils3, R.id.ll_utils7, R.id.llMyLive, R.id.tvWithdraw, R.id.ll_utils6, R.id.tvAuth, R.id.llMyTeaser, R.id.mRlRefund, R.id.mRlDeliver, R.id.mRlGet, R.id.mIvIco, R.id.mLLBuyer, R.id.mRlPay, R.id.ll_utils4, R.id.tvAddress, R.id.tvBeAnchor, R.id.mRlEvaluate)
    fun onViewClicked(view: View) {
        if (result==null) return
        when (view.id) {
            R.id.btnBack -> finish()//返回
            R.id.ivApply ->//入驻and切换
            {

                // Switching needs both a certified store and a paid deposit. Otherwise the
                // application screen opens with the current state, so "Z" tells it there is no
                // certification info.
                if ("Y" == mStoreAutState && "1" == mDepositState) {
                    //已认证，判断店铺状态
                     state = HnPrefUtils.getString("STORE_STATE", "1")
                         // The preference is reread on each click, so a freeze stored since the
                         // last resume blocks the switch.
                         if (TextUtils.equals(state, "1")) {
                             mIsSupplierPage = !mIsSupplierPage
                             dealUi()
                         } else {
                             HnToastUtils.showToastShort("店铺已冻结，暂时无法操作，请联系平台")
                         }

                } else {
                    //未认证，去申请入驻
                    ShopActFacade.openApplySupplierAct(mStoreAutState)
                }
            }

            R.id.llFans ->//我的粉丝
                openActivity(HnFansAct::class.java)

            R.id.llInvite ->//邀请主播
                openActivity(HnInviteAnchorAct::class.java)

            R.id.tvBeAnchor ->//成为主播
                HnBeAnchorActivity.luncher(this, "成为主播", "https://liveapi.example/v2/user/app/becomeAnchor", "")
            R.id.tvAuth ->//申请主播
                openActivity(HnAuthenticationActivity::class.java)

            // withdraw_type is 1 on the supplier page and 2 otherwise; ll_utils2 and tvWithdraw
            // pass the same value.
            R.id.llPromotion -> {//推广佣金
                val info = Bundle()
                info.putInt("withdraw_type", if (mIsSupplierPage) 1 else 2)
                openActivity(HnPromotionOrderAct::class.java, info)
            }
            R.id.llOpenLive, R.id.ll_utils5 -> //开始直播
                openActivity(HnStartLiveAct::class.java)

            R.id.llMyLive, R.id.ll_utils7 -> //我的直播
                openActivity(HnMyLiveAct::class.java)

            R.id.llMyTeaser, R.id.ll_utils6 ->//我的预告
                openActivity(HnMyTeaserAct::class.java)

            R.id.ll_utils1 ->//商品管理
                openActivity(HnGoodsManagementAct::class.java)


            R.id.ll_utils2 ->//资金管理
            {
                val info = Bundle()
                info.putInt("withdraw_type", if (mIsSupplierPage) 1 else 2)
                openActivity(HnMoneyManagementAct::class.java, info)
            }

            R.id.ll_utils3 ->//发货地址
                openActivity(HnReturnAddressEditAct::class.java)

            R.id.tvWithdraw -> {//提现账户
                val info2 = Bundle()
                info2.putInt("withdraw_type", if (mIsSupplierPage) 1 else 2)
                openActivity(HnWithDrawWriteActivity::class.java, info2)
            }
            // The order rows pass index 1 to 4 in the order pay, deliver, get, evaluate, and
            // mLLBuyer passes 0, all with the current page flag.
            R.id.mRlPay -> //待付款
                ShopActFacade.openShopOrder(mIsSupplierPage, 1, false)
            R.id.mRlDeliver -> //待发货
                ShopActFacade.openShopOrder(mIsSupplierPage, 2, false)
            R.id.mRlGet -> //待收货
                ShopActFacade.openShopOrder(mIsSupplierPage, 3, false)
            R.id.mRlEvaluate ->
                ShopActFacade.openShopOrder(mIsSupplierPage, 4, false)
            // On the supplier page the store id is passed, and it is null when the bean has no
            // store; otherwise the no-argument form is used.
            R.id.mRlRefund -> //退款/售后
                if (mIsSupplierPage) ShopActFacade.openRefundGoods(mSupplierbean.store?.store_id) else ShopActFacade.openRefundGoods()

            R.id.ll_utils4 ->//运费设置
                openActivity(FreightSetAct::class.java)

            R.id.mLLBuyer ->//我是买家
                ShopActFacade.openShopOrder(mIsSupplierPage, 0, false)
            R.id.tvAddress ->//收货地址
                ShopActFacade.openAddressReceiving("0")
        }
    }

    /**
     * Fills the text through the updater for the current page, then sets visibility. A non-anchor
     * sees tvBeAnchor, and ivApply is made INVISIBLE so it keeps its space. The cards below change
     * only for anchors. Example: an anchor on the supplier page sees cdUtils and the margin texts,
     * and loses the promotion, live and common tool cards.
     */
    private fun dealUi() {
        if (mIsSupplierPage) {
            updateSupplierUI()
        } else {
            updateAnchorUI()
        }
        // A null result counts as not an anchor.
        val isAnchor = "Y" == result?.user_is_anchor

        tvBeAnchor.visibility = if (isAnchor) View.GONE else View.VISIBLE
        ivApply.visibility = if (isAnchor) View.VISIBLE else View.INVISIBLE
        // A certified store gets the switch icon; otherwise the icon offers the supplier application.
        ivApply.setImageResource(if ("Y" == mStoreAutState && "1" == mDepositState) (if (mIsSupplierPage) R.drawable.icon_switch_user else R.drawable.icon_switch_merchant) else R.drawable.icon_apply_supplier)
      if (isAnchor) {//为主播时的页面
          mRlEvaluate.visibility = if (mIsSupplierPage) View.GONE else View.VISIBLE
          cdPromotion.visibility = if (mIsSupplierPage) View.GONE else View.VISIBLE
          cdLive.visibility = if (mIsSupplierPage) View.GONE else View.VISIBLE
          cdUtils.visibility = if (mIsSupplierPage) View.VISIBLE else View.GONE
          cdCommonUtils.visibility = if (mIsSupplierPage) View.GONE else View.VISIBLE
          rlHead.visibility = View.VISIBLE
          mTvId.visibility = if (mIsSupplierPage) View.GONE else View.VISIBLE
          mTvMargin.visibility = if (mIsSupplierPage) View.VISIBLE else View.GONE
          mTvMarginMoney.visibility = if (mIsSupplierPage) View.VISIBLE else View.GONE
        }

    }
    /**
     * Amounts go through setTwoPoint. The labels are reset from resources because updateSupplierUI
     * overwrites the same three label views.
     */
    private fun updateAnchorUI() {
        if (result == null) return
        mIvIco.setImageURI(result!!.user_avatar)
        mTvName.text = result!!.user_nickname
        mTvId.text = "ID:" + result!!.user_id
        tvWithdrawMoney.text = HnUtils.setTwoPoint(result!!.cash_income)
        tvTodayIncome.text = HnUtils.setTwoPoint(result!!.today_expected_income)
        tvTotalIncome.text = HnUtils.setTwoPoint(result!!.total_expected_income)
        tvCommissionIncome.text = HnUtils.setTwoPoint(result!!.total_income)
        //设置文字
        tvTodayIncomeS.setText(R.string.today_income)
        tvTotalIncomeS.setText(R.string.total_income)
        tvCommissionIncomeS.setText(R.string.commission_income)
    }

    /**
     * Does nothing until supplier data has arrived. If store is null, the avatar, name and money
     * fields keep their earlier values, but the labels below still change.
     */
    private fun updateSupplierUI() {
        if (!::mSupplierbean.isInitialized) return
        if (mSupplierbean.store != null) {
            //店铺没有图标时使用用户头像
            mIvIco.setImageURI(if (TextUtils.isEmpty(mSupplierbean.store.icon)) result?.user_avatar else mSupplierbean.store.icon)
            mTvName.text = mSupplierbean.store.name
            mTvMarginMoney.text = HnUtils.setTwoPoint(mSupplierbean.store.shop_store_security_deposit) + "元"
            tvWithdrawMoney.text = HnUtils.setTwoPoint(mSupplierbean.store.total_cash)
            tvTodayIncome.text = HnUtils.setTwoPoint(mSupplierbean.store.total_deal)
        }
        tvTodayIncomeS.text = "待结算金额"
        tvTotalIncomeS.text = "今日订单数"
        tvCommissionIncomeS.text = "今日预估订单金额"
        if (mSupplierbean.order != null) {
            //订单信息待付款等
            tvTotalIncome.text = HnUtils.setTwoPoint(mSupplierbean.order.today_total_order)
            tvCommissionIncome.text = HnUtils.setTwoPoint(mSupplierbean.order.today_total_money)
            setOrderNum(mTvPayNum, mSupplierbean.order.non_payment)
            setOrderNum(mTvDeliverNum, mSupplierbean.order.drop_shipping)
            setOrderNum(mTvGetNum, mSupplierbean.order.wait_receiving)
            setOrderNum(mTvRefundNum, mSupplierbean.order.refund)
        }

    }

    /**
     * Badge rule: 0 or less hides it, 1 to 99 shows the number, and anything above 99, e.g. 150,
     * shows "99+".
     */
    private fun setOrderNum(tv: TextView, num: Int) {
        if (num > 0) {
            tv.visibility = View.VISIBLE
            tv.text = if (num > 99) "99+" else num.toString()
        } else {
            tv.visibility = View.GONE
        }

    }

    override fun requesting() {

    }

    /**
     * Calls dealUi, then getStoreAutState, only for a user_info reply whose user_id is set;
     * otherwise result and the page stay unchanged.
     */
    override fun requestSuccess(type: String?, response: String?, obj: Any?) {
        if (TextUtils.equals(type, "user_info")) {
            val model = obj as HnLoginModel?
            if (model != null && model.d != null && model.d.user_id != null) {
                result = model.d
                dealUi()
                getStoreAutState()
            }
        } else if ("save_store_icon" == type) {
            val key = obj as String
            HnLogUtils.i(TAG, "key：$key")
            if (!TextUtils.isEmpty(key)) {
                mIvIco.setImageURI(key)
                mSupplierbean.store.icon = key
            }

        } else if (TextUtils.equals(type, "order_info")) {
            val model = obj as OrderInforModel
            if (model.d.order != null) {
                val orderModel = model.d.order
                //订单信息
                setOrderNum(mTvPayNum, orderModel.non_payment)//待付款
                setOrderNum(mTvDeliverNum, orderModel.drop_shipping)//待发货
                setOrderNum(mTvGetNum, orderModel.wait_receiving)//待收货
                setOrderNum(mTvEvaluateNum, orderModel.received)//已收货
                setOrderNum(mTvRefundNum, orderModel.refund)//退款
            }

        }
    }

    /**
     * Shows the message for a failure of any request type.
     */
    override fun requestFail(type: String?, code: Int, msg: String?) {
        HnToastUtils.showToastShort(msg)
    }

    /**
     * Returning false keeps the base class from setting up its own immersion bar; onCreateNew sets
     * one up for ivApply instead.
     */
    override fun enableImmersionBar(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_hn_user
    }
}
