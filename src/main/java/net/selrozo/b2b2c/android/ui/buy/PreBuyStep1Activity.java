/*
 * Shows the confirm-order screen for a pre-sale item that is paid in two stages, a deposit and
 * then a final payment, and submits the order. onCreate parses the BuyBookStep JSON from the
 * intent and starts a chain: getData, then chooseFreight, then getVipInfo. That chain either
 * requests freight for the deposit step (payType 1) or refreshes the item card directly; in the
 * final-payment step (payType 2) the first refresh loads vouchers and then red packages. Price
 * parts live in shared BigDecimal fields, and setFollowFreight rebuilds allPrice from them
 * whenever a voucher, red package or cash-coupon switch changes. Address and invoice choices
 * return from other screens as EventBus events. Commit either saves a new deposit order or applies
 * promotions to the existing order, then opens payment.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.bean.BookBean;
import net.selrozo.b2b2c.android.bean.BuyBookStep;
import net.selrozo.b2b2c.android.bean.BuyGoodsItemVo;
import net.selrozo.b2b2c.android.bean.InvoiceBean;
import net.selrozo.b2b2c.android.bean.MembenDetailsInfo;
import net.selrozo.b2b2c.android.bean.MemberIdCardBean;
import net.selrozo.b2b2c.android.bean.RedPackageVo;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyScrollView;
import net.selrozo.b2b2c.android.custom.dialog.OrderAddressDialog;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.dialog.VoucherDialog;
import net.selrozo.b2b2c.android.ui.mine.AddressADDActivity;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.ui.mine.AuthRealNameActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预售添加订单页面
 */

public class PreBuyStep1Activity extends BaseActivity {
    public static final String TAG = PreBuyStep1Activity.class.getSimpleName();
    //商铺基础信息
    public static String DATA = "data";
    /**
     * Intent extra key for an existing order id. It defaults to 0 when absent and is sent by
     * getVoucher, getRedPackageList and pay.
     */
    public static String ORDERS_ID = "ordersId";

    //暂时用不到
    public static String PAYTYPE = "payType";

    /**
     * 用户地址信息
     */
    TextView tvAddressMemberName;
    TextView tvNoAddress;
    TextView tvNoGoodsWarning;
    TextView tvDef;
    TextView tvAddressMemberArea;
    /**
     * Filled only by setAllPrice, as styled text.
     */
    TextView tvMoneyAll;   //总金额
    Button btnCommitOrder; //提交订单
    RelativeLayout rlAddress;
    /**
     * Hidden together with rlAddress in the final-payment step, where no address card is shown.
     */
    View addressBg;
    TextView tvRPName; //红包
    LinearLayout llRP;
    TextView tvAllowVatName;// 开发票
    /**
     * Besides showing the invoice surcharge row, its visibility records whether the 5 surcharge is
     * currently added to the displayed final payment and freight. onInvoiceEvent and initView
     * check it so the surcharge is added or removed only once.
     */
    RelativeLayout mInvoiceFreightBg;
    LinearLayout llAllowVat;

    /**
     * 本地店铺商品数据
     */
    TextView mStoreNameTv;
    TextView mGoodsFreightTv;
    TextView mGoodsNameTv;
    TextView mGoodsNumTv;
    TextView mGoodsPriceTv;
    TextView mSpecTv;
    ImageView mGoodsIv;
    LinearLayout mVoucherBg;
    TextView mVoucherName;
    TextView mStageTv1;
    TextView mStageTv2;

    //实名认证
    LinearLayout realNameBg;
    LinearLayout noRealNameBg;
    TextView realNameStatus;
    LinearLayout overseasTipsBg;
    LinearLayout overseasAgreementBg;
    /**
     * The click handler toggles its selected state.
     */
    TextView overseasAgreementSelector;


    //现金券
    TextView mCouponPrice;
    /**
     * Its checked state decides whether the cash-coupon balance is subtracted in setFollowFreight.
     * setFollowFreight also detaches and reattaches its listener.
     */
    Switch mCouponSwitch;
    RelativeLayout mCouponBg;
    TextView mConfirmCoupon;
    //首单免单
    RelativeLayout mFirstOrderBg;
    //底部地址名
    LinearLayout mBottomAddressBg;
    TextView mBottomAddressTv;
    //滚动视图
    VerticalScrollView mScrollView;
    //订单备注
    EditText mMsgEt;
    //底部支付明细
    TextView mDetailAllPriceTv;
    LinearLayout mDetailVoucherBg;
    TextView mDetailVoucherTv;
    LinearLayout mDetailRPBg;
    TextView mDetailRPTv;
    LinearLayout mDetailCouponBg;
    TextView mDetailCouponTv;
    TextView mDetailFreightTv;

    //----------------------------------------------------------------------------------
    private String data;
    /**
     * Parsed once in onCreate. It is the source of the address, payType, cash-coupon balance and,
     * for the final payment, payId. onEvent replaces its address.
     */
    private BuyBookStep buyBookStep;
    private BookBean book;

    /**
     * The single item being ordered. Its book holds the deposit and final-payment amounts that
     * drive goodsAll.
     */
    private BuyGoodsItemVo mGoodsItemVo;
    /**
     * Server list of red packages, replaced wholesale by getRedPackageList. It starts empty, so
     * setFollowFreight can run before the list arrives.
     */
    List<RedPackageVo> redPackageVos ;
    /**
     * The list shown in the red-package dialog. Index 0 holds null, the "use none" row, followed
     * by the packages that currently pass the minimum-spend check. The dialog adapter reads this
     * same list object, so later filtering changes what it shows.
     */
    List<RedPackageVo> redPackageVosTemp= new ArrayList<>();

