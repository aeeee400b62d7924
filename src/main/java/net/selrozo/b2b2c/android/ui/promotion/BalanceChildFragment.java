/*
 * Shows one distributor level's commission summary as seven fold-out sections, each with an
 * amount, a paged list loaded from its own endpoint and, for all but one, a count. onCreateView
 * binds the views and gives every RecyclerView its layout, spacing, adapter and end-of-list
 * listener. initData then resets paging state and sends the first request for each section the
 * level uses. Each response handler writes the totals into its header, records whether another
 * page exists and appends rows, so later scroll-triggered loads fetch the next page into the same
 * list. onClick works as an accordion, and onDestroyView unbinds the views so that late handlers
 * stop at their null checks.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.BalanceDownloadAdapter;
import net.selrozo.b2b2c.android.adapter.BalanceOrderAdapter;
import net.selrozo.b2b2c.android.adapter.BalancePartnerAdapter;
import net.selrozo.b2b2c.android.adapter.BalanceRegisterAdapter;
import net.selrozo.b2b2c.android.adapter.BalanceVipAdapter;
import net.selrozo.b2b2c.android.bean.MemberDownload;
import net.selrozo.b2b2c.android.bean.MemberRegister;
import net.selrozo.b2b2c.android.bean.PromotionOrder;
import net.selrozo.b2b2c.android.bean.PromotionPartner;
import net.selrozo.b2b2c.android.bean.PromotionVip;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.EndLessOnScrollListener;
import net.selrozo.b2b2c.android.custom.RecyclerScrollView;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class BalanceChildFragment extends Fragment {

    //////// 中间变量
    private int level; // 所属等级
    /**
     * Page counters start at 1 and only grow until initData sets them back to 1. onLoadMore
     * increments a counter before its request goes out, so the first scroll-triggered load asks
     * for page 2.
     */
    private int mDownloadPage = 1;
    /**
     * Each counter is the page number sent with that section's next request.
     */
    private int mRegisterPage = 1;
    private int mOrderPage = 1;
    private int mVipPage = 1;
    private int mFirstOrderPage = 1;
    private int mPartnerPage = 1;
    private int mSpecialPage = 1;
    /**
     * Each adapter is created in its init*Rv method during onCreateView and receives its section's
     * list through setDatas. The response handlers call notifyDataSetChanged on it after appending
     * rows.
     */
    private BalanceDownloadAdapter mDownloadAdapter;
    private BalanceRegisterAdapter mRegisterAdapter;
    private BalanceVipAdapter mVipAdapter;
    private BalanceOrderAdapter mOrderAdapter;
    /**
     * Each flag records whether the server reported another page for that section. initData clears
     * them all and only a response sets one, so no scroll can request page 2 before the first
     * reply says more exist.
     */
    private boolean mDownloadHasMore, mRegisterHasMore, mOrderHasMore, mVipHasMore, mFirstOrderHasMore, mPartnerHasMore, mSpecialHasMore;
    /**
     * The order, first-order and special sections all hold PromotionOrder rows, so each gets its
     * own instance of BalanceOrderAdapter.
     */
    private BalanceOrderAdapter mFirstOrderAdapter;
    private BalancePartnerAdapter mPartnerAdapter;
    private BalanceOrderAdapter mSpecialAdapter;
    /**
     * Lists only grow between calls to initData, because each response page is appended with
     * addAll. onClick also reads their size to choose between showing the list and showing the
     * empty view.
     */
    private List<MemberDownload.DatasBean.DownloadBean> mDownloadDatas = new ArrayList<>();
    private List<MemberRegister.DatasBean.RegisterBean> mRegisterDatas = new ArrayList<>();
    private List<PromotionOrder.DistributorOrdersListBean> mOrderDatas = new ArrayList<>();
    private List<PromotionVip.DistributorOrdersListBean> mVipDatas = new ArrayList<>();
    private List<PromotionOrder.DistributorOrdersListBean> mFirstOrderDatas = new ArrayList<>();
    private List<PromotionPartner.DistributorOrdersListBean> mPartnerDatas = new ArrayList<>();
    private List<PromotionOrder.DistributorOrdersListBean> mSpecialDatas = new ArrayList<>();

    //////// 控件
    RelativeLayout mDownloadBg; // 下级会员
    RelativeLayout mPartnerBg; // 合伙人升级
    RelativeLayout mRegisterBg; // 推广注册
    RelativeLayout mFirstOrderBg; // 首次订单
    RecyclerView mDownloadRv;
    RecyclerView mRegisterRv;
    RecyclerView mOrderRv;
    RecyclerView mVipRv;
    RecyclerView mFirstOrderRv;
    RecyclerView mPartnerRv;
    RecyclerView mSpecialRv;
    TextView mDownloadMoney;
    TextView mRegisterMoney;
    TextView mOrderMoney;
    TextView mVipMoney;
    TextView mFirstOrderMoney;
    TextView mPartnerMoney;
    TextView mSpecialMoney;
    TextView mDownloadNum;
    TextView mRegisterNum;
    TextView mOrderNum;
    TextView mVipNum;
    TextView mFirstOrderNum;
    TextView mPartnerNum;
    ImageView mDownloadUnFold;
    ImageView mRegisterUnFold;
    ImageView mOrderUnFold;
    ImageView mVipUnFold;
    ImageView mFirstOrderUnFold;
    ImageView mPartnerUnFold;
    ImageView mSpecialUnFold;
    TextView mDownloadEmptyView;
    TextView mRegisterEmptyView;
    TextView mOrderEmptyView;
    TextView mVipEmptyView;
    TextView mFirstOrderEmptyView;
    TextView mPartnerEmptyView;
    TextView mSpecialEmptyView;
    RecyclerScrollView mDataLayout;
    TextView mEmptyLayout;

    /**
     * 获取实例
     */
    public static BalanceChildFragment newInstance(int level) {
        // The level goes into the arguments Bundle rather than a field, so it survives the
        // framework recreating the fragment; initData reads it back under the same "level" key.
        BalanceChildFragment fragment = new BalanceChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything below, because every later step dereferences
        // the bound fields. The lists also get their adapters before initData sends requests, so
        // each response handler finds an adapter to notify.
        View view = inflater.inflate(R.layout.fragment_balance_child, container, false);
        ButterKnife.bind(this, view);
        initRV(mDownloadRv);
        initRV(mRegisterRv);
        initRV(mOrderRv);
        initRV(mVipRv);
        initRV(mFirstOrderRv);
        initRV(mPartnerRv);
        initRV(mSpecialRv);
        initDownloadRv();
        initRegisterRv();
        initOrderRv();
        initVipRv();
        initFirstOrderRv();
        initPartnerRv();
        initSpecialRv();
        initData();
        // These six arrows start disabled, and each is enabled again once its section's response
        // handler gets past the totals, even when that page has no rows. mSpecialUnFold is not
        // disabled here.
        mDownloadUnFold.setEnabled(false);
        mRegisterUnFold.setEnabled(false);
        mOrderUnFold.setEnabled(false);
        mVipUnFold.setEnabled(false);
        mFirstOrderUnFold.setEnabled(false);
        mPartnerUnFold.setEnabled(false);
        return view;
    }

    /**
     * A missing arguments Bundle leaves level at its current value, which is 0 on a new instance
     * and sends rank "1". Level 2 sends rank "3" to every endpoint.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            level = arguments.getInt("level");
        }
        // These two cards are hidden, and their fetch methods return before any request, so level
        // 1 sends five requests instead of seven.
        if (level == 1) { // 1级没有下级会员和首次订单的佣金
            mDownloadBg.setVisibility(View.GONE);
            mFirstOrderBg.setVisibility(View.GONE);
        }
        // Pages go back to 1, flags to false and all lists are emptied before any request is sent,
        // so the lists hold only rows fetched after this call.
        mDownloadPage = mRegisterPage = mOrderPage = mVipPage = mFirstOrderPage = mPartnerPage = mSpecialPage = 1;
        mDownloadHasMore = mRegisterHasMore = mOrderHasMore = mVipHasMore = mFirstOrderHasMore = mPartnerHasMore = mSpecialHasMore = false;
        mDownloadDatas.clear();
        mRegisterDatas.clear();
        mOrderDatas.clear();
        mVipDatas.clear();
        mFirstOrderDatas.clear();
        mPartnerDatas.clear();
        mSpecialDatas.clear();
        initDownloadData();
        initRegisterData();
        initOrderData();
        initVipData();
        initFirstOrderData();
        initPartnerData();
        initSpecialData();
    }

    private void errorLayout() {
        mDataLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    // 初始化RecyclerView
    private void initRV(RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // getDimension returns pixels as a float and the cast truncates, so a dimension of 22.5 px
        // becomes a spacing of 22.
        int space = (int) getResources().getDimension(R.dimen.dp15);
        rv.addItemDecoration(new SpaceItemDecoration(space, space, 0, 0));
    }

    private void initDownloadRv() {
        mDownloadRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // The page is incremented before initDownloadData reads it, so after page 1
                // arrives with hasMore true the next trigger requests page 2. For level 1 the flag
                // stays false because no request is made, so the page never moves past 1.
                if (mDownloadHasMore) {
                    mDownloadPage++;
                    initDownloadData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        // The adapter receives mDownloadDatas, the list that the response handler appends to
        // before calling notifyDataSetChanged.
        mDownloadAdapter = new BalanceDownloadAdapter(getContext());
        mDownloadAdapter.setDatas(mDownloadDatas);
        mDownloadRv.setAdapter(mDownloadAdapter);
    }

    private void initRegisterRv() {
        mRegisterRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // Same paging rule as the download list: ask for the next page only while the last
                // reply reported more, and otherwise report setLoading(false) and send nothing.
                if (mRegisterHasMore) {
                    mRegisterPage++;
                    initRegisterData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mRegisterAdapter = new BalanceRegisterAdapter(getContext());
        mRegisterAdapter.setDatas(mRegisterDatas);
        mRegisterRv.setAdapter(mRegisterAdapter);
    }

    private void initOrderRv() {
        mOrderRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // mOrderPage grows only here and is reset only by initData.
                if (mOrderHasMore) {
                    mOrderPage++;
                    initOrderData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mOrderAdapter = new BalanceOrderAdapter(getContext());
        mOrderAdapter.setDatas(mOrderDatas);
        // This list gets a second decoration on top of the one from initRV, and the two stack.
        // getDimensionPixelSize rounds instead of truncating, so 15.4 px gives 15 and 15.6 px
        // gives 16.
        mOrderRv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp10)));
        mOrderRv.setAdapter(mOrderAdapter);
    }

    private void initVipRv() {
        mVipRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // mVipHasMore is written only by the VIP response handler and by initData.
                if (mVipHasMore) {
                    mVipPage++;
                    initVipData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mVipAdapter = new BalanceVipAdapter(getContext());
        mVipAdapter.setDatas(mVipDatas);
        mVipRv.setAdapter(mVipAdapter);
    }

    private void initFirstOrderRv() {
        mFirstOrderRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // At level 1 initFirstOrderData returns before any request, so this flag stays
                // false and the page stays at 1.
                if (mFirstOrderHasMore) {
                    mFirstOrderPage++;
                    initFirstOrderData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mFirstOrderAdapter = new BalanceOrderAdapter(getContext());
        mFirstOrderAdapter.setDatas(mFirstOrderDatas);
        // Same extra spacing as the order list, added after initRV's decoration.
        mFirstOrderRv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp10)));
        mFirstOrderRv.setAdapter(mFirstOrderAdapter);
    }

    private void initPartnerRv() {
        mPartnerRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // Partner pages advance only while the last partner reply reported more.
                if (mPartnerHasMore) {
                    mPartnerPage++;
                    initPartnerData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mPartnerAdapter = new BalancePartnerAdapter(getContext());
        mPartnerAdapter.setDatas(mPartnerDatas);
        mPartnerRv.setAdapter(mPartnerAdapter);
    }

    private void initSpecialRv() {
        mSpecialRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // Special pages follow the same rule, driven by mSpecialHasMore and mSpecialPage.
                if (mSpecialHasMore) {
                    mSpecialPage++;
                    initSpecialData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mSpecialAdapter = new BalanceOrderAdapter(getContext());
        mSpecialAdapter.setDatas(mSpecialDatas);
        // Same extra spacing as the order and first-order lists.
        mSpecialRv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp10)));
        mSpecialRv.setAdapter(mSpecialAdapter);
    }

    private void initDownloadData() {
        // The download section does not exist for level 1, so no request is built. Every other
        // level asks for rank level + 1 at the current mDownloadPage.
        if (level == 1) return;
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("rank", String.valueOf(level + 1));
        param.put("page", String.valueOf(mDownloadPage));
        // This endpoint is handled in onResponse, which checks the status code; the response
        // override is left empty.
        OkHttpUtil.postAsyn(getActivity(), "https://api.shop.example/api/member/distributor/downLoadList", new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                Integer code = JsonUtil.toInteger(response, "code");
                // The Integer from JsonUtil is compared with 200. Any other code shows the
                // server's datas.error text in a short toast and leaves lists, flags and texts
                // unchanged.
                if (200 == code) {
                    // ButterKnife.unbind nulls mDownloadNum in onDestroyView, so a reply that
                    // arrives after the view is gone returns here before parsing.
                    if (mDownloadNum == null) return;
                    MemberDownload memberDownload = new Gson().fromJson(response, MemberDownload.class);
                    MemberDownload.DatasBean datas = memberDownload.getDatas();
                    MemberDownload.DatasBean.PageEntityBean pageEntity = datas.getPageEntity();
                    // hasMore comes from datas.pageEntity, so the scroll listener asks for another
                    // page only when this reply says one exists.
                    mDownloadHasMore = pageEntity.isHasMore();
                    String total = datas.getTotal();
                    String totalAmount = datas.getTotalAmount();
                    // An empty or missing total shows "0"; an empty or missing totalAmount leaves
                    // the amount text as it was.
                    mDownloadNum.setText(TextUtils.isEmpty(total) ? "0" : total);
                    if (!TextUtils.isEmpty(totalAmount)) {
                        // The amount is parsed as a double and shown with two decimals in the
                        // device's default locale, so "12.5" becomes "12.50" and "3" becomes
                        // "3.00".
                        double amount = Double.valueOf(totalAmount);
                        mDownloadMoney.setText(String.format("%.2f", amount));
                    }
                    List<MemberDownload.DatasBean.DownloadBean> download_datas = datas.getDistributionDownloadlist();
                    // The arrow is enabled before the empty-list check, so a section with no rows
                    // still ends up with an enabled arrow.
                    mDownloadUnFold.setEnabled(true);
                    // An empty or missing page leaves the list and adapter untouched. Otherwise
                    // its rows are appended after the rows of earlier pages.
                    if (download_datas == null || download_datas.size() == 0) return;
                    mDownloadDatas.addAll(download_datas);
                    mDownloadAdapter.notifyDataSetChanged();
                } else {
                    String error = JsonUtil.toString(response, "datas", "error");
                    TToast.showShort(getActivity(), error);
                }
            }

            @Override
            public void response(String response) {

            }
        }, param);
    }

    /**
     * Unlike the download fetch, this runs for every level, including level 1, where rank is "2".
     */
    private void initRegisterData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("rank", String.valueOf(level + 1));
        param.put("page", String.valueOf(mRegisterPage));
        OkHttpUtil.postAsyn(getActivity(), "https://api.shop.example/api/member/distributor/registerList", new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                Integer code = JsonUtil.toInteger(response, "code");
                if (200 == code) {
                    // Same guard as the download handler: a reply that arrives after unbind
                    // returns before parsing.
                    if (mRegisterNum == null) return;
                    MemberRegister memberRegister = new Gson().fromJson(response, MemberRegister.class);
                    MemberRegister.DatasBean datas = memberRegister.getDatas();
                    MemberRegister.DatasBean.PageEntityBean pageEntity = datas.getPageEntity();
                    mRegisterHasMore = pageEntity.isHasMore();
                    String total = datas.getTotal();
                    String totalAmount = datas.getTotalAmount();
                    // Same display rules as the download totals: an empty total shows "0", an
                    // empty amount keeps its old text, and otherwise the amount shows with two
                    // decimals.
                    mRegisterNum.setText(TextUtils.isEmpty(total) ? "0" : total);
                    if (!TextUtils.isEmpty(totalAmount)) {
                        double amount = Double.valueOf(totalAmount);
                        mRegisterMoney.setText(String.format("%.2f", amount));
                    }
                    List<MemberRegister.DatasBean.RegisterBean> register_datas = datas.getDistributionRegisterlist();
                    mRegisterUnFold.setEnabled(true);
                    if (register_datas == null || register_datas.size() == 0) return;
                    mRegisterDatas.addAll(register_datas);
                    mRegisterAdapter.notifyDataSetChanged();
                } else {
                    String error = JsonUtil.toString(response, "datas", "error");
                    TToast.showShort(getActivity(), error);
                }
            }

            @Override
            public void response(String response) {

            }
        }, param);
    }

    /**
     * The rank and page parameters go into a HashMap, so the order in which they are put has no
     * meaning.
     */
    private void initOrderData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("page", String.valueOf(mOrderPage));
        param.put("rank", String.valueOf(level + 1));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/distributor/commissionOrdersList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (mOrderNum == null) return;
                // This handler checks no status code; JsonUtil.toBean maps the body straight to
                // PromotionOrder, and totals, page entity and rows are read from its top level.
                PromotionOrder promotionOrder = (PromotionOrder) JsonUtil.toBean(response, PromotionOrder.class);
                PromotionOrder.PageEntityBean pageEntity = promotionOrder.getPageEntity();
                String total = promotionOrder.getTotal();
                String totalAmount = promotionOrder.getTotalAmount();
                mOrderNum.setText(TextUtils.isEmpty(total) ? "0" : total);
                if (!TextUtils.isEmpty(totalAmount)) {
                    double amount = Double.valueOf(totalAmount);
                    mOrderMoney.setText(String.format("%.2f", amount));
                }
                // A missing page entity keeps the previous hasMore value. Right after initData
                // that value is false, so no further page is requested.
                if (pageEntity != null) {
                    mOrderHasMore = pageEntity.isHasMore();
                }
                List<PromotionOrder.DistributorOrdersListBean> order_datas = promotionOrder.getDistributorOrdersList();
                mOrderUnFold.setEnabled(true);
                // The arrow was enabled just above, so an order section with no rows still gets an
                // enabled arrow but no list rows.
                if (order_datas == null || order_datas.size() == 0) return;
                mOrderDatas.addAll(order_datas);
                mOrderAdapter.notifyDataSetChanged();
            }
        }, param);
    }

    /**
     * VIP purchases go to a separate endpoint but use the same rank and page parameters as the
     * other sections.
     */
    private void initVipData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("rank", String.valueOf(level + 1));
        param.put("page", String.valueOf(mVipPage));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/vipCard/cardBuyList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (mVipNum == null) return;
                // Parsed into PromotionVip. Its rows come from getDistributorCardList and are
                // appended to mVipDatas.
                PromotionVip promotionVip = (PromotionVip) JsonUtil.toBean(response, PromotionVip.class);
                PromotionVip.PageEntityBean pageEntity = promotionVip.getPageEntity();
                String total = promotionVip.getTotal();
                String totalAmount = promotionVip.getTotalAmount();
                mVipNum.setText(TextUtils.isEmpty(total) ? "0" : total);
                if (!TextUtils.isEmpty(totalAmount)) {
                    double amount = Double.valueOf(totalAmount);
                    mVipMoney.setText(String.format("%.2f", amount));
                }
                if (pageEntity != null) {
                    mVipHasMore = pageEntity.isHasMore();
                }
                List<PromotionVip.DistributorOrdersListBean> card_datas = promotionVip.getDistributorCardList();
                mVipUnFold.setEnabled(true);
                if (card_datas == null || card_datas.size() == 0) return;
                mVipDatas.addAll(card_datas);
                mVipAdapter.notifyDataSetChanged();
            }
        }, param);
    }

    /**
     * Like the download fetch, this is skipped for level 1, whose first-order card initData has
     * hidden.
     */
    private void initFirstOrderData() {
        if (level == 1) return;
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("rank", String.valueOf(level + 1));
        param.put("page", String.valueOf(mFirstOrderPage));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/distributor/orders/firstOrderList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // mFirstOrderNum is null after unbind, so a late reply stops here.
                if (mFirstOrderNum == null) return;
                PromotionOrder promotionOrder = (PromotionOrder) JsonUtil.toBean(response, PromotionOrder.class);
                PromotionOrder.PageEntityBean pageEntity = promotionOrder.getPageEntity();
                String total = promotionOrder.getTotal();
                String totalAmount = promotionOrder.getTotalAmount();
                // First-order totals use the same rules: an empty total shows "0" and the amount
                // shows with two decimals.
                mFirstOrderNum.setText(TextUtils.isEmpty(total) ? "0" : total);
                if (!TextUtils.isEmpty(totalAmount)) {
                    double amount = Double.valueOf(totalAmount);
                    mFirstOrderMoney.setText(String.format("%.2f", amount));
                }
                if (pageEntity != null) {
                    mFirstOrderHasMore = pageEntity.isHasMore();
                }
                List<PromotionOrder.DistributorOrdersListBean> order_datas = promotionOrder.getDistributorOrdersList();
                mFirstOrderUnFold.setEnabled(true);
                if (order_datas == null || order_datas.size() == 0) return;
                mFirstOrderDatas.addAll(order_datas);
                mFirstOrderAdapter.notifyDataSetChanged();
            }
        }, param);
    }

    private void initPartnerData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("rank", String.valueOf(level + 1));
        param.put("page", String.valueOf(mPartnerPage));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/distributor/upgradeOrderList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (mPartnerNum == null) return;
                // Parsed into PromotionPartner, whose rows are read through
                // getDistributorCardList.
                PromotionPartner promotionPartner = (PromotionPartner) JsonUtil.toBean(response, PromotionPartner.class);
                PromotionPartner.PageEntityBean pageEntity = promotionPartner.getPageEntity();
                String total = promotionPartner.getTotal();
                String totalAmount = promotionPartner.getTotalAmount();
                mPartnerNum.setText(TextUtils.isEmpty(total) ? "0" : total);
                if (!TextUtils.isEmpty(totalAmount)) {
                    double amount = Double.valueOf(totalAmount);
                    mPartnerMoney.setText(String.format("%.2f", amount));
                }
                if (pageEntity != null) {
                    mPartnerHasMore = pageEntity.isHasMore();
                }
                // Partner rows are appended only when the page is non-empty, after the arrow has
                // been enabled.
                List<PromotionPartner.DistributorOrdersListBean> partner_datas = promotionPartner.getDistributorCardList();
                mPartnerUnFold.setEnabled(true);
                if (partner_datas == null || partner_datas.size() == 0) return;
                mPartnerDatas.addAll(partner_datas);
                mPartnerAdapter.notifyDataSetChanged();
            }
        }, param);
    }

    /**
     * Like the order fetch, this puts page before rank, which makes no difference in a HashMap.
     */
    private void initSpecialData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", MyShopApplication.getInstance().getToken());
        param.put("page", String.valueOf(mSpecialPage));
        param.put("rank", String.valueOf(level + 1));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/distributor/orders/specialCommisionList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The special section has no count view, so this guard tests mSpecialRv, which
                // unbind also nulls. Only the amount, hasMore and rows are updated.
                if (mSpecialRv == null) return;
                PromotionOrder promotionOrder = (PromotionOrder) JsonUtil.toBean(response, PromotionOrder.class);
                PromotionOrder.PageEntityBean pageEntity = promotionOrder.getPageEntity();
                String totalAmount = promotionOrder.getTotalAmount();
                if (!TextUtils.isEmpty(totalAmount)) {
                    double amount = Double.valueOf(totalAmount);
                    mSpecialMoney.setText(String.format("%.2f", amount));
                }
                if (pageEntity != null) {
                    mSpecialHasMore = pageEntity.isHasMore();
                }
                List<PromotionOrder.DistributorOrdersListBean> order_datas = promotionOrder.getDistributorOrdersList();
                mSpecialUnFold.setEnabled(true);
                if (order_datas == null || order_datas.size() == 0) return;
                mSpecialDatas.addAll(order_datas);
                mSpecialAdapter.notifyDataSetChanged();
            }
        }, param);
    }

    /**
     * Opens at most one section at a time. Every empty view and list is first hidden, and the
     * tapped card's arrow flips its selected state. Only when the arrow ends up selected is the
     * list shown (rows loaded) or the empty message (no rows yet), and the other six arrows are
     * deselected. Example: tapping Order twice opens and then closes it, while tapping Order then
     * VIP closes Order and opens VIP.
     */
    public void onClick(View view) {
        //// 隐藏之前展开的布局
        mDownloadEmptyView.setVisibility(View.GONE);
        mRegisterEmptyView.setVisibility(View.GONE);
        mOrderEmptyView.setVisibility(View.GONE);
        mVipEmptyView.setVisibility(View.GONE);
        mFirstOrderEmptyView.setVisibility(View.GONE);
        mPartnerEmptyView.setVisibility(View.GONE);
        mSpecialEmptyView.setVisibility(View.GONE);
        mDownloadRv.setVisibility(View.GONE);
        mRegisterRv.setVisibility(View.GONE);
        mOrderRv.setVisibility(View.GONE);
        mVipRv.setVisibility(View.GONE);
        mFirstOrderRv.setVisibility(View.GONE);
        mPartnerRv.setVisibility(View.GONE);
        mSpecialRv.setVisibility(View.GONE);
        ///// 展开当前按钮对应的布局
        switch (view.getId()) {
            // A view id with no case here leaves every section hidden and every arrow's selected
            // state as it was.
            case R.id.balance_download_bg:
                // The selected state is the open or closed flag for the section; reading it again
                // right after the toggle decides what is shown.
                mDownloadUnFold.setSelected(!mDownloadUnFold.isSelected());
                // The size check uses the rows loaded so far. A section opened before its first
                // non-empty page arrives keeps showing the empty view until it is tapped again.
                if (mDownloadDatas.size() == 0) {
                    mDownloadEmptyView.setVisibility(mDownloadUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mDownloadRv.setVisibility(mDownloadUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                // Clearing the other arrows keeps their selected state in step with the lists
                // hidden at the top of onClick.
                mRegisterUnFold.setSelected(false);
                mOrderUnFold.setSelected(false);
                mVipUnFold.setSelected(false);
                mFirstOrderUnFold.setSelected(false);
                mPartnerUnFold.setSelected(false);
                mSpecialUnFold.setSelected(false);
                break;
            case R.id.balance_partner_bg:
                mPartnerUnFold.setSelected(!mPartnerUnFold.isSelected());
                if (mPartnerDatas.size() == 0) {
                    mPartnerEmptyView.setVisibility(mPartnerUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mPartnerRv.setVisibility(mPartnerUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                mDownloadUnFold.setSelected(false);
                mRegisterUnFold.setSelected(false);
                mVipUnFold.setSelected(false);
                mOrderUnFold.setSelected(false);
                mFirstOrderUnFold.setSelected(false);
                mSpecialUnFold.setSelected(false);
                break;
            case R.id.balance_register_bg:
                mRegisterUnFold.setSelected(!mRegisterUnFold.isSelected());
                if (mRegisterDatas.size() == 0) {
                    mRegisterEmptyView.setVisibility(mRegisterUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mRegisterRv.setVisibility(mRegisterUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                mDownloadUnFold.setSelected(false);
                mOrderUnFold.setSelected(false);
                mVipUnFold.setSelected(false);
                mFirstOrderUnFold.setSelected(false);
                mPartnerUnFold.setSelected(false);
                mSpecialUnFold.setSelected(false);
                break;
            case R.id.balance_first_order_bg:
                mFirstOrderUnFold.setSelected(!mFirstOrderUnFold.isSelected());
                if (mFirstOrderDatas.size() == 0) {
                    mFirstOrderEmptyView.setVisibility(mFirstOrderUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mFirstOrderRv.setVisibility(mFirstOrderUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                mDownloadUnFold.setSelected(false);
                mRegisterUnFold.setSelected(false);
                mVipUnFold.setSelected(false);
                mOrderUnFold.setSelected(false);
                mPartnerUnFold.setSelected(false);
                mSpecialUnFold.setSelected(false);
                break;
            case R.id.balance_special_bg:
                mSpecialUnFold.setSelected(!mSpecialUnFold.isSelected());
                if (mSpecialDatas.size() == 0) {
                    mSpecialEmptyView.setVisibility(mSpecialUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mSpecialRv.setVisibility(mSpecialUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                mDownloadUnFold.setSelected(false);
                mRegisterUnFold.setSelected(false);
                mVipUnFold.setSelected(false);
                mOrderUnFold.setSelected(false);
                mFirstOrderUnFold.setSelected(false);
                mPartnerUnFold.setSelected(false);
                break;
            case R.id.balance_order_bg:
                mOrderUnFold.setSelected(!mOrderUnFold.isSelected());
                if (mOrderDatas.size() == 0) {
                    mOrderEmptyView.setVisibility(mOrderUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mOrderRv.setVisibility(mOrderUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                mDownloadUnFold.setSelected(false);
                mRegisterUnFold.setSelected(false);
                mVipUnFold.setSelected(false);
                mFirstOrderUnFold.setSelected(false);
                mPartnerUnFold.setSelected(false);
                mSpecialUnFold.setSelected(false);
                break;
            case R.id.balance_vip_bg:
                mVipUnFold.setSelected(!mVipUnFold.isSelected());
                if (mVipDatas.size() == 0) {
                    mVipEmptyView.setVisibility(mVipUnFold.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    mVipRv.setVisibility(mVipUnFold.isSelected() ? View.VISIBLE : View.GONE);
                }
                mDownloadUnFold.setSelected(false);
                mRegisterUnFold.setSelected(false);
                mOrderUnFold.setSelected(false);
                mFirstOrderUnFold.setSelected(false);
                mPartnerUnFold.setSelected(false);
                mSpecialUnFold.setSelected(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields that every response handler checks, so replies arriving
        // after this point return early.
        ButterKnife.unbind(this);
        // cancelTag drops OkHttpUtils calls tagged with the host activity. getActivity() still
        // returns it here, because the fragment is not detached until after onDestroyView.
        OkHttpUtils.getInstance().cancelTag(getActivity());
    }
}
