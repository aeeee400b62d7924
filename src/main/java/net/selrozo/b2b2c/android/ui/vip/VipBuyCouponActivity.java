/*
 * Shows coupon gift packs for two member card tiers: a white-card list and a red-card list,
 * switched by a tab. Both lists are fetched from voucherList (type 3 for white, type 4 for red)
 * and cached, so switching tabs only swaps the adapter's data. The member type comes from the
 * launching intent, or from memberCardHome when opened from home. Fetching waits until the member
 * type is known. The bottom button's label is derived from member type, selected tab and the first
 * coupon's claim flag. Its click handler then branches on that label text.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityCouponBuyVipBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BuyVipCouponAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipBuyCouponBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * 会员优惠券礼包
 */

public class VipBuyCouponActivity extends BaseActivity {

    private ActivityCouponBuyVipBinding mBind;
    private BuyVipCouponAdapter adapter;
    /**
     * Page counters; setData clears a cached list only while its counter is 1.
     */
    private int whitePage = 1;
    private int redPage = 1;
    private int selectIndex = 1;//1白卡，2红卡
    /**
     * Member tier: 3 is white card and 4 is red card per setBottom's comments; 0 to 2 get the
     * "open card" prompts.
     */
    private int memberType = 0;
    /**
     * Per-tab caches, so switching tabs needs no new request.
     */
    private List<VipBuyCouponBean.ListBean> mWhiteList = new ArrayList<>();
    private List<VipBuyCouponBean.ListBean> mRedList = new ArrayList<>();
    private CustomProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData dereferences mBind, so it relies on setView having run by this point.
        initData();
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(VipBuyCouponActivity.this, R.layout.activity_coupon_buy_vip);
    }

    private void initData() {
        boolean isFromHome = getIntent().getBooleanExtra("isFromHome",false);
        mLoadingDialog = CustomProgressDialog.createDialog(this);
        setCommonHeader("优惠券礼包");
        // The right icon opens the user's coupon list only when logged in; otherwise the tap does
        // nothing here.
        setIconRight(R.drawable.vip_buy_coupon, () -> {
            if (ShopHelper.isLogin(context)) {//如果登录了进入 我的优惠券列表
                startActivity(new Intent(context, MyCouponActivity.class));
            }
        });
        // The tab reports 1 or 2, the same encoding as selectIndex.
        mBind.tab.setListener((v,index) -> notifyList(index));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBind.rv.setLayoutManager(layoutManager);
        mBind.rv.setRefreshProgressStyle(22);
        mBind.rv.setLoadingMoreProgressStyle(22);
        mBind.rv.setPullRefreshEnabled(true);
        // Only pull-to-refresh is active; onLoadMore is empty.
        mBind.rv.setLoadingMoreEnabled(false);
        mBind.rv.setLoadingListener(listener);

        adapter = new BuyVipCouponAdapter(activity, application);
        mBind.rv.setAdapter(adapter);
        bottomListener();

        // Both branches call getData only after memberType is set, so setBottom in each response
        // sees the real tier.
        if(isFromHome){
            HttpUtils.getInstance().memberCardHome(result -> {
                memberType = JsonUtil.toInteger(result,"memberType");
                getData();
            });
        }else{
            memberType = getIntent().getIntExtra("memberType", 0);
            getData();
        }

    }

    private void getData() {
        // The two requests run independently and may return in either order. Each response
        // re-renders whichever tab is selected.
        requestData(3, 1);
        requestData(4, 2);
    }

    /**
     * Swaps the adapter to a cached list without a network call, then recomputes the button for
     * the new tab.
     */
    private void notifyList(int index) {
        selectIndex = index;
        if (index == 1) {
            adapter.setDatas(mWhiteList);
        } else {
            adapter.setDatas(mRedList);
        }
        setBottom();
    }

    private XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Refresh reloads only the visible tab's list.
            if (selectIndex == 1) {
                requestData(3, 1);
            } else {
                requestData(4, 2);
            }
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Starts from a visible button with the go-shopping label. Any memberType outside 0–4, or an
     * empty list for the claimable tier, keeps that default. Example: memberType 3 on the white
     * tab with the first coupon's isReceive 0 gives the one-tap claim label. memberType 4 on the
     * white tab hides the button.
     */
    private void setBottom() {
        mBind.rlBtn.setVisibility(View.VISIBLE);
        mBind.tvBtn.setText("赶紧去逛逛");
        if (selectIndex == 1) {//这里判断当前会员是否可以领取白卡礼包及是否领取
            switch (memberType) {
                case 0:
                    mBind.tvBtn.setText("立即开通白卡会员");
                    break;
                case 1:
                    mBind.tvBtn.setText("立即开通白卡会员");
                    break;
                case 2:
                    mBind.tvBtn.setText("立即开通白卡会员");
                    break;
                case 3://白卡
                    // Only the first coupon's flag decides claim state for the whole pack.
                    if (mWhiteList.size() > 0) {
                        if (mWhiteList.get(0).getIsReceive() >= 1) {//0未领取/1已领取
                            mBind.tvBtn.setText("赶紧去逛逛");
                        } else {
                            mBind.tvBtn.setText("一键领取");
                        }
                    }
                    break;
                case 4://红卡
                    mBind.rlBtn.setVisibility(View.GONE);
                    break;
            }
        } else {//1白卡，2红卡
            switch (memberType) {
                case 0:
                    mBind.tvBtn.setText("立即开通红卡会员");
                    break;
                case 1:
                    mBind.tvBtn.setText("立即开通红卡会员");
                    break;
                case 2:
                    mBind.tvBtn.setText("立即开通红卡会员");
                    break;
                case 3://白卡
                    mBind.tvBtn.setText("升级为红卡会员");
                    break;
                case 4://红卡
                    if (mRedList.size() > 0) {
                        if (mRedList.get(0).getIsReceive() >= 1) {//0未领取/1已领取
                            mBind.tvBtn.setText("赶紧去逛逛");
                        } else {
                            mBind.tvBtn.setText("一键领取");
                        }
                    }
                    break;
            }
        }
    }

    private void bottomListener() {
        mBind.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the displayed text, so these literals must match the ones setBottom
                // writes exactly.
                String string = mBind.tvBtn.getText().toString();
                if ("一键领取".equals(string)) {
                    mLoadingDialog.show();
                    // The claim sends the member type as a string. On success it reloads the
                    // visible tab, so the refreshed isReceive flips the label.
                    HttpUtils.getInstance().batchReceive(mLoadingDialog, memberType + "", new HttpUtils.HttpCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            if (selectIndex == 1) {
                                requestData(3, 1);
                            } else {
                                requestData(4, 2);
                            }
                        }
                    });
                } else if ("升级为红卡会员".equals(string)) {
                    BuyRedCard();
                } else if ("立即开通白卡会员".equals(string)) {
                    BuyWhiteCard();
                } else if ("立即开通红卡会员".equals(string)) {
                    BuyRedCard();
                } else if ("赶紧去逛逛".equals(string)) {
                    UIUtils.goMain(0);
                }
            }
        });
    }

    /**
     * The white-card purchase opens OpenVipActivity with no extra. The red-card path below adds
     * type 2.
     */
    private void BuyWhiteCard() {
        if (ShopHelper.isLogin(context)) {
            startActivity(new Intent(context, OpenVipActivity.class));
        }
    }

    private void BuyRedCard() {
        if (ShopHelper.isLogin(context)) {
            Intent intent = new Intent(context, OpenVipActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }

    /**
     * The index argument tags where results go: 1 fills the white cache, 2 the red one.
     */
    private void requestData(int type, int index) {
        HttpUtils.getInstance().voucherList(type + "", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                setData(result, index);
            }
        });
    }

    private void setData(String result, int index) {
        // Runs before parsing, so the button and the refresh spinner are reset even when parsing
        // fails or the list is empty.
        setBottom();
        mBind.rv.refreshComplete();
        mBind.rv.loadMoreComplete();
        VipBuyCouponBean bean = null;
        try {
            bean = (VipBuyCouponBean) JsonUtil.toBean(result, VipBuyCouponBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a null bean or empty list it returns early, leaving the previously cached list shown.
        if (bean == null || bean.getList().size() == 0) {
            return;
        }
        List<VipBuyCouponBean.ListBean> list = bean.getList();
        List<VipBuyCouponBean.ListBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIndex(index);//1白卡，2红卡
            // 每张券按限领数量重复展示
            for (int j = 1; j < list.get(i).getLimitNumber(); j++) {
                newList.add(list.get(i));
            }
        }

        list.addAll(newList);
        if (index == 1) {
            // At page 1 the cache is cleared and the list scrolled to top, so a reload replaces
            // the list rather than appending to it.
            if (whitePage == 1) {
                mWhiteList.clear();
                mBind.rv.scrollToPosition(0);
            }
            mWhiteList.addAll(list);
            mBind.rv.refreshComplete();
            mBind.rv.loadMoreComplete();
        } else {
            if (redPage == 1) {
                mRedList.clear();
                mBind.rv.scrollToPosition(0);
            }
            mRedList.addAll(list);
        }
        // Renders the selected tab, which may differ from the list just loaded.
        if (selectIndex == 1) {
            adapter.setDatas(mWhiteList);
        } else {
            adapter.setDatas(mRedList);
        }
        // Recomputed now that the caches hold the fresh isReceive values.
        setBottom();
    }
}
