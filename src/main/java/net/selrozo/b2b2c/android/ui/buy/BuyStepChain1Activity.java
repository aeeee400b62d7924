/*
 * Shows a confirm-order screen for chain orders. onCreate reads a JSON string from the launching
 * intent, and getData splits it into store goods groups, platform red packets and pickup time
 * options. initView then fills the views and wires two bottom-sheet choosers. Choices are kept in
 * shared fields (redPackageId, redPackagePrice, takeId, invoice) that the choosers and EventBus
 * handlers write and btnCommitOrderClick reads to build the request. Submitting posts the
 * selection as JSON and passes the returned payId to OrderListAdapter for payment, and an Integer
 * posted on the bus opens the order list and closes this screen.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BuyChainDataHelper;
import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BuyChainGoodsVo;
import net.selrozo.b2b2c.android.bean.BuyChainTakeTime;
import net.selrozo.b2b2c.android.bean.BuyChainVo;
import net.selrozo.b2b2c.android.bean.RedPackageVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyStepChain1Activity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the JSON payload that onCreate reads.
     */
    public static String DATA = "data";
    LinearLayout llStoreData;
    TextView tvTakeTime;
    LinearLayout llTakeTime;
    TextView tvStoreAll;
    RadioButton ifshowOnpayID;
    RadioButton ifshowOffpayID;
    TextView tvAllowVatName;
    LinearLayout llAllowVat;
    TextView tvPickUpMobile;
    LinearLayout llPickUpMobile;
    TextView tvMoneyAll;
    Button btnCommitOrder;
    TextView tvRPName;
    LinearLayout llRedpacket;
    private String data;
    private String takeTitle;
    private String mobile;
    /**
     * Item total as a decimal string. Each price update parses it with new BigDecimal, so it must
     * hold a number such as "100.00".
     */
    private String buyItemAmount;
    private String moneyRmb;
    private ArrayList<BuyChainVo> buyChainVos;
    /**
     * Platform red packets on offer. After the chooser opens for the first time, it holds a null
     * at index 0 that stands for using no red packet.
     */
    private ArrayList<RedPackageVo> redPackageVos = new ArrayList<>();
    /**
     * -1 means no red packet is chosen. In that case the request leaves its redPackageId at the
     * int default 0.
     */
    private int redPackageId = -1;
    /**
     * Amount subtracted from buyItemAmount to get the paid total, and 0 while no red packet is
     * chosen.
     */
    private BigDecimal redPackagePrice = new BigDecimal(0);

    /**
     * Pickup time options. After the chooser opens for the first time, index 0 holds a null that
     * stands for not setting a time.
     */
    private ArrayList<BuyChainTakeTime> buyChainTakeTimes = new ArrayList<>();
    /**
     * 0 means no pickup time is set. Only a positive id is copied into the chains on submit.
     */
    private int takeId = 0;

    private BigDecimal freightAmount = new BigDecimal(0);//邮费
    private BigDecimal goodsAll = new BigDecimal(0);//商品总金额
    private List<Integer> noGoodsList = new ArrayList<>();

    @Override
    protected void setView() {
        setContentView(R.layout.buy_chain_step1_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration here pairs with the unregister in onDestroy. moneyRmb must be
        // loaded before getData, because getData calls initView and initView uses moneyRmb in
        // every price text.
        super.onCreate(savedInstanceState);
        setCommonHeader("确认订单");
        EventBus.getDefault().register(this);
        data = getIntent().getStringExtra(DATA);
        moneyRmb = context.getResources().getString(R.string.money_rmb);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Every value is read from the same payload and must be set before initView runs. initView
        // uses them to fill the views and to decide whether the red packet row is shown.
        buyChainVos = JsonUtil.toBean(data, "buyChainVoList", new TypeToken<ArrayList<BuyChainVo>>() {
        }.getType());
        mobile = JsonUtil.toString(data, "mobile");
        buyItemAmount = JsonUtil.toString(data, "buyItemAmount");
        redPackageVos = JsonUtil.toBean(data, "redPackageVoList", new TypeToken<ArrayList<RedPackageVo>>() {
        }.getType());
        buyChainTakeTimes = JsonUtil.toBean(data, "takeTimeList", new TypeToken<ArrayList<BuyChainTakeTime>>() {
        }.getType());
        initView();
    }

    private void initView() {
        // Default label until onBuyEvent receives an invoice message.
        tvAllowVatName.setText("不需要发票");
        llAllowVat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is requested here; the invoice label changes only through onBuyEvent.
                Intent intent = new Intent(context, InvoiceActivityBak.class);
                context.startActivity(intent);
            }
        });
        //取货时间
        llTakeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh dialog and adapter. The window is full width, 1200
                // pixels tall and anchored to the bottom, so it behaves like a bottom sheet.
                final Dialog dialog = new Dialog(context, R.style.CommonDialog);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_redpackage, null);
                dialog.setContentView(dialogView);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1200);
                window.setGravity(Gravity.BOTTOM);
                String title = tvRPName.getText().toString();
                TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
                tvDialogTitle.setText("取货时间");
                ImageView ivDialogClose = (ImageView) dialogView.findViewById(R.id.ivDialogClose);
                ivDialogClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final ListView listView = (ListView) dialogView.findViewById(R.id.llChoosens);
                // 列表首项为"不设置"
                if (buyChainTakeTimes.isEmpty() || buyChainTakeTimes.get(0) != null) {
                    buyChainTakeTimes.add(0, null);
                }
                dialog.show();
                final CommonAdapter<BuyChainTakeTime> olaBreakfastCommonAdapter = new CommonAdapter<BuyChainTakeTime>(context, buyChainTakeTimes, R.layout.dialog_redpackage_item) {
                    @Override
                    public void convert(ViewHolder helper, final BuyChainTakeTime buyChainTakeTime) {
                        RelativeLayout rlRedPackage = helper.getView(R.id.rlRedPackage);
                        TextView tvRedPackageTitle = helper.getView(R.id.tvRedPackageTitle);
                        TextView tvRedPackageContent = helper.getView(R.id.tvRedPackageContent);
                        if (buyChainTakeTime == null) {
                            tvRedPackageTitle.setText("不设置");
                            tvRedPackageContent.setText("");
                        } else {
                            tvRedPackageTitle.setText(buyChainTakeTime.getTitle());
                            tvRedPackageContent.setText("");
                        }
                        rlRedPackage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        final View ivSelect = helper.getView(R.id.ivSelect);
                        ivSelect.setSelected(false);
                        // The check mark follows the saved takeId: a real option is marked when
                        // its id matches, and the null row is marked when takeId is 0. Row views
                        // are recycled, so the mark is cleared first.
                        if (buyChainTakeTime != null && takeId == buyChainTakeTime.getTakeId()) {
                            ivSelect.setSelected(true);
                        }
                        if (buyChainTakeTime == null && takeId == 0) {
                            ivSelect.setSelected(true);
                        }
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the row that is already marked does nothing and leaves
                                // the dialog open.
                                if (ivSelect.isSelected()) {
                                    return;
                                }
                                // Only the rows currently attached to the ListView are visited.
                                // The tapped row's mark is set and all the others are cleared.
                                for (int i = 0; i < listView.getChildCount(); i++) {
                                    View viewItem = listView.getChildAt(i);
                                    View viewIV = viewItem.findViewById(R.id.ivSelect);
                                    viewIV.setSelected(ivSelect == viewIV);
                                    if (buyChainTakeTime == null) {
                                        tvTakeTime.setText("不设置");
                                    } else {
                                        tvTakeTime.setText(buyChainTakeTime.getTitle());
                                    }
                                }
                                //处理取货时间结果
                                updateTakeTime(buyChainTakeTime);
                                // Because the dialog closes after updateTakeTime has saved the
                                // choice, the next open rebuilds its marks from the new takeId.
                                dialog.dismiss();
                            }
                        });
                    }
                };
                listView.setAdapter(olaBreakfastCommonAdapter);
            }
        });
        // The row is shown and wired only when the payload lists at least one red packet, so the
        // get(0) in the click handler always has an element to read.
        if (redPackageVos != null && redPackageVos.size() > 0) {
            llRedpacket.setVisibility(View.VISIBLE);
            llRedpacket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(context, R.style.CommonDialog);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_redpackage, null);
                    dialog.setContentView(dialogView);
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1200);
                    window.setGravity(Gravity.BOTTOM);
                    String title = tvRPName.getText().toString();
                    TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
                    tvDialogTitle.setText("选择平台红包");
                    ImageView ivDialogClose = (ImageView) dialogView.findViewById(R.id.ivDialogClose);
                    ivDialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    final ListView listView = (ListView) dialogView.findViewById(R.id.llChoosens);
                    // This is the same null first row as in the pickup chooser, here meaning no
                    // red packet. The check keeps repeated opens from adding more nulls.
                    if (redPackageVos.get(0) != null) {
                        redPackageVos.add(0, null);
                    }
                    dialog.show();
                    final CommonAdapter<RedPackageVo> olaBreakfastCommonAdapter = new CommonAdapter<RedPackageVo>(context, redPackageVos, R.layout.dialog_redpackage_item) {
                        @Override
                        public void convert(ViewHolder helper, final RedPackageVo redPackageVo) {
                            RelativeLayout rlRedPackage = helper.getView(R.id.rlRedPackage);
                            TextView tvRedPackageTitle = helper.getView(R.id.tvRedPackageTitle);
                            TextView tvRedPackageContent = helper.getView(R.id.tvRedPackageContent);
                            if (redPackageVo == null) {
                                tvRedPackageTitle.setText("不使用优惠");
                                tvRedPackageContent.setText("");
                            } else {
                                // Shows the face value and the minimum order amount; number
                                // formatting is left to ShopHelper.getPriceString.
                                tvRedPackageTitle.setText("面额：" + moneyRmb + ShopHelper.getPriceString(redPackageVo.getRedPackagePrice()));
                                tvRedPackageContent.setText("满" + ShopHelper.getPriceString(redPackageVo.getLimitAmount()) + "元可用");
                            }
                            rlRedPackage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            final View ivSelect = helper.getView(R.id.ivSelect);
                            ivSelect.setSelected(false);
                            // A row is marked when its id equals redPackageId. The null row is
                            // marked while redPackageId holds the -1 sentinel.
                            if (redPackageVo != null && redPackageId == redPackageVo.getRedPackageId()) {
                                ivSelect.setSelected(true);
                            }
                            if (redPackageVo == null && redPackageId == -1) {
                                ivSelect.setSelected(true);
                            }
                            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ivSelect.isSelected()) {
                                        return;
                                    }
                                    for (int i = 0; i < listView.getChildCount(); i++) {
                                        View viewItem = listView.getChildAt(i);
                                        View viewIV = viewItem.findViewById(R.id.ivSelect);
                                        viewIV.setSelected(ivSelect == viewIV);
                                        // updataRedPackage, called just after this loop, rewrites
                                        // tvRPName with the currency sign, so this text lasts only
                                        // until that call.
                                        if (redPackageVo == null) {
                                            tvRPName.setText("不使用优惠");
                                        } else {
                                            tvRPName.setText("使用平台红包省" + ShopHelper.getPriceString(redPackageVo.getRedPackagePrice().doubleValue()));
                                        }
                                    }
                                    //处理平台红包结果
                                    updataRedPackage(redPackageVo);
                                    dialog.dismiss();
                                }
                            });
                        }
                    };
                    listView.setAdapter(olaBreakfastCommonAdapter);
                }
            });
        } else {
            llRedpacket.setVisibility(View.GONE);
        }
        // Before any red packet is chosen, the subtotal and the paid amount both show
        // buyItemAmount.
        tvPickUpMobile.setText(mobile);
        tvStoreAll.setText(Html.fromHtml("小计：<font color=\"#ED5968\">" + moneyRmb + ShopHelper.getPriceString(new BigDecimal(buyItemAmount)) + "</font>"));
        tvMoneyAll.setText(Html.fromHtml("实付金额：<font color=\"#ED5968\">" + moneyRmb + ShopHelper.getPriceString(new BigDecimal(buyItemAmount)) + "</font>"));
        // This selected state is the gate that btnCommitOrderClick checks before submitting.
        btnCommitOrder.setSelected(true);
        bindStoreData();
    }

    private void bindStoreData() {
        // The container is cleared first so a repeated call rebuilds the store list instead of
        // appending a second copy. BuyChainDataHelper then fills llStoreData from buyChainVos.
        llStoreData.removeAllViews();
        BuyChainDataHelper dataHelper = new BuyChainDataHelper(this, llStoreData);
        dataHelper.setDatas(buyChainVos);
        dataHelper.setNoGoodsList(noGoodsList);
        dataHelper.process();
    }

    /**
     * 选择平台红包后更新界面数据
     */
    private void updataRedPackage(RedPackageVo redPackageVo) {
        // A null argument comes from the no-red-packet row: the price resets to 0 and the id to
        // the -1 sentinel.
        if (redPackageVo == null) {
            redPackagePrice = new BigDecimal(0);
            redPackageId = -1;
            tvRPName.setText("不使用优惠");
        } else {
            redPackagePrice = redPackageVo.getRedPackagePrice();
            redPackageId = redPackageVo.getRedPackageId();
            tvRPName.setText("使用平台红包省" + moneyRmb + ShopHelper.getPriceString(redPackagePrice));
        }
        // The paid amount is recomputed from the buyItemAmount string each time, so switching
        // packets never stacks discounts. Example: "100.00" with a packet priced 10 gives 90.00,
        // and choosing no packet afterwards gives 100.00 again.
        tvMoneyAll.setText(Html.fromHtml("实付金额：<font color=\"#ED5968\">" + moneyRmb + ShopHelper.getPriceString(new BigDecimal(buyItemAmount).subtract(redPackagePrice)) + "</font>"));
    }

    /**
     * 取货时间
     *
     * @param buyChainTakeTime
     */
    private void updateTakeTime(BuyChainTakeTime buyChainTakeTime) {
        // A null argument comes from the not-set row. takeId goes back to 0, which makes submit
        // skip the pickup time.
        if (buyChainTakeTime == null) {
            takeId = 0;
            takeTitle = "不设置";
        } else {
            takeId = buyChainTakeTime.getTakeId();
            takeTitle = buyChainTakeTime.getTitle();
        }
        tvTakeTime.setText(takeTitle);
    }

    /**
     * Gson serializes this object into the buyData form field, so its field names become the JSON
     * keys sent to the server. By Gson's default settings, null fields such as the invoice strings
     * are left out of the JSON.
     */
    private class BuyStepCommitBean {
        public String invoiceTitle;
        public String invoiceContent;
        public String invoiceCode;
        public int redPackageId;
        public ArrayList<Chain> chainList;
    }

    /**
     * One entry per BuyChainVo, holding its chainId, the shared takeId and one Cart per goods
     * item.
     */
    class Chain {
        public int chainId;
        public int takeId;
        public ArrayList<Cart> cartList;
    }

    class Cart {
        public int cartId;
    }

    /**
     * 点击购买
     */
    public void btnCommitOrderClick() {
        // Nothing happens unless initView has put the button in the selected state.
        if (btnCommitOrder.isSelected()) {
            BuyStepCommitBean buyStepCommitBean = new BuyStepCommitBean();
            // The array order set by onBuyEvent is title, content, then code, so it needs at least
            // three entries.
            if (invoice != null) {
                buyStepCommitBean.invoiceTitle = invoice[0];
                buyStepCommitBean.invoiceContent = invoice[1];
                buyStepCommitBean.invoiceCode = invoice[2];
            }
            // With no red packet chosen, the field stays at the int default 0 rather than -1.
            if (redPackageId != -1) {
                buyStepCommitBean.redPackageId = redPackageId;
            }
            buyStepCommitBean.chainList = new ArrayList<>();
            for (int index = 0; index < buyChainVos.size(); index++) {
                BuyChainVo buyChainVo = buyChainVos.get(index);
                Chain chain = new Chain();
                chain.chainId = buyChainVo.getChainId();
                // The single chosen pickup time is applied to every chain. With none chosen, each
                // chain's takeId stays at 0.
                if (takeId > 0) {
                    chain.takeId = takeId;
                }
                chain.cartList = new ArrayList<>();
                for (int indexcart = 0; indexcart < buyChainVo.getBuyChainGoodsVoList().size(); indexcart++) {
                    BuyChainGoodsVo buyChainGoodsVo = buyChainVo.getBuyChainGoodsVoList().get(indexcart);
                    Cart cart = new Cart();
                    cart.cartId = buyChainGoodsVo.getCartId();
                    chain.cartList.add(cart);
                }
                buyStepCommitBean.chainList.add(chain);
            }
            requestSaveOrder(buyStepCommitBean);
        }
    }

    private void requestSaveOrder(BuyStepCommitBean buyStepCommitBean) {
        // The token, the JSON buyData and the client type are sent as form fields. On a response,
        // the payId read from it is handed to OrderListAdapter.getAndShowPaymentChain to move on
        // to payment. Handling of a failed request is left to OkHttpUtil and BeanCallback.
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("token", application.getToken());
        Gson gson = new Gson();
        stringMap.put("buyData", gson.toJson(buyStepCommitBean));
        stringMap.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/buy/chain/step2", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                OrderListAdapter orderListAdapter = new OrderListAdapter(context, application);
                orderListAdapter.getAndShowPaymentChain(JsonUtil.toInteger(data, "payId"), true);
            }
        }, stringMap);
    }


    /**
     * 总线传数据
     */
    protected String[] invoice;

    @Subscribe
    public void onBuyEvent(BuyStepBus bus) {
        // Only the invoice message changes state; an addressId message is accepted with no action.
        if (bus.getMsg().equals("addressId")) {
        } else if (bus.getMsg().equals("invoice")) {
            // The object is cast to a String[] of title, content and code, or is null to clear the
            // invoice. A null resets the label, and submit then sends no invoice fields.
            invoice = (String[]) bus.getObj();
            if (invoice == null) {
                tvAllowVatName.setText("不需要发票");
            } else {
                //0发票抬头;1发票内容;2统一信用代码
                String name = invoice[0] + " " + invoice[1];
                tvAllowVatName.setText(name);
            }
        }
    }

    @Subscribe
    public void onEvent(Integer integer) {
        // Any Integer posted on the default bus opens the order list with an empty STATE and
        // closes this screen; the value itself is not read.
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra(OrderListActivity.STATE, "");
        startActivity(intent);
        finish();
    }
}
