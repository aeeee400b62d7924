/*
 * Shows an order confirmation screen for exchanging one goods item with equity credit, and submits
 * the exchange. The goods arrive as a sticky EventBus event that is delivered when onCreate
 * registers, so registration must precede initView and requestAddress, which both read
 * mSelectedGoods. Coupon-code goods hide the address section and post to one endpoint. Other goods
 * load the member's addresses, pick one, and need it before posting to another endpoint. Address
 * changes made on other screens return as BuyStepBus events that reload the address.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.ui.dialog.EquityExchangeSuccessDialog;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.mine.AddressADDActivity;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EquityOrderActivity extends BaseActivity {

    @Bind(R.id.equity_order_address_bg)
    RelativeLayout mAddressBg;
    @Bind(R.id.equity_order_goods_divider)
    View mAddressDivider;
    @Bind(R.id.equity_order_address_default)
    TextView mAddressDefTv;
    @Bind(R.id.equity_order_address_member)
    TextView mAddressMemberNameTv;
    @Bind(R.id.equity_order_address_area)
    TextView mAddressAreaTv;
    @Bind(R.id.equity_order_no_address)
    TextView mNoAddressTv;


    @Bind(R.id.equity_order_goods_image)
    ImageView mGoodsImage;
    @Bind(R.id.equity_order_goods_name)
    TextView mGoodsName;
    @Bind(R.id.equity_order_goods_spec)
    TextView mGoodsSpecTv;
    @Bind(R.id.equity_order_goods_amount)
    TextView mGoodsEquityAmount;
    @Bind(R.id.equity_order_goods_price)
    TextView mGoodsPrice;
    @Bind(R.id.equity_order_msg_et)
    EditText mMsgEt;
    @Bind(R.id.equity_order_amount)
    TextView mPayAmountTv;
    /**
     * Address that exchange submits. requestAddress sets it, an "empty" bus event clears it, and
     * it stays null until a non-empty list has loaded.
     */
    private Address mAddress;
    /**
     * Goods being exchanged; only the sticky Goods event handler assigns it.
     */
    private Goods mSelectedGoods;
    private EquityExchangeSuccessDialog mSuccessDialog;
    /**
     * Shown when the address list comes back empty; confirming opens the add-address screen.
     */
    private StrDialog mAddressDialog;
    /**
     * Confirm prompt for the commit button; its accept action is the only path into commit.
     */
    private StrDialog mCommitDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_equity_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("确认订单");
        ImmersionBar.with(this).titleBarMarginTop(rlHeader).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        initView();
        requestAddress();
    }

    private void initView() {
        // The list price is struck through, so the equity amount shown beside it reads as the
        // amount actually paid.
        mGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mAddressDialog = new StrDialog(this);
        mAddressDialog.oneStr("请添加地址", "", "取消", "确定");
        mAddressDialog.setOnBackListener(value ->{
            startActivity(new Intent(context, AddressADDActivity.class));
        });

        mSuccessDialog = (EquityExchangeSuccessDialog)new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new EquityExchangeSuccessDialog(this));
        mCommitDialog = new StrDialog(this);
        // The prompt embeds the equity amount of the goods known at this point, for example
        // "确认用100权益金兑换该商品" for an amount of 100. It is built once, here.
        String format = String.format("确认用%s权益金兑换该商品", mSelectedGoods.getEquityExchangeAmount());
        mCommitDialog.oneStr(format, "", "取消", "确认兑换");
        mCommitDialog.setOnBackListener(value ->{
            commit();
        });
    }

    private void bindAddressData() {
        mAddressMemberNameTv.setVisibility(View.VISIBLE);
        mAddressAreaTv.setVisibility(View.VISIBLE);
        mNoAddressTv.setVisibility(View.GONE);
        // An isDefault of 1 marks the default address, and the tag is hidden for any other value.
        mAddressDefTv.setVisibility(mAddress.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        mAddressMemberNameTv.setText(mAddress.getRealName() + "\t\t" + mAddress.getMobPhone());
        mAddressAreaTv.setText(mAddress.getAreaInfo() + "  " + mAddress.getAddress());

    }



    /**
     * Picks the order address as the first entry with isDefault 1, or else the first entry in the
     * list. For example, [A(0), B(1), C(1)] selects B, and [A(0), B(0)] selects A. The chosen
     * entry is also flagged as selected.
     */
    private void requestAddress() {

        //到店核销商品不需要地址
        if(mSelectedGoods.getIsCouponCode() == 1){
            // mAddress is left as it was; commit later sends these goods to codeExchange, which
            // never reads it.
            mAddressDivider.setVisibility(View.GONE);
            mAddressBg.setVisibility(View.GONE);
            return;
        }

        showProgressDialog();
        OkHttpUtil.postAsyn(this,
                "https://api.shop.example/api/member/address/list",
                new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        // A null view means the binder's unbind has run, so the reply is dropped
                        // before any view is touched.
                        if (mAddressAreaTv == null) {
                            return;
                        }

                        dismissProgressDialog();
                        // The addresses are read from the addressList key of the JSON reply.
                        List<Address> addressList = (List<Address>) JsonUtil.toBean(result,
                                "addressList",
                                new TypeToken<List<Address>>() {
                                }.getType());

                        // This branch never assigns mAddress, so after an "empty" event it stays
                        // null, exchange refuses to submit, and the dialog offers to add an
                        // address.
                        if (addressList == null || addressList.isEmpty()) {
                            mAddressAreaTv.setVisibility(View.GONE);
                            mAddressMemberNameTv.setVisibility(View.GONE);
                            mNoAddressTv.setVisibility(View.VISIBLE);
                            mAddressDialog.show();
                        } else {
                            boolean hasDefault = false;
                            for (Address address : addressList) {
                                if (address.getIsDefault() == 1) {
                                    address.setSelected(true);
                                    mAddress = address;
                                    hasDefault = true;
                                    break;
                                }
                            }

                            if (!hasDefault) {
                                Address address = addressList.get(0);
                                address.setSelected(true);
                                mAddress = address;
                            }

                            bindAddressData();
                        }
                    }

                    @Override
                    public void fail(String errorReason) {
                        super.fail(errorReason);
                        dismissProgressDialog();
                    }

                },
                new OkHttpUtil.Param("token", application.getToken())
        );
    }

    /**
     * The address panel opens the address list with addressFlag "1", plus the current address id
     * when one is loaded. The commit button only opens the confirm dialog.
     */
    @OnClick({R.id.equity_order_address_bg, R.id.equity_order_commit})
    void onClick(View view){
        switch (view.getId()){
            case R.id.equity_order_address_bg:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("addressFlag", "1");
                if(mAddress != null && mAddress.getAddressId() != null){
                    intent.putExtra("addressId", mAddress.getAddressId());
                }
                startActivity(intent);
                break;
            case R.id.equity_order_commit:
                mCommitDialog.show();
                break;
        }
    }

    /**
     * The same coupon flag that hid the address section chooses the endpoint, so coupon goods
     * never need an address.
     */
    private void commit(){
        if(mSelectedGoods.getIsCouponCode() == 1){
            codeExchange();
        }else {
            exchange();
        }
    }

    /**
     * Posts the coupon-code exchange without an addressId. The reply body is not read, and any
     * response delivered to response() opens the success dialog.
     */
    private void codeExchange() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("clientType", "android");
        params.put("receiverMessage", mMsgEt.getText().toString());
        params.put("goodsId", String.valueOf(mSelectedGoods.getGoodsId()));
        OkHttpUtil.postAsyn(
                this,
                "https://api.shop.example/api/member/buy/equityExchangeCode",
                new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        // Same unbound-view check as in the address reply, keyed on a different
                        // bound view.
                        if (mGoodsImage == null) {
                            return;
                        }

                        dismissProgressDialog();

                        mSuccessDialog.show();
                    }

                    @Override
                    public void fail(String errorReason) {
                        super.fail(errorReason);
                        dismissProgressDialog();
                    }
                },
                params
        );
    }

    private void exchange() {
        // Stops a submit when no address has been loaded, and the toast asks the user to add one.
        if (mAddress == null || mAddress.getAddressId() == 0) {
            TToast.showShort(EquityOrderActivity.this, "请添加地址");
            return;
        }

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("clientType", "android");
        params.put("addressId", String.valueOf(mAddress.getAddressId()));
        params.put("receiverMessage", mMsgEt.getText().toString());
        params.put("goodsId", String.valueOf(mSelectedGoods.getGoodsId()));
        OkHttpUtil.postAsyn(
                this,
                "https://api.shop.example/api/member/buy/equityExchange",
                new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        if (mNoAddressTv == null) {
                            return;
                        }

                        dismissProgressDialog();

                        mSuccessDialog.show();
                    }

                    @Override
                    public void fail(String errorReason) {
                        super.fail(errorReason);
                        dismissProgressDialog();
                    }
                },
                params
        );
    }


    /**
     * Because the subscription is sticky, the last posted Goods is delivered at registration even
     * if it was posted before this screen existed. The amounts use toPlainString, so a value
     * stored as 1E+2 displays as 100.
     */
    @Subscribe(sticky = true)
    public void onEvent(Goods goods) {
        mSelectedGoods = goods;

        LoadImage.loadRemoteImg(this, mGoodsImage, mSelectedGoods.getImageSrc());
        mGoodsName.setText(mSelectedGoods.getGoodsName());
        mGoodsSpecTv.setText(mSelectedGoods.getGoodsFullSpecs());
        mGoodsPrice.setText(String.format("¥%s", mSelectedGoods.getGoodsPrice0().toPlainString()));
        mGoodsEquityAmount.setText(mSelectedGoods.getEquityExchangeAmount().toPlainString());
        mPayAmountTv.setText(mSelectedGoods.getEquityExchangeAmount().toPlainString());
    }

    /**
     * Messages from the address screens. "addressId" and "delete" reload the list, and "empty"
     * clears mAddress first so a stale address cannot survive a reload that finds none. Any other
     * message is ignored.
     */
    @Subscribe
    public void onEvent(BuyStepBus busPay) {

        switch (busPay.getMsg()){
            case "addressId":
            case "delete":
                requestAddress();
                break;
            case "empty":
                mAddress = null;
                requestAddress();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further bus events from reaching this destroyed screen.
        EventBus.getDefault().unregister(this);
    }


}