    /**
     * -1 means no red package is chosen, and the dialog ticks the null row in that case. pay sends
     * this value as is.
     */
    int redPackageId;
    int primaryColor;
    /**
     * 0 when no voucher is chosen. It is set by updateVoucherVoData and sent by pay.
     */
    private int voucherId;
    private String moneyRmb;
    private Address address;
    private InvoiceBean mInvoice = new InvoiceBean();
    /**
     * feeAll comes from the freight response. discountAll is the voucher amount, goodsAll is the
     * stage amount being paid, and allPrice is null until setFollowFreight first runs.
     */
    private BigDecimal feeAll = new BigDecimal(0);     //运费
    private BigDecimal discountAll = new BigDecimal(0);// 优惠金额
    private BigDecimal goodsAll = new BigDecimal(0);   // 商品金额
    private BigDecimal allPrice;                       // 实付金额
    private BigDecimal redPackagePrice = new BigDecimal(0); // 红包金额
    /**
     * The balance as given by the server. setFollowFreight caps and zeroes only a local copy, so
     * this field keeps the full balance for later recomputations. Only setCoupon changes it, by
     * clamping negatives to 0.
     */
    private BigDecimal availableAmount = new BigDecimal(0); // 平台现金券
    private BigDecimal invoiceFreight = new BigDecimal(0);  //发票运费
    /**
     * Holds the one goods id and is posted as a String to the invoice screen.
     */
    private StringBuilder mGoodsIds = new StringBuilder();

    private AlertDialog mTipsDialog;
    private AlertDialog mInvoiceTipsDialog;

    private VipMemberInfo mVipInfo;
    CustomProgressDialog mProgressDialog;
    //海外购
    private boolean isSea = true;
    //第一次进入页面
    private boolean isFirst = true;

    /**
     * 1 is the deposit step and 2 is the final-payment step, as the branches below use them.
     * getData replaces this default with the server's paySelect.
     */
    private int payType = 1;
    @Override
    protected void setView() {
        setContentView(R.layout.pre_buy_step1_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mCouponSwitch and mScrollView are used right after this call, so the views must already
        // be bound when the base onCreate returns.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).titleBarMarginTop(R.id.include).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        setCommonHeader("确认订单");
        // Registers the @Subscribe methods below so address, invoice and VIP events reach this
        // screen until onDestroy unregisters them.
        EventBus.getDefault().register(this);
        data = getIntent().getStringExtra(DATA);
        // An absent extra gives 0, which is then sent as the order id in the final-payment
        // requests.
        ordersId = getIntent().getIntExtra(ORDERS_ID,0);
        moneyRmb = context.getResources().getString(R.string.money_rmb);
        //初始化红包信息
        redPackageVos = new ArrayList<>();

        mCouponSwitch.setOnCheckedChangeListener(onSwitchListener);
        //滚动监听
        mScrollView.setOnScrollChangeListener(onScrollChangeListener);

        // The lines below dereference the parsed object and its goods item, so the extra must hold
        // a complete BuyBookStep.
        buyBookStep = JsonUtil.toBean(data, new TypeToken<BuyBookStep>() {
        }.getType());

        mGoodsItemVo = buyBookStep.getBuyGoodsItemVo();
        book = mGoodsItemVo.book;

        mGoodsIds.append(mGoodsItemVo.getGoodsId());
        primaryColor = getResources().getColor(R.color.primary_color);
        initDialog();
        getData();
        loadMemberInfo();
        // The network calls started above answer asynchronously, so this disable takes effect
        // first. The button is enabled again by refreshFollowFreight in the deposit step, or by
        // the red-package response in the final step.
        btnCommitOrder.setEnabled(false);
        // The progress dialog is dismissed by the freight response, by getVipInfo when there is no
        // address, by the red-package response, or by a "dismiss" event.
        mProgressDialog = CustomProgressDialog.createDialog(this);
        mProgressDialog.show();
    }
  /**
   * Runs independently of the price chain. Its only effect is storing the distributor flag from
   * the nested memberInfo object on the application.
   */
  private void loadMemberInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(activity, "https://api.mall.example/api/member/index", new BeanCallback<String>() {
            @Override
            public void response(String obj) {
                MembenDetailsInfo info = JsonUtil.toBean(obj, "memberInfo", new TypeToken<MembenDetailsInfo>() {
                }.getType());
                if (info != null) {
                    application.setIsDistributor(info.getIsDistributor());
                }
            }
        }, map);
    }

