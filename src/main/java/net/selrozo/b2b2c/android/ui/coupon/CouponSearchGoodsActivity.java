/*
 * Lists the goods that one voucher applies to, with a keyword search, four sort modes,
 * pull-to-refresh and paging, and keeps a running total of the goods the user picks, measured
 * against the voucher's terms. In onCreate the member info is requested, initViews reads voucherId
 * and builds the list, and sortSelected sends the first request. getData sends the fields page,
 * indexSort and desc with the search text; on success setData fills the list shared with the
 * adapter. Tapping a row's cart action calls getSelectSpecDialog, then showSelectSpecDialog; each
 * quantity the dialog reports goes through setBottomTip, and for member accounts on to
 * setVipBottom.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityCouponSearchGoodsBinding;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.CouponSearchGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CouponGoodsBean;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.home.CartActivity;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

//搜索优惠券商品
public class CouponSearchGoodsActivity extends BaseActivity {
    /**
     * Binding for the layout; it is set in setView, which the base class is expected to call
     * before onCreate's body touches any view.
     */
    private ActivityCouponSearchGoodsBinding mBind;
    /**
     * 1-based page number sent to the server. A new search, a refresh or a sort change resets it
     * to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * Sort key sent to the server: 1 default, 2 sales, 3 price, 4 filter.
     */
    private int indexSort = 1;
    /**
     * Order string sent with the sort key. Only the price sort ever sets it to "asc".
     */
    private String desc = "desc";
    /**
     * Filled in asynchronously by getVipData and passed to the spec dialog; it stays null until
     * that reply arrives.
     */
    private VipMemberInfo mVipMemberInfo;
    private GoodDetailVo mGoodsDetailVo;
    private int voucherId;
    /**
     * Grows by unit price times quantity each time the spec dialog reports a number, and is never
     * reset here.
     */
    private double selectMoney = 0;//选中商品的总金额
    /**
     * Equity part of the picked goods; setVipBottom caps it at the equity the account has
     * available.
     */
    private double selectEquityAmount = 0;//选中商品的权益金额
    /**
     * Holds the latest parsed reply. setData, setBottomTip and setVipBottom all read its voucher,
     * member type and equity.
     */
    private CouponGoodsBean mCouponGoodsBean;
    private CouponSearchGoodsAdapter adapter;

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_coupon_search_goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕方向
        // Only stores the member info when the reply comes back; the page does not wait for it.
        getVipData();

        // initViews must run before initListener because it creates the adapter that initListener
        // attaches a listener to. It also reads voucherId, which every request needs.
        initViews();
        initListener();
        // Highlights the default sort tab and sends the page-1 request itself.
        sortSelected(indexSort);
        getData();
    }

    private void getVipData() {
        ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo vipMemberInfo) {
                mVipMemberInfo = vipMemberInfo;
            }

            @Override
            public void showVipProbationDialog() {

            }
        });
    }

    private void getData() {
        // The search text is read at send time, so editing the box has no effect until search,
        // refresh, sort or load-more.
        HttpUtils.getInstance().getVoucherGoodsList(voucherId, mBind.etSearchText.getText().toString(), indexSort, desc, page, new HttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(String json) {
                // Both spinners are stopped whichever gesture started the request.
                mBind.rv.refreshComplete();
                mBind.rv.loadMoreComplete();
                try {
                    mCouponGoodsBean = JsonUtil.toBean(json, CouponGoodsBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unparsed reply turns off load-more. On page 1 only the empty view is
                // shown; on later pages the rows already loaded stay visible.
                if (mCouponGoodsBean == null || mCouponGoodsBean.getList().size() == 0) {
                    mBind.rv.setLoadingMoreEnabled(false);
                    if (page == 1) {
                        mBind.rv.setVisibility(View.GONE);
                        mBind.llTip.setVisibility(View.GONE);
                        mBind.llSort.setVisibility(View.GONE);
                        mBind.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mBind.rv.setVisibility(View.VISIBLE);
                        mBind.llTip.setVisibility(View.VISIBLE);
                        mBind.llSort.setVisibility(View.VISIBLE);
                        mBind.llEmpty.setVisibility(View.GONE);
                    }
                    return;
                }
                mBind.rv.setVisibility(View.VISIBLE);
                mBind.llTip.setVisibility(View.VISIBLE);
                mBind.llSort.setVisibility(View.VISIBLE);
                mBind.llEmpty.setVisibility(View.GONE);
                // Load-more is enabled only while the server reports more pages, so onLoadMore
                // fires only while hasMore is true.
                if (mCouponGoodsBean.getPageEntity().isHasMore()) {
                    mBind.rv.setLoadingMoreEnabled(true);
                } else {
                    mBind.rv.setLoadingMoreEnabled(false);
                }
                setData();
            }

            @Override
            public void onError(String message) {
                // Undoes the increment from onLoadMore so a retry asks for the same page. For
                // example, if page 3 fails, page goes back to 2, and the next load-more asks for 3
                // again.
                if (page > 1) {
                    page--;
                }
                mBind.rv.refreshComplete();
                mBind.rv.loadMoreComplete();
            }
        });

    }

    /**
     * 更新数据
     */
    private void setData() {
        mBind.tvTip.setVisibility(View.VISIBLE);
        // The amounts are cast to int for the banner, so a price of 9.9 shows as 9.
        if (mCouponGoodsBean.getVoucher().getIsFullSubtraction() == 0) {
            mBind.tvTip.setText("限时促销：以下商品可使用" +
                    (int) mCouponGoodsBean.getVoucher().getPrice() + "元无门槛优惠券");
        } else {
            mBind.tvTip.setText("限时促销：以下商品可使用满" + (int) mCouponGoodsBean.getVoucher().getFullMoney() +
                    "减" + (int) mCouponGoodsBean.getVoucher().getSubtractionMoney() + "优惠券");
        }
        // A positive date starts a countdown that ticks every 1000 ms. When it ends it hides the
        // countdown and the coupon tip and replaces the second line of text.
        if (mCouponGoodsBean.getDate() > 0) {
            mBind.tvTipTwo.setVisibility(View.VISIBLE);
            mBind.countdown.setVisibility(View.VISIBLE);
            mBind.countdown.setRedBg();
            mBind.countdown.setCountDownTime(mCouponGoodsBean.getDate(), 1000);
            mBind.countdown.setOnCountDownFinishListener(() -> {
                mBind.tvTipTwo.setText("活动已结束");
                mBind.countdown.setVisibility(View.GONE);
                mBind.tvCouponTip.setVisibility(View.GONE);
            });
        } else {
            mBind.tvTipTwo.setVisibility(View.GONE);
            mBind.countdown.setVisibility(View.GONE);
        }

        List<CouponGoodsBean.ListBean> mListDatas = mCouponGoodsBean.getList();
        // Page 1 replaces the rows and scrolls back to the top, and later pages append to them.
        // The same list object is handed back to the adapter each time.
        if (page == 1) {
            list.clear();
            mBind.rv.smoothScrollToPosition(0);
        }
        list.addAll(mListDatas);
        adapter.setDatas(list);
    }

    private void initListener() {
        mBind.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
            }
        });
        mBind.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBind.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the box; the rows stay until the next search.
                mBind.etSearchText.setText("");
            }
        });
        mBind.tvCouponCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the view's name, this opens the cart screen.
                startActivity(new Intent(activity, CartActivity.class));
            }
        });

        mBind.etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ShopHelper.hideInputKeyboard(context, v);
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        adapter.setCartDialogListener(new CouponSearchGoodsAdapter.CartDialogListener() {
            @Override
            public void onClick(CouponGoodsBean.ListBean bean) {
                getSelectSpecDialog(bean);
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getSelectSpecDialog(CouponGoodsBean.ListBean bean) {
        // Loads the full goods detail by common id with the session token. The dialog opens only
        // if a "goodsDetail" object can be parsed from the reply.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/goods/wap/" + bean.getCommonId() + "?" + "token=" + application.getToken(), new BeanCallback<String>() {
            @Override
            public void response(String result) {
                mGoodsDetailVo = JsonUtil.toBean(result, "goodsDetail", new TypeToken<GoodDetailVo>() {
                }.getType());
                if (mGoodsDetailVo == null) {
                    return;
                }
                // Type 4 is passed through unchanged to the dialog's setType.
                showSelectSpecDialog(4, bean);
            }
        });
    }

    /**
     * Row data shared by reference with the adapter; only setData changes it.
     */
    private List<CouponGoodsBean.ListBean> list = new ArrayList<>();

    private void initViews() {
        voucherId = getIntent().getIntExtra("voucherId", 0);
        //初始化recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBind.rv.setLayoutManager(manager);
        mBind.rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置刷新样式
        mBind.rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置加载更多样式
        mBind.rv.setPullRefreshEnabled(true);//设置可以下拉刷新
        // Load-more stays off until a reply reports hasMore.
        mBind.rv.setLoadingMoreEnabled(false);//先关闭上拉加载
        mBind.rv.setLoadingListener(listener);
        adapter = new CouponSearchGoodsAdapter(activity, application);
        mBind.rv.setAdapter(adapter);
        adapter.setDatas(list);
        // Shows the starting total, 0.0, since selectMoney is a double.
        mBind.tvMoney.setText(selectMoney + "");
        mBind.tvCouponTip.setText("快去选购商品参加活动吧！");
    }

    private XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            page++;
            getData();
        }

    };

    /**
     * Called from the layout's click handlers. An id that is not listed keeps the previous sort
     * but still reloads page 1 through sortSelected.
     */
    public void onSortClick(View v) {
        switch (v.getId()) {
            //默认排序
            case R.id.btnSort:
                indexSort = 1;
                break;
            //销量排序
            case R.id.btnSale:
                indexSort = 2;

                break;
            //价格排序
            case R.id.rlPrice:
                indexSort = 3;
                break;
            //筛选
            case R.id.btnScreen:
                indexSort = 4;
                break;
        }
        sortSelected(indexSort);
    }

    private void sortSelected(int type) {
        // The price arrows are cleared on any other tab, so returning to price always starts in
        // ascending order.
        if (type != 3) {
            mBind.ivPriceUp.setSelected(false);
            mBind.ivPriceDown.setSelected(false);
        }
        switch (type) {
            //默认排序
            case 1:
                desc = "desc";
                mBind.btnSort.setTextColor(0xFFFF4A42);
                mBind.btnSale.setTextColor(0xFF333333);
                mBind.tvPrice.setTextColor(0xFF333333);
                mBind.btnScreen.setTextColor(0xFF333333);
                break;
            //销量排序
            case 2:
                desc = "desc";
                mBind.btnSort.setTextColor(0xFF333333);
                mBind.btnSale.setTextColor(0xFFFF4A42);
                mBind.tvPrice.setTextColor(0xFF333333);
                mBind.btnScreen.setTextColor(0xFF333333);
                break;
            //价格排序
            case 3:
                // Tapping price again toggles the order: first tap asc (up arrow selected), second
                // tap desc (down arrow selected), third tap asc again.
                if (mBind.ivPriceUp.isSelected()) {
                    mBind.ivPriceUp.setSelected(false);
                    mBind.ivPriceDown.setSelected(true);
                    desc = "desc";
                } else {
                    mBind.ivPriceUp.setSelected(true);
                    mBind.ivPriceDown.setSelected(false);
                    desc = "asc";
                }
                mBind.btnSort.setTextColor(0xFF333333);
                mBind.btnSale.setTextColor(0xFF333333);
                mBind.tvPrice.setTextColor(0xFFFF4A42);
                mBind.btnScreen.setTextColor(0xFF333333);
                break;
            case 4:
                desc = "desc";
                mBind.btnSort.setTextColor(0xFF333333);
                mBind.btnSale.setTextColor(0xFF333333);
                mBind.tvPrice.setTextColor(0xFF333333);
                mBind.btnScreen.setTextColor(0xFFFF4A42);
                break;
        }
        page = 1;//每次排序切换都为第一页
        getData();
    }

    //展示商品规格对话框
    private void showSelectSpecDialog(int type, CouponGoodsBean.ListBean bean) {
        // Blocks the dialog when the purchase limit is used up, for two promotion cases: type 1
        // when the goods are usable in the app, and type 9 while its countdown is still running.
        if (mGoodsDetailVo.getAppUsable() == 1 && mGoodsDetailVo.getPromotionType() == 1 && mGoodsDetailVo.getDiscountLimitAmount() <= 0) {
            TToast.showShort(this, "您已超过限购数量");
            return;
        } else if (mGoodsDetailVo.getPromotionType() == 9 && mGoodsDetailVo.getPromotionCountDownTime() > 0 &&
                mGoodsDetailVo.getDiscountLimitAmount() <= 0) {
            TToast.showShort(this, "您已超过限购数量");
            return;
        }
        List<Goods> goodsList = mGoodsDetailVo.getGoodsList();
        // The dialog opens on the first goods entry, so an empty list means there is nothing to
        // show.
        if (mGoodsDetailVo.getGoodsList().size() == 0) {
            return;
        }
        GoodDetailsSpecDialog dialog = new GoodDetailsSpecDialog(this, mGoodsDetailVo,
                new HashMap<>(), goodsList.get(0), 1, mVipMemberInfo);
        // A buy tap only shows the progress dialog here; any further handling belongs to the
        // dialog.
        dialog.setOnBuyClickListener(() -> showProgressDialog());
        dialog.setGift(false);
        if ("ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
            dialog.setHelpGroup(mGoodsDetailVo.getPromotionType() == 10 ? 1 : 0);
        }
        dialog.setType(type);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // Each number the dialog reports is added to the running totals for this row's goods.
        dialog.setOnOnNumListener(new GoodDetailsSpecDialog.OnNumListener() {
            @Override
            public void getNum(int num) {
                setBottomTip(num, bean);
            }
        });

        // Stretches the dialog to the full screen width and keeps the height it already has.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
    }

    private void setBottomTip(int num, CouponGoodsBean.ListBean bean) {
        // For example, a unit price of 12.5 and num 2 adds 25.0 through Arith.mul.
        selectMoney += Arith.mul(bean.getAppPrice0(), num);//选中商品的总金额
        if (mCouponGoodsBean.getVoucher().getIsFullSubtraction() == 0) {//无门槛优惠券
            mBind.tvMoney.setText(selectMoney + "");
            // For a no-threshold coupon the saving is the smaller of total and face value. With a
            // price of 10, a total of 6 shows "¥6.0" and a total of 12 shows "¥10.0".
            if (selectMoney < mCouponGoodsBean.getVoucher().getPrice()) {//小于减免金额
                mBind.tvCouponTip.setText("已满足优惠条件，可立减¥" + selectMoney);
            } else {
                mBind.tvCouponTip.setText("已满足优惠条件，可立减¥" + mCouponGoodsBean.getVoucher().getPrice());
            }
            return;
        }
        //满减优惠券
        switch (mCouponGoodsBean.getMemberType()) {
            case 0:
                mBind.tvMoney.setText(selectMoney + "");
                if (selectMoney < mCouponGoodsBean.getVoucher().getFullMoney()) {//小于满减金额
                    double needMore = mCouponGoodsBean.getVoucher().getFullMoney() - selectMoney;
                    mBind.tvCouponTip.setText("再买¥" + needMore + "可享" +
                            mCouponGoodsBean.getVoucher().getSubtractionMoney() + "元优惠");
                } else {
                    mBind.tvCouponTip.setText("已满足优惠条件，可立减¥" + mCouponGoodsBean.getVoucher().getSubtractionMoney());
                }
                break;
            case 1:
            case 2:
                // Types 1 and 2 count equity only for goods with no promotion and a card type
                // other than 4; type 3 drops the card-type condition.
                if (bean.getPromotionType() == 0 && bean.getCardTypeId() != 4) {
                    selectEquityAmount += Arith.mul(bean.getEquityAmount(), num);
                }
                setVipBottom();
                break;
            case 3:
                if (bean.getPromotionType() == 0) {
                    selectEquityAmount += Arith.mul(bean.getEquityAmount(), num);
                }
                setVipBottom();
                break;
        }
    }

    private void setVipBottom() {
        // The cap is applied to the stored running value, so later additions start from the capped
        // amount.
        if (selectEquityAmount > mCouponGoodsBean.getEquity()) {
            selectEquityAmount = mCouponGoodsBean.getEquity();//权益金额不超过可用权益
        }
        // Equity is taken off the total before the threshold test. With fullMoney 100, selectMoney
        // 110 and equity 20, needMore is 100 - 90 = 10, so the tip asks for ¥10.0 more.
        double needMore = mCouponGoodsBean.getVoucher().getFullMoney() - (selectMoney - selectEquityAmount);

        if (needMore <= 0) {
            mBind.tvCouponTip.setText("已满足优惠条件，可立减¥" + mCouponGoodsBean.getVoucher().getSubtractionMoney());

        } else {
            mBind.tvCouponTip.setText("再买¥" + needMore + "可享" +
                    mCouponGoodsBean.getVoucher().getSubtractionMoney() + "元优惠");
        }
        mBind.tvMoney.setText(selectMoney + "");
        // The equity note is written only once equity is positive; until then the view keeps
        // whatever text it had.
        if (selectEquityAmount > 0) {
            mBind.tvMoneyTip.setText("（权益金可抵¥" + selectEquityAmount + "）");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown with the screen so its timer does not keep running after the page
        // closes.
        if (mBind.countdown != null)
            mBind.countdown.onDestroy();
    }
}
