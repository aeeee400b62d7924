/*
 * Shows a specialty product's images and name with a paged list of reward tasks, and lets the user
 * post a new reward and pay for it. onCreate reads the specialtyId extra, builds both lists and
 * four popups, starts the product and first-page requests, then wires the listeners. initView must
 * run before initListener, because the load-more listener is set on the adapter that initView
 * creates. A reward goes from the reward button to the config request, RewardPopup and
 * createOrder, and then either to PayPopup with WeChat or Alipay, or straight to the result popup
 * when nothing is owed. An EventBus string event resets paging and reloads both lists.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.ImageViewAdapter;
import net.selrozo.b2b2c.android.adapter.RewardTaskAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CreateOrderBean;
import net.selrozo.b2b2c.android.bean.ExamineRewardBean;
import net.selrozo.b2b2c.android.bean.ExamineRewardListBean;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.SpecialtyRewardConfig;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.DivideInfoPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayResultPopup;
import net.selrozo.b2b2c.android.ui.dialog.RewardPopup;
import net.selrozo.b2b2c.android.util.BaseItemDecoration;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 专品  赏
 */
public class SpecialtyExamineRewardActivity extends BaseActivity {

    /**
     * These package-private view fields are assigned and cleared by
     * SpecialtyExamineRewardActivity$$ViewBinder, so they must keep these names and must not
     * become private.
     */
    TextView mTvTitle;
    RelativeLayout mSpecialtyMineTitleBg;
    TextView mTvName;
    RecyclerView mRecyclerView;
    Button mButReward;
    RecyclerView mTaskList;
    NestedScrollView mMScrollView;
    private ImageViewAdapter mAdapter;
    /**
     * Read from the launching intent. It is -1 when the extra is absent, and that value is still
     * sent to the server as specialtyId.
     */
    private int mSpecialtyId;
    /**
     * 1-based page number sent as pageNo. Load-more increments it, and it is reset to 1 whenever
     * the task list is rebuilt.
     */
    private int mPage = 1;
    private RewardTaskAdapter mRewardTaskAdapter;
    /**
     * Backing list handed to RewardTaskAdapter, so pages are appended here and the adapter is
     * notified rather than replaced. The item decoration also reads its size to find the last row.
     */
    private List<ExamineRewardListBean.ExamineRewardList> mTasksBeanList = new ArrayList<>();
    private RewardPopup mRewardPopup;
    private SpecialtyRewardConfig.Config mConfig;
    private PayPopup mPayPopup;
    /**
     * Set only from a createOrder response and read when a payment type is picked, so payment
     * always targets the last order created on this screen.
     */
    private int mTaskId;
    private PayResultPopup mPayResultPopup;
    private DivideInfoPopup mDivideInfoPopup;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_examine_reward);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBarMarginTop pushes the title background below the status bar. This needs
        // mSpecialtyMineTitleBg to be bound by the time super.onCreate returns.
        ImmersionBar.with(this)
                .titleBarMarginTop(mSpecialtyMineTitleBg)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Registered here and unregistered in onDestroy, so onEvent receives payment strings only
        // while this screen exists.
        EventBus.getDefault().register(this);
        mSpecialtyId = getIntent().getIntExtra("specialtyId", -1);
        initView();
        initPopup();
        getGoodsData();
        getListData();
        initListener();
    }

    /**
     * Each popup is built once and reused. asCustom returns the popup it was given typed as its
     * base class, hence the casts back to the concrete types.
     */
    private void initPopup() {
        mRewardPopup = (RewardPopup) new XPopup.Builder(this)
                .asCustom(new RewardPopup(this,this));
        mPayPopup = (PayPopup) new XPopup.Builder(this)
                .asCustom(new PayPopup(this));
        mPayResultPopup = (PayResultPopup) new XPopup.Builder(this)
                .asCustom(new PayResultPopup(this));
        mDivideInfoPopup = (DivideInfoPopup) new XPopup.Builder(this)
                .asCustom(new DivideInfoPopup(this));
    }

    private void initListener() {
        //设置Item分割线
        mTaskList.addItemDecoration(new BaseItemDecoration(this) {
            @Override
            protected void configExtraSpace(int position, int itemCount, Rect outRect) {
                if (mTasksBeanList.size() == 0) {
                    return;
                }
                // Example: with 10 tasks loaded, only position 9 matches. After another page is
                // appended, the new last row matches instead. With an empty list, size()-1 is -1
                // and the early return skips the check.
                if (mTasksBeanList.size() - 1 == position) {
                    outRect.bottom = DensityUtil.dp2px(SpecialtyExamineRewardActivity.this.context,  25);
                }
            }

            @Override
            protected boolean doRule(int position, Rect outRect) {
                if (mTasksBeanList.size() == 0) {
                    return true;
                }
                if (mTasksBeanList.size() - 1 == position) {
                    outRect.bottom += DensityUtil.dp2px(SpecialtyExamineRewardActivity.this.context,  25);
                }
                return true;
            }
        });
        //设置是否开启上拉加载，监听上拉加载事件
        mRewardTaskAdapter.setOnLoadMoreListener(() -> {
            // The page counter moves ahead before the request, so getListData asks for the next
            // page and its rows are appended after the current ones.
            mPage++;
            getListData();
        }, mTaskList);

        // Only child-view clicks are handled. Both links open the same DivideInfoPopup and differ
        // only in the type argument: 1 for tv_divide_info and 2 for tv_statement_info.
        mTaskList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on mTasksBeanList, so position indexes the same rows that
                // are displayed.
                int taskId = mRewardTaskAdapter.getData().get(position).getTaskId();
                Log.d(TAG, "onItemChildClick: " + taskId);
                switch (view.getId()) {
                    case R.id.tv_divide_info:
                        mDivideInfoPopup.setData(application.getToken(), 1, taskId, mSpecialtyId);
                        mDivideInfoPopup.show();
                        break;
                    case R.id.tv_statement_info:
                        mDivideInfoPopup.setData(application.getToken(), 2, taskId, mSpecialtyId);
                        mDivideInfoPopup.show();
                        break;
                }
            }
        });

        // RewardPopup collects the amounts, days and deduction choice and forwards them unchanged
        // to createOrder.
        mRewardPopup.setOnSubmitParameters(new RewardPopup.onSubmitParameters() {
            @Override
            public void onSubmitParameters(String totalAmount, String oldRewardAmount, String newRewardAmount, String days, String money, Boolean isDeduction) {
                createOrder(totalAmount, oldRewardAmount, newRewardAmount, days, money, isDeduction);
            }
        });

        mPayPopup.setOnSelectPay(new PayPopup.onSelectPay() {
            @Override
            public void onSelectPay(int type) {
                // Type 1 selects WeChat Pay and any other value selects Alipay. Both use mTaskId
                // from the latest createOrder response.
                if (type == 1) {
                    wxPay(mTaskId);
                } else {
                    alipay(mTaskId);
                }
            }
        });

    }

    private void initView() {
        mAdapter = new ImageViewAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The count check keeps exactly one spacing decoration on the image strip.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new BaseItemDecoration(DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 6), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 0), ContextCompat.getColor(this, R.color.noglay),this,3f,"1:1"));
        }
        // Nested scrolling is turned off on the horizontal image strip, which sits inside the
        // NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter keeps mTasksBeanList as its data, which is why later code changes that list
        // directly and calls notifyDataSetChanged.
        mRewardTaskAdapter = new RewardTaskAdapter(mTasksBeanList);
        mTaskList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTaskList.setAdapter(mRewardTaskAdapter);
        mTaskList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10).color(Color.parseColor("#F5F5F5")).build());
    }


    /**
     * Fetches product details for mSpecialtyId and passes them to initData. It runs at startup and
     * again after a payment event.
     */
    private void getGoodsData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("specialtyId", String.valueOf(mSpecialtyId));
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/specialProduct/details", new BeanCallback<ExamineRewardBean>() {
            @Override
            public void response(ExamineRewardBean bean) {
                initData(bean);
            }
        }, params);
    }

    /**
     * Requests page mPage of reward tasks. Every response sets load-more from pageEntity.hasMore,
     * but rows are appended and loadMoreComplete is called only when the page has items.
     */
    private void getListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("pageNo", String.valueOf(mPage));
        params.put("specialtyId", String.valueOf(mSpecialtyId));

        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/reward/details", new BeanCallback<ExamineRewardListBean>() {
            @Override
            public void response(ExamineRewardListBean bean) {
                List<ExamineRewardListBean.ExamineRewardList> list = bean.list;
                PageEntity pageEntity = bean.pageEntity;
                mRewardTaskAdapter.setEnableLoadMore(pageEntity.isHasMore());
                if (!list.isEmpty()) {
                    mTasksBeanList.addAll(list);
                    mRewardTaskAdapter.notifyDataSetChanged();
                    mRewardTaskAdapter.loadMoreComplete();
                }
            }
        }, params);
    }

    /**
     * Clears the image list before appending, so a reload replaces the images instead of stacking
     * them. The name is set even when there are no images.
     */
    private void initData(ExamineRewardBean bean) {
        mAdapter.getDataList().clear();
        List<String> images = bean.getSpecialProduct().getImages();
        if (images.size() > 0) {
            mAdapter.appendData(images);
        }
        String specialtyName = bean.getSpecialProduct().getSpecialtyName();
        mTvName.setText(specialtyName);
    }

    /**
     * The config is fetched on every reward tap, and the popup opens only once it arrives, so it
     * always shows the latest config.
     */
    private void getRewardConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/reward/config", new BeanCallback<SpecialtyRewardConfig>() {
            @Override
            public void response(SpecialtyRewardConfig config) {
                mConfig = config.config;
                mRewardPopup.setData( mConfig);
                mRewardPopup.show();
            }
        }, params);
    }

    /**
     * Sends the popup's values as given, plus specialtyId and token. On the response the reward
     * popup closes and the task id is stored. payState 0 means payment is owed, so the pay popup
     * opens with the amount. Any other payState shows the result popup and reloads the list.
     */
    private void createOrder(String totalAmount, String oldRewardAmount, String newRewardAmount, String days, String money, Boolean isDeduction) {
        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmount", totalAmount);
        params.put("specialtyId", String.valueOf(mSpecialtyId));
        params.put("days", days);
        params.put("newRewardAmount", newRewardAmount);
        params.put("oldRewardAmount", oldRewardAmount);
        params.put("token", application.getToken());
        // Example: isDeduction true sends deductionState=1, and false sends 0.
        params.put("deductionState", isDeduction ? "1" : "0");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/task/saveMoneyOrders", new BeanCallback<CreateOrderBean>() {
            @Override
            public void response(CreateOrderBean bean) {
                mRewardPopup.dismiss();
                mTaskId = bean.task.taskId;
                if (bean.task.payState == 0) {
                    mPayPopup.setData(bean.task.payAmount);
                    mPayPopup.show();
                } else {
                    mPayResultPopup.show();
                    // reload from the first page so entries are not appended twice
                    mPage = 1;
                    mTasksBeanList.clear();
                    // Notifying right after the clear empties the visible list before the first
                    // page arrives.
                    mRewardTaskAdapter.notifyDataSetChanged();
                    getListData();
                }
            }
        }, params);
    }


    /**
     * 微信支付
     *
     * @param orderCode 任务ID
     */
    private void wxPay(int orderCode) {
        // Asks the server to prepare a WeChat payment for the task. It then builds a PayReq from
        // the payParam object and sends it to the WeChat app.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("taskId", String.valueOf(orderCode));
        OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/task/taskAppWxPay", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                WXPayReq wxPayReq = (WXPayReq) JsonUtil.toBean(json, "payParam", new TypeToken<WXPayReq>() {
                }.getType());
                //调用微信支付接口
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());

                PayReq req = new PayReq();
                //由用户微信号和AppID组成的唯一标识，用于校验微信用户
                req.appId = wxPayReq.getAppid();
                // 微信支付分配的商户号
                req.partnerId = wxPayReq.getPartnerid();
                // 预支付交易会话ID，由后台调起微信下的单接口返回
                req.prepayId = wxPayReq.getPrepayid();
                // 随机字符串，不长于32位，推荐随机数生成算法
                req.nonceStr = wxPayReq.getNoncestr();
                // 时间戳，请见接口规则-参数规定
                req.timeStamp = wxPayReq.getTimestamp();
                // package is read from payParam in the raw JSON rather than from the WXPayReq
                // bean.
                req.packageValue = JsonUtil.toString(json, "payParam", "package");
                // 微信返回的支付交易信息
                req.sign = wxPayReq.getSign();

                // This tag equals the only string that onEvent acts on.
                req.extData = "rewardOrder3";
                msgApi.sendReq(req);
            }
        }, params);

    }

    /**
     * Gets payId and a prepared order string for the task and passes them to PayDemoActivity. It
     * uses the same extData tag as the WeChat path, which is the string onEvent handles.
     */
    private void alipay(int orderCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("taskId", String.valueOf(orderCode));
        OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/task/taskAppAliPay", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                String payId = JsonUtil.toString(json, "payId");
                String payParamString = JsonUtil.toString(json, "payParamString");
                PayDemoActivity payDemo = new PayDemoActivity(context, payParamString);
                payDemo.setPayId(payId);
                payDemo.setExtData("rewardOrder3");
                payDemo.doPay();
            }
        }, params);
    }


    /**
     * Handles both bound buttons by id. Back finishes the activity, and reward starts the config
     * request that leads to the reward popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.but_reward:
                getRewardConfig();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default EventBus, but only "rewardOrder3" acts. It
     * resets to page 1, empties the tasks, closes the pay popup and reloads both requests. The
     * result popup is posted on mTvName to show 100ms later.
     */
    @Subscribe
    public void onEvent(String str) {
        switch (str){
            case "rewardOrder3":
                mPage = 1;
                mTasksBeanList.clear();
                mRewardTaskAdapter.notifyDataSetChanged();
                mPayPopup.dismiss();
                getGoodsData();
                getListData();
                mTvName.postDelayed(()->mPayResultPopup.show(),100);
                break;
        }

    }

}