    /**
     * Builds the two dialogs that click handlers show later. It also shows the real-name reminder
     * once: the preference flag starts at 0, and setting it to 1 here keeps the reminder from
     * appearing again.
     */
    private void initDialog() {
        mTipsDialog = new AlertDialog.Builder(this).setMessage("现金券可直接购买非促销商品，无时间限制，可累计使用").setNegativeButton("知道了", null).create();
        mInvoiceTipsDialog = new AlertDialog.Builder(this).setMessage("订单包含海外购商品，无法按照国内税法规定提供购物发票，国内商品正常提供发票，如有疑问，可致电客服热线了解详情").setNegativeButton("知道了", (dialog, which) -> {
            Intent intent = new Intent(PreBuyStep1Activity.this, InvoiceActivityBak.class);
            startActivity(intent);
            // Sticky posts stay stored after posting, so the invoice screen receives the VIP info,
            // address, invoice and goods ids when it registers, even though it was started first.
            EventBus.getDefault().postSticky(mVipInfo);//跳转到发票时，带上vip信息。
            EventBus.getDefault().postSticky(address);
            EventBus.getDefault().postSticky(mInvoice);
            EventBus.getDefault().postSticky(mGoodsIds.toString());
        }).create();

        PreferencesHelper instance = PreferencesHelper.getInstance(PreBuyStep1Activity.this);
        // 0 means the reminder has not been shown yet.
        if (instance.getShowRealName() == 0) {
            new AlertDialog.Builder(this).setMessage("主人，请确保您的收件人为实名制哦，否则无法揽件发货呢！").setNegativeButton("我知道了", null).create().show();
            instance.setShowRealName(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events are not delivered to a destroyed activity whose view fields unbind
        // has nulled.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 传递订单所需的数据
     */
    private void getData() {
        // Copies the balance, address and stage from buyBookStep, then restarts the freight chain.
        // onEvent calls this again after changing the address.
        availableAmount = buyBookStep.getAvailableAmount();
        address = buyBookStep.getAddress();
        payType = buyBookStep.getPaySelect();
        //设置会员运费
        chooseFreight();
    }


    /**
     * Keeps the commit button disabled until the response arrives. An empty or unparsable response
     * returns early and leaves the button disabled. The realNameBg check makes the callback a
     * no-op once the views have been unbound.
     */
    private void getIdCard() {
        btnCommitOrder.setEnabled(false);

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/getMemberIdCardInfo",
                new BeanCallback<String>() {

                    @Override
                    public void response(String data) {

                        if (TextUtils.isEmpty(data)) return;
                        memberIdCard = JsonUtil.toBean(data, MemberIdCardBean.class);
                        if(memberIdCard==null)return;
                        if (realNameBg == null) return;
                        btnCommitOrder.setEnabled(true);
                        MemberIdCardBean.IdCard idCard = memberIdCard.memberIdCard;
                        // An empty trueName shows the "not verified" row. Otherwise the status
                        // line shows the name followed by the encrypted card number.
                        noRealNameBg.setVisibility(TextUtils.isEmpty(idCard.trueName) ? View.VISIBLE : View.GONE);
                        realNameStatus.setVisibility(TextUtils.isEmpty(idCard.trueName) ? View.GONE : View.VISIBLE);
                        realNameStatus.setText(idCard.trueName + "   " + memberIdCard.encryptionCardNumber);
                    }
                }, new OkHttpUtil.Param("token", application.getToken()));
    }
    /**
     * 选择冲顶物流
     */
    private void chooseFreight() {
        // With an address id, the VIP info is fetched and then freight. Without one, the screen
        // shows the no-address state, offers a dialog that opens the add-address screen, and
        // passes -1 so getVipInfo skips the freight request.
        if (address != null && address.getAddressId() != null) {
            getVipInfo(address.getAddressId());
        } else {
            tvAddressMemberArea.setVisibility(View.GONE);
            tvAddressMemberName.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
            mBottomAddressTv.setText("还没有收货地址，赶快点击添加吧~");
            OrderAddressDialog dialog = new OrderAddressDialog(this);
            dialog.setOnDialogConfirm(v -> {
                Intent intent = new Intent(context, AddressADDActivity.class);
                startActivity(intent);
                dialog.dismiss();
            });
            dialog.show();
            getVipInfo(-1);
        }
        // Runs synchronously in both branches, before any callback fires, so the invoice reset
        // happens first.
        initView();
    }

    /**
     * Clears any invoice choice (id -1, no title array) and removes the 5 surcharge text if it is
     * shown. It also reassigns the invoice-row click handler on every call. In the final-payment
     * step it hides the address card.
     */
    private void initView() {
        invoiceId = -1;
        invoice = null;
        // The row's visibility marks an applied surcharge. Restoring the plain final-payment and
        // freight text before hiding the row keeps the display consistent with the reset invoice.
        if (mInvoiceFreightBg.getVisibility() == View.VISIBLE) {
            mStageTv2.setText("阶段2：尾款  " + moneyRmb + book.getFinalPayment());
            mDetailFreightTv.setText("+ ¥" + ShopHelper.getPriceString(feeAll));
            mInvoiceFreightBg.setVisibility(View.GONE);
        }
        tvAllowVatName.setText("不需要发票");
        llAllowVat.setOnClickListener(v -> {
            Intent intent = new Intent(context, InvoiceActivityBak.class);
            context.startActivity(intent);
            EventBus.getDefault().postSticky(mVipInfo);//跳转到发票时，带上vip信息。
            EventBus.getDefault().postSticky(mInvoice);
            EventBus.getDefault().postSticky(mGoodsIds.toString());
            // The address is posted only when one is set.
            if (address != null) {//把地址信息传过去
                EventBus.getDefault().postSticky(address);
            }
        });
        if (payType == 2) {
            rlAddress.setVisibility(View.GONE);
            addressBg.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定地址数据
     */
    private void bindAddressData() {
        // Expects address to be non-null. getFreight's response calls this after replacing address
        // with the server's copy.
        tvAddressMemberName.setVisibility(View.VISIBLE);
        tvAddressMemberArea.setVisibility(View.VISIBLE);
        tvNoAddress.setVisibility(View.GONE);
        // An isDefault value of 1 shows the default tag, and any other value hides it.
        tvDef.setVisibility(address.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        tvAddressMemberName.setText(address.getRealName() + "\t\t" + address.getMobPhone());
        tvAddressMemberArea.setText(address.getAreaInfo() + "  " + address.getAddress());
        //底部地址名
        mBottomAddressTv.setText("收货地址：" + address.getAreaInfo() + "  " + address.getAddress());
    }

    /**
     * 绑定店铺信息
     */
    private void bindStoreData() {
        // Fills the item card, marks the item as free shipping, and writes both stage amounts from
        // book. The stage being paid now gets the primary color and the other gets grey. The
        // invoice row is hidden in the final-payment step.
        LoadImage.loadRemoteImg(this, mGoodsIv, mGoodsItemVo.getImageSrc());
        mStoreNameTv.setText(mGoodsItemVo.getStoreName());
        mSpecTv.setText(mGoodsItemVo.getGoodsFullSpecs());
        mGoodsNameTv.setText(mGoodsItemVo.getGoodsName());
        mGoodsNumTv.setText("x" + mGoodsItemVo.getBuyNum());
        mGoodsFreightTv.setText("邮费：包邮");
        mGoodsPriceTv.setText(moneyRmb + ShopHelper.getPriceString(mGoodsItemVo.getAppPrice0()));
        mStageTv1.setText("阶段1：订金  " + moneyRmb + book.getDownPayment());
        mStageTv2.setText("阶段2：尾款  " + moneyRmb + book.getFinalPayment());
        if (payType == 1) {
            mStageTv1.setTextColor(primaryColor);
            mStageTv2.setTextColor(Color.parseColor("#999999"));
        } else {
            mStageTv2.setTextColor(primaryColor);
            mStageTv1.setTextColor(Color.parseColor("#999999"));
        }

        llAllowVat.setVisibility(payType == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * 计算运费
     */
    private void getFreight(final int addressId) {

        // Sends the address id, goods id and quantity. The response replaces address with the
        // server's copy and feeAll with freightAmount, then refreshes the coupon row, the address
        // text and the prices, in that order.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("addressId", String.valueOf(addressId));
        params.put("goodsId", String.valueOf(mGoodsItemVo.getGoodsId()));
        params.put("buyNum", String.valueOf(mGoodsItemVo.getBuyNum()));
        params.put("clientType", "android");

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/buy/book/calc/freight", new BeanCallback<String>() {
            @Override
            public void onResponse(String obj, int state) {
                super.onResponse(obj, state);
                // Closes the progress dialog on each response callback, independent of whether
                // response parsing succeeds.
                if (mProgressDialog != null) mProgressDialog.dismiss();
            }

            @Override
            public void response(String jsonData) {

                address = JsonUtil.toBean(jsonData, "address", new TypeToken<Address>() {
                }.getType());
                feeAll = new BigDecimal(JsonUtil.toString(jsonData, "freightAmount"));
                setCoupon();
                bindAddressData();
                refreshBuyStoreVoData();
            }
        }, params);
    }


    /**
     * Clamps a negative balance to 0 and shows the coupon row only for a positive balance. For
     * example, a balance of 12.5 shows the row with 12.5 as both the coupon amount and the
     * deduction.
     */
    final void setCoupon() {
        if (availableAmount.doubleValue() < 0) availableAmount = new BigDecimal(0);
        mCouponPrice.setText(availableAmount + "现金券，抵扣¥" + ShopHelper.getPriceString(availableAmount));
        mCouponBg.setVisibility(availableAmount.doubleValue() > .0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the VIP info, which onInvoiceEvent later reads for its card type. With -1 (no
     * address), it closes the progress dialog and refreshes prices without freight. The deposit
     * step requests freight, while the final-payment step refreshes directly, so feeAll stays at
     * whatever value it had.
     */
    private void getVipInfo(int addressId) {
        ApiHelper.postVipMemberInfo(application, context, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo vipMemberInfo) {
                mVipInfo = vipMemberInfo;
                if (addressId == -1) {
                    if (mProgressDialog != null) mProgressDialog.dismiss();
                    refreshBuyStoreVoData();
                    return;
                }
                if (payType == 1) {
                    getFreight(addressId);
                } else {
                    refreshBuyStoreVoData();
                }
            }

            @Override
            public void showVipProbationDialog() {

            }
        });
    }

    /**
     * Redraws the item card first, then the price breakdown.
     */
    private void refreshBuyStoreVoData() {
        bindStoreData();
        refreshFollowFreight();
    }

    /**
     * Resets the voucher discount and goods total before each recalculation. In the deposit step,
     * goodsAll becomes the deposit and prices are recomputed immediately. In the final-payment
     * step, only the first call loads vouchers; the price is recomputed later by the voucher and
     * red-package callbacks, which see goodsAll already set to the final payment because they run
     * asynchronously.
     */
    private void refreshFollowFreight() {
        discountAll = new BigDecimal(0);
        goodsAll = new BigDecimal(0);
        mDetailFreightTv.setText("+ " + moneyRmb + ShopHelper.getPriceString(feeAll));
        mGoodsFreightTv.setText("邮费：" + moneyRmb + ShopHelper.getPriceString(feeAll));
        if (payType == 1) {
            btnCommitOrder.setEnabled(true);
            goodsAll = book.getDownPayment();
            setFollowFreight();
        } else {
            if (isFirst) {
                isFirst = false;
                getVoucher();
            }
            goodsAll=book.getFinalPayment();
        }

    }

    /**
     * Builds the payable total in stages. Goods plus freight minus the voucher gives the starting
     * total, then the red package and finally the cash coupon are subtracted. Example: goods 100,
     * freight 10 and voucher 20 give 90; a red package of 15 gives 75; a balance of 30 with the
     * switch on gives 45. A balance of 80 is capped to 75, and the total becomes 0.
     */
    final void setFollowFreight() {
        // This local shadows the field, so capping it to the payable amount below leaves the
        // stored balance intact for the next recalculation.
        BigDecimal availableAmount = this.availableAmount;

        allPrice = goodsAll.add(feeAll).subtract(discountAll);

        //优惠券抵扣明细
        if (discountAll.floatValue() > 0) {
            mDetailVoucherBg.setVisibility(View.VISIBLE);
            mDetailVoucherTv.setText("- " + rmb + ShopHelper.getPriceString(discountAll));
        } else {
            mDetailVoucherBg.setVisibility(View.GONE);
        }

        // The first detail line shows the goods amount alone, not the total.
        mDetailAllPriceTv.setText(rmb + ShopHelper.getPriceString(goodsAll));


        if (redPackageVos != null) {
            //如果选择了优惠券，就先判定哪些红包可以使用
            if (discountAll.floatValue() > 0 && redPackageVos.size() > 0) {
                // The minimum-spend check uses the total after the voucher but before any red
                // package.
                float djjAvailablePrice = allPrice.floatValue();
                redPackageVosTemp.clear();
                redPackageVosTemp.addAll(redPackageVos);
                // The size check above guarantees index 0 exists. A null is inserted at the front
                // as the "use none" row.
                if (redPackageVosTemp.get(0) != null)
                    redPackageVosTemp.add(0, null);
                Iterator<RedPackageVo> iterator = redPackageVosTemp.iterator();
                while (iterator.hasNext()) {
                    RedPackageVo next = iterator.next();
                    // Drops packages whose minimum spend exceeds the total. Example: with a total
                    // of 90, packages with limits 50 and 100 leave only the 50 one next to the
                    // null row.
                    if (next != null && next.getLimitAmount().floatValue() > djjAvailablePrice) {
                        iterator.remove();
                    }
                }
                //获取可用红包数量
                if (redPackageVosTemp.size() == 1) {
                    // Only the null row is left, so the row is disabled and any chosen red package
                    // is cleared.
                    llRP.setEnabled(false);
                    redPackagePrice = new BigDecimal(0);
                    redPackageId = -1;
                    tvRPName.setText("暂无可用红包");
                    tvRPName.setTextColor(Color.parseColor("#999999"));
                } else {
                    llRP.setEnabled(true);
                    // The count label is written only when no package is chosen and the user has
                    // not explicitly picked "use none", so an explicit choice is not overwritten.
                    if (redPackagePrice.floatValue() == 0 && !tvRPName.getText().equals("不使用优惠")) {
                        tvRPName.setTextColor(primaryColor);
                        tvRPName.setText((redPackageVosTemp.size() - 1) + "个红包");
                    }
                }
            } else {
                // With no voucher discount, every package is offered without a minimum-spend
                // check.
                llRP.setEnabled(true);
                redPackageVosTemp.clear();
                redPackageVosTemp.addAll(redPackageVos);
                if (redPackageVosTemp.size() > 0 && redPackageVosTemp.get(0) != null)
                    redPackageVosTemp.add(0, null);
                if (redPackageVosTemp.size() > 1 && redPackagePrice.floatValue() == 0 && !tvRPName.getText().equals("不使用优惠")) {
                    tvRPName.setTextColor(primaryColor);
                    tvRPName.setText((redPackageVosTemp.size() - 1) + "个红包");
                }
            }
        }
        // A local sum of the voucher and red-package discounts. The field itself is unchanged.
        BigDecimal discountAll = this.discountAll.add(redPackagePrice);

        allPrice = allPrice.subtract(redPackagePrice);
        if (redPackagePrice.floatValue() > 0) {
            mDetailRPBg.setVisibility(View.VISIBLE);
            mDetailRPTv.setText("- " + rmb + ShopHelper.getPriceString(redPackagePrice));
        }else {
            mDetailRPBg.setVisibility(View.GONE);
        }

        // Once discounts cover the whole price, the coupon cannot apply. The listener is detached
        // before unchecking so that setChecked(false) does not call back into this method.
        if (allPrice.compareTo(new BigDecimal(0)) <= 0) {
            allPrice = new BigDecimal(0);
            availableAmount = new BigDecimal(0);
            mCouponSwitch.setOnCheckedChangeListener(null);
            mCouponBg.setVisibility(View.GONE);
            mCouponSwitch.setChecked(false);
        } else {
            // The listener is reattached only when there is a balance to use.
            if (this.availableAmount.floatValue() > 0) mCouponSwitch.setOnCheckedChangeListener(onSwitchListener);
            // Caps the usable coupon at the payable amount. When the switch is on, the total then
            // drops to exactly 0.
            if (allPrice.compareTo(availableAmount) <= 0) {
                availableAmount = allPrice;
                if (mCouponSwitch.isChecked()) allPrice = new BigDecimal(0);
            } else if (mCouponSwitch.isChecked()) allPrice = allPrice.subtract(availableAmount);
            String s = ShopHelper.getPriceString(availableAmount);
            mCouponPrice.setText(s + "现金券，抵扣¥" + s);
            mDetailCouponBg.setVisibility(View.VISIBLE);
            mDetailCouponTv.setText("- " + rmb + s);
            // With the switch off, the deduction detail is hidden and the local amount is zeroed.
            if (!mCouponSwitch.isChecked()) {
                mDetailCouponBg.setVisibility(View.GONE);
                availableAmount = new BigDecimal(0);
            }
        }
        discountAll.add(availableAmount).compareTo(goodsAll);
        setAllPrice();
    }

    /**
     * For a total of 75, the text is the label, then a newline, then ¥75. Everything up to and
     * including the full-width colon gets the small black style, the newline gets the small red
     * style, and the currency sign and amount get the large red style.
     */
    private void setAllPrice() {
        String result = "实付金额：\n¥" + ShopHelper.getPriceString(allPrice);
        int i = result.indexOf("：");
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.buystep_all_black_small), 0, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.buystep_all_red_small), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.buystep_all_red_big), i + 2, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoneyAll.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Any toggle of the switch recomputes the whole breakdown.
     */
    private CompoundButton.OnCheckedChangeListener onSwitchListener = (buttonView, isChecked) -> {
        setFollowFreight();
    };

    /**
     * 首单免单
     */
    public void onFirstOrderClick() {
        // The button color is set after show because AlertDialog creates its buttons only when
        // shown. -2 is the negative-button constant.
        if (mTipsDialog != null) {
            mTipsDialog.show();
            mTipsDialog.getButton(-2).setTextColor(primaryColor);
        }
    }

    /**
     * 实名认证
     */
    public void onRealNameClick(View view) {
        // Opens the real-name verification screen; the click is forwarded from the binder.
        startActivity(new Intent(this, AuthRealNameActivity.class));
    }

    /**
     * 海外购协议点击
     */
    public void onAgreementSelectorClick(View view) {
        // Toggles the selected state of the tapped selector view.
        view.setSelected(!view.isSelected());
    }

    /**
     * 海外购协议详情
     */
    public void onAgreementClick(View view) {
        startActivity(new Intent(this, OverseasNoticeActivity.class));
    }

    /**
     * 提交订单
     */
    public void btnCommitOrderClick() {
        // Without an address, this reruns the prompt flow instead of submitting.
        if (address == null) {
            chooseFreight();
            return;
        }

        //第二步提交订单的数据
        BuyStepCommitBean bean = new BuyStepCommitBean();
        if (address != null) bean.addressId = address.getAddressId();
        bean.goodsId = mGoodsItemVo.getGoodsId();
        bean.buyNum = mGoodsItemVo.getBuyNum();
        bean.receiverMessage = mMsgEt.getText().toString();
        // Prevents a second submit while the request runs. The onResponse callbacks below
        // re-enable the button.
        btnCommitOrder.setEnabled(false);

        // An invoiceId of -1 means no invoice, so the bean keeps its default of 0.
        if (invoiceId != -1) bean.invoiceId = invoiceId;
        // The array order is title, content, code, matching how onInvoiceEvent builds it.
        if (invoice != null) {
            bean.invoiceTitle = invoice[0];
            bean.invoiceContent = invoice[1];
            bean.invoiceCode = invoice[2];
        }
        // The deposit step creates a new order. The final-payment step applies the chosen
        // promotions to the existing ordersId instead.
        if (payType == 1) {
			//请求保存订单
			requestSaveOrder(bean);
		} else {
			//对尾款的处理
			pay();
		}
		mProgressDialog.show();
    }

    /**
     * 请求保存订单
     */
    private void requestSaveOrder(BuyStepCommitBean bean) {
        // Gson turns the bean into the buyData JSON. The response's payId is handed to the shared
        // payment flow, and the coupon flag is true only when the coupon row is visible and
        // switched on.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("paySelect", String.valueOf(payType));
        params.put("clientType", "android");

        //拼接订单信息
        String value = new Gson().toJson(bean);
        Log.d("value", "requestSaveOrder: value = " + value);
        params.put("buyData", value);

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/buy/book/save", new BeanCallback<String>() {
            @Override
            public void response(String jsonData) {
                Log.d("pay", "response: data = " + jsonData);

                // Views are nulled after unbind, so a response that arrives after the screen
                // closes stops here.
                if (btnCommitOrder == null) {
                    return;
                }
                int payId = JsonUtil.toInteger(jsonData, "payId");

                // Passes 0 as the order id because only the new payId identifies this order.
                new OrderListAdapter(context, application).getAndShowPayment(mCouponBg.getVisibility() == View.VISIBLE && mCouponSwitch.isChecked(), false, false, false, 0, payId, true);
            }

            @Override
            public void onResponse(String jsonData, int state) {
                super.onResponse(jsonData, state);
                if (btnCommitOrder == null) {
                    return;
                }
                btnCommitOrder.setEnabled(true);
            }
        }, params);
    }

    /**
     * Sends the coupon switch as 1 or 0 along with the chosen voucher and red package (0 and -1
     * when none). Payment then uses the existing ordersId and the payId from buyBookStep.
     */
    private void pay() {
        int couponPay = mCouponSwitch.isChecked() ? 1 : 0;

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("couponPay", String.valueOf(couponPay));
        params.put("ordersId", String.valueOf(ordersId));
        params.put("voucherId", String.valueOf(voucherId));
        params.put("redPackageId", String.valueOf(redPackageId));

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/buy/book/bookOrdersUsePromotion", new BeanCallback<String>() {
            @Override
            public void response(String jsonData) {
                if (btnCommitOrder == null) {
                    return;
                }
                new OrderListAdapter(context, application).getAndShowPayment(mCouponBg.getVisibility() == View.VISIBLE && mCouponSwitch.isChecked(), false, false, false, ordersId, buyBookStep.getPayId(),true);
            }

            @Override
            public void onResponse(String jsonData, int state) {
                super.onResponse(jsonData, state);
                if (btnCommitOrder == null) {
                    return;
                }
                btnCommitOrder.setEnabled(true);
            }
        }, params);
    }

    /**
     * 地址
     */
    public void rlAddressClick() {
        // The chosen address comes back as an "addressId" event to onEvent. The current id is
        // passed along only when one is set.
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("addressFlag", "1");//1 代表是确认订单跳转
        if (address != null && address.getAddressId() != null) {
            intent.putExtra("addressId", address.getAddressId());
        }
        startActivity(intent);
    }


    /**
     * Preselects the first voucher marked used (voucherIsUsed == 1) and applies it. The dialog
     * lets the user switch vouchers or choose none, which applies a null voucher. Red packages are
     * requested only after this, so their goodsAmount already has the voucher deducted; for
     * example, a final payment of 200 with a 20 voucher sends 180.
     */
    private void getVoucher() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", String.valueOf(ordersId));
        params.put("clientType", "android");

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/buy/book/getBookVoucher", new BeanCallback<String>() {
            @Override
            public void response(String jsonData) {
                List<VoucherVo> vouchers = JsonUtil.toBean(jsonData, "voucherList", new TypeToken<List<VoucherVo>>() {
                }.getType());
                VoucherVo currentVoucher = null;
                if (vouchers != null && !vouchers.isEmpty()) {
                    mVoucherBg.setVisibility(View.VISIBLE);
                    for (VoucherVo voucher : vouchers) {
                        //获取优惠券
                        if (voucher.getVoucherIsUsed() == 1) {
                            currentVoucher = voucher;
                            voucher.setSelected(true);
                            mVoucherName.setTextColor(getResources().getColor(R.color.primary_color));
                            mVoucherName.setText("优惠" + ShopHelper.getPriceString(currentVoucher.getPrice()) + "元");
                            break;
                        }
                    }
                    if (currentVoucher == null) {
                        mVoucherName.setText("暂无可用优惠券");
                    } else {
                        updateVoucherVoData(currentVoucher);
                    }
                    VoucherDialog dialog = new VoucherDialog(context);
                    dialog.setData(vouchers);
                    dialog.setOnVoucherSelectedListener((checkedVoucher, unused) -> {
                        mVoucherName.setText(unused ? "不使用优惠" : "优惠" + ShopHelper.getPriceString(checkedVoucher.getPrice()) + "元");
                        updateVoucherVoData(unused ? null : checkedVoucher);
                    });
                    mVoucherBg.setOnClickListener(v -> dialog.show());
                } else { //无可用优惠券
                    mVoucherBg.setVisibility(View.GONE);
                }
                getRedPackageList();//红包

            }
        }, params);
    }


    /**
     * A null voucher clears the discount and sends voucherId 0. Either way the price is
     * recomputed; before red packages load, it runs against the initial empty list.
     */
    private void updateVoucherVoData(VoucherVo voucher) {
        if (voucher == null) {
            discountAll = new BigDecimal(0);
            voucherId = 0;
        } else {
            discountAll = voucher.getPrice();
            voucherId = voucher.getVoucherId();
        }
        setFollowFreight();
    }

    /**
     * Clears the red-package choice before asking the server for packages valid for the current
     * goods amount minus the voucher. The response enables the commit button, rebuilds the dialog
     * list with the null row first, labels the row with the package count (list size minus one),
     * and recomputes the coupon and prices.
     */
    private void getRedPackageList() {
        redPackagePrice = new BigDecimal(0);
        redPackageId = -1;

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", String.valueOf(ordersId));
        params.put("goodsAmount", String.valueOf(goodsAll.subtract(discountAll)));
        params.put("clientType", "android");

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/buy/book/getBookRedPackage", new BeanCallback<String>() {
            @Override
            public void onResponse(String jsonData, int state) {
                super.onResponse(jsonData, state);
                if (mProgressDialog != null) mProgressDialog.dismiss();
            }

            @Override
            public void response(String jsonData) {
                if (btnCommitOrder != null) {
                    btnCommitOrder.setEnabled(true);
                }
                redPackageVos = JsonUtil.toBean(jsonData, "redPackageList", new TypeToken<ArrayList<RedPackageVo>>() {
                }.getType());


                if (redPackageVos != null && redPackageVos.size() > 0) {
                    llRP.setVisibility(View.VISIBLE);
                    redPackageVosTemp.clear();
                    redPackageVosTemp.addAll(redPackageVos);
                    if (redPackageVosTemp.get(0) != null)
                        redPackageVosTemp.add(0, null);
                    tvRPName.setTextColor(primaryColor);
                    tvRPName.setText((redPackageVosTemp.size() - 1) + "个红包");

                    llRP.setOnClickListener(v -> {
                        Dialog dialog = new Dialog(context, R.style.CommonDialog);
                        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_redpackage, null);
                        dialog.setContentView(inflate);
                        Window win = dialog.getWindow();
                        // The dialog is docked at the bottom, full width and a fixed 1200 pixels
                        // tall.
                        win.setLayout(WindowManager.LayoutParams.FILL_PARENT, 1200);
                        win.setGravity(Gravity.BOTTOM);

                        TextView tvDialogTitle = (TextView) inflate.findViewById(R.id.tvDialogTitle);
                        tvDialogTitle.setText("领取红包");

                        inflate.findViewById(R.id.ivDialogClose).setOnClickListener(v1 -> dialog.dismiss());
                        final ListView listView = (ListView) inflate.findViewById(R.id.llChoosens);
                        dialog.show();
                        // The adapter reads redPackageVosTemp directly, so it shows the list as
                        // setFollowFreight last filtered it.
                        CommonAdapter<RedPackageVo> adapter = new CommonAdapter<RedPackageVo>(context, redPackageVosTemp, R.layout.dialog_redpackage_item) {
                            @Override
                            public void convert(ViewHolder holder, final RedPackageVo bean) {
                                LinearLayout llTvRedPackageBg = (LinearLayout) holder.getView(R.id.tvRedPackageBg);
                                TextView tvRedPackageTitle = (TextView) holder.getView(R.id.tvRedPackageTitle);
                                TextView tvRedPackageContent = (TextView) holder.getView(R.id.tvRedPackageContent);
                                TextView tvRedPackageDate = (TextView) holder.getView(R.id.tvRedPackageDate);
                                TextView tvRedPackageNo = (TextView) holder.getView(R.id.tvRedPackageNo);

                                // The null row shows only the "no red package" text. Its detail
                                // block is made invisible, not gone, so the row keeps its height.
                                if (bean == null) {
                                    tvRedPackageNo.setVisibility(View.VISIBLE);
                                    llTvRedPackageBg.setVisibility(View.INVISIBLE);
                                } else {
                                    tvRedPackageNo.setVisibility(View.GONE);
                                    llTvRedPackageBg.setVisibility(View.VISIBLE);
                                    tvRedPackageTitle.setText("红包" + rmb + ShopHelper.getPriceString(bean.getRedPackagePrice()));
                                    tvRedPackageContent.setText("(满" + ShopHelper.getPriceString(bean.getLimitAmount()) + "元可用）");
                                    tvRedPackageDate.setText("有效期至：" + bean.getEndTimeText());
                                }
                                View ivSelect = holder.getView(R.id.ivSelect);
                                ivSelect.setSelected(false);
                                // A row is ticked when its id matches the current choice, or when
                                // it is the null row and nothing is chosen.
                                if (bean != null && redPackageId == bean.getRedPackageId()) {
                                    ivSelect.setSelected(true);
                                }
                                if (bean == null && redPackageId == -1) {
                                    ivSelect.setSelected(true);
                                }

                                // Tapping the already ticked row does nothing. Otherwise the tick
                                // moves to this row among the visible children, the choice is
                                // applied, and the dialog closes.
                                holder.getConvertView().setOnClickListener(v -> {
                                    if (!ivSelect.isSelected()) {
                                        int count = listView.getChildCount();
                                        for (int i = 0; i < count; i++) {
                                            //只选中当前点击的条目
                                            View child = listView.getChildAt(i);
                                            View childSelect = child.findViewById(R.id.ivSelect);
                                            childSelect.setSelected(ivSelect == childSelect);
                                        }
                                        updateRedPackage(bean);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        };
                        listView.setAdapter(adapter);
                    });
                } else {
                    llRP.setVisibility(View.GONE);
                }
                // The coupon row is refreshed before the totals so that setFollowFreight sees the
                // clamped balance.
                setCoupon();
                setFollowFreight();
            }
        }, params);
    }


    /**
     * The "use none" label set here is the text setFollowFreight checks so that it does not
     * overwrite an explicit no-package choice with a count.
     */
    final void updateRedPackage(RedPackageVo redPackageVo) {
        if (redPackageVo == null) {
            redPackagePrice = new BigDecimal(0);
            redPackageId = -1;
            tvRPName.setText("不使用优惠");
        } else {
            redPackagePrice = redPackageVo.getRedPackagePrice();
            redPackageId = redPackageVo.getRedPackageId();
            tvRPName.setText("使用平台红包省¥" + ShopHelper.getPriceString(redPackagePrice));
        }

        setFollowFreight();

    }

    @Subscribe
    public void onEvent(BuyStepBus event) {
        // "empty" and "delete" reset the address and rerun the chain from getData. "addressId"
        // carries an int id and refetches freight. "invoice" carries a title/content array or
        // null, and "dismiss" closes the progress dialog.
        switch (event.getMsg()) {
            case "empty":
                buyBookStep.setAddress(null);
                getData();
                break;
            case "addressId":
                mProgressDialog.show();
                getFreight((int) event.getObj());
                // A new address clears any invoice choice and the surcharge text.
                initView();
                break;
            case "delete":
                buyBookStep.setAddress((Address) event.getObj());
                getData();
                break;
            case "invoice":
                invoice = (String[]) event.getObj();
                Log.d("invoice", "onEventMainThread: invoice = " + invoice);
                // A null array means no invoice. The label is reset and the commit will not attach
                // invoice fields.
                if (invoice == null) {
                    invoiceId = -1;
                    tvAllowVatName.setText("不需要发票");
                } else {
                    tvAllowVatName.setText(invoice[0] + " " + invoice[1]);
                }
                break;
            case "dismiss":
                if (mProgressDialog != null) mProgressDialog.dismiss();
                break;
            default:
                // 未知消息
                break;
        }
    }

    @Subscribe
    public void onVipEvent(String key) {
        // Every String event reaches this subscriber, including the goods-id string this screen
        // posts for the invoice screen; only "vipCard" acts. address must be non-null here.
        if (key.equals("vipCard")) {
            getVipInfo(address.getAddressId());
        }
    }

    /**
     * -1 means no invoice. The array holds title, content and code, or is null.
     */
    private int invoiceId;
    protected String[] invoice;

    @Subscribe
    public void onInvoiceEvent(InvoiceBean invoiceBean) {
        mInvoice = invoiceBean;
        if (mInvoice.isNeedInvoice) {
            String content;
            if (mInvoice.invoiceContent.equals("商品明细")) {
                //如果内容是商品明细
                content = mInvoice.invoiceContent;
            } else {
                content = "商品类别";
            }
            BigDecimal discount = new BigDecimal(5);
            // The surcharge applies when the card type is positive, the invoice type is not 1 and
            // it is not already shown. Example: a final payment of 200 shows 205, and freight of
            // 10 shows 15.
            if (mVipInfo.getCardTypeId() > 0
                    && mInvoice.invoiceType != 1
                    && mInvoiceFreightBg.getVisibility() == View.GONE) {
                mStageTv2.setText("阶段2：尾款  " + moneyRmb + book.getFinalPayment().add(discount));
                mDetailFreightTv.setText("+ ¥" + ShopHelper.getPriceString(feeAll.add(discount)));
                mInvoiceFreightBg.setVisibility(View.VISIBLE);
            }
            invoiceId = mInvoice.invoiceId;
            // Types 0, 1 and 2 get their own label prefix. Any other type leaves the previous
            // label.
            switch (mInvoice.invoiceType) {
                case 0:
                    //普通发票
                    tvAllowVatName.setText("普通(" + content + "-" + mInvoice.title + ")");
                    break;
                case 1:
                    //电子发票
                    tvAllowVatName.setText("电子(" + content + "-" + mInvoice.title + ")");
                    break;
                case 2:
                    //增值发票
                    tvAllowVatName.setText("增值税(" + content + "-" + mInvoice.title + ")");
                    break;
                default:
            }

            invoice = new String[]{mInvoice.title, mInvoice.invoiceContent, mInvoice.code};
        } else {
            // Turning the invoice off removes a shown surcharge and clears the stored invoice
            // data.
            if (mVipInfo.getCardTypeId() > 0 && mInvoiceFreightBg.getVisibility() == View.VISIBLE) {
                mStageTv2.setText("阶段2：尾款  " + moneyRmb + book.getFinalPayment());
                mDetailFreightTv.setText("+ ¥" + ShopHelper.getPriceString(feeAll));
                mInvoiceFreightBg.setVisibility(View.GONE);
            }
            tvAllowVatName.setText("不需要发票");
            invoice = null;
            invoiceId = -1;
        }
    }

    //----------------------------------------------------------------------------------
    private MemberIdCardBean memberIdCard;


    /**
     * Gson names the buyData JSON keys after these public fields, so renaming a field changes the
     * request. Unset ints go out as 0, and null strings are left out by Gson's defaults.
     */
    private class BuyStepCommitBean {
        public int goodsId;
        public int invoiceId;
        public String invoiceTitle;
        public String invoiceContent;
        public String invoiceCode;
        public int addressId;
        public String receiverMessage;
        public String bookPhone;
        public int paymentType = 1;
        /**
         * 数量
         */
        public int buyNum;
        /**
         * 红包Id
         */
        public int redPackageId;
    }

    /**
     * Sent by the final-payment requests so the server returns the vouchers and red packages for
     * this existing order.
     */
    private int ordersId;//预售页面提交订单需要额订单id，用来重新获取红包和优惠券数据

    /**
     * i is the scroll offset. In the deposit step, the bottom address bar appears once the offset
     * passes the address card's height. The final-payment step hides that card, so the bar is
     * skipped.
     */
    private MyScrollView.OnScrollChangeListener onScrollChangeListener = i -> {
        //滚过地址栏后显示底部地址
        if (payType == 1) mBottomAddressBg.setVisibility(i > rlAddress.getHeight() ? View.VISIBLE : View.GONE);
    };


}
