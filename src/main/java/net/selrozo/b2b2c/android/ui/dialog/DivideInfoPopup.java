/*
 * Pages through one of three remote detail lists chosen by mType and appends each page to mData,
 * which DivideInfoAdapter displays. setData is called first to supply the token, type and ids.
 * show resets to page 1 and requests the first page, and onCreate binds the views, builds the
 * adapter and registers load more. Each load-more event advances mPage and requests the next page
 * from the same endpoint. Every response switches between the list and an empty-state image based
 * on how many rows have built up in total.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.DivideInfoAdapter;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.RewardInfoBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 分成明细
 */
public class DivideInfoPopup extends CenterPopupView {
    ImageView mIvClose;
    RecyclerView mRecyclerView;
    LinearLayout mLl;
    TextView mTvTitle;
    ImageView mRlNoData;
    private Context mContext;
    private String mToken;
    private int mType; //1:悬赏明细，2:订单明细，3:奖金明细
    private boolean isRecommend;
    private DivideInfoAdapter mDivideInfoAdapter;
    /**
     * The adapter is built on this very list, so adding rows here and calling notifyDataSetChanged
     * is how new rows appear.
     */
    private List<RewardInfoBean.RewardInfo> mData = new ArrayList<>();
    private CustomProgressDialog mProgressDialog;
    /**
     * Page numbers start at 1 and are sent as pageNo; show puts this back to 1.
     */
    private int mPage = 1;
    private int mTaskId;
    private int mSpecialtyId;

    public DivideInfoPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // The page number is raised before the request, so the first load-more after page 1 asks
        // for page 2.
        mDivideInfoAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            setDtat();
        }, mRecyclerView);
    }

    private void setDtat() {
        // The progress dialog is dismissed as soon as the request call returns, not in a response
        // callback.
        mProgressDialog = CustomProgressDialog.createDialog(getContext());
        // A type other than 1, 2 or 3 sends no request at all.
        if (mType == 1) {
            divideUpListData();
        } else if (mType == 2) {
            statementListData();
        }else if (mType == 3){
            myBonusListData();
        }
        mProgressDialog.dismiss();
    }

    /**
     * 赋值
     */
    private void initView() {
        // Without bound views this returns before the adapter is created, leaving
        // mDivideInfoAdapter null.
        if (mTvTitle == null)
            return;
        if (mType == 1){
            mTvTitle.setText("悬赏明细");
            mRlNoData.setImageResource(R.drawable.specialty_carve_up_empty);
        }else if (mType == 2){
            mTvTitle.setText("订单明细");
            mRlNoData.setImageResource(R.drawable.specialty_no_order);
        }else if (mType == 3){
            mTvTitle.setText("奖金明细");
            mRlNoData.setImageResource(R.drawable.specialty_no_bonus);
        }
        // The list scrolls vertically and is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDivideInfoAdapter = new DivideInfoAdapter(mData);
        mRecyclerView.setAdapter(mDivideInfoAdapter);
    }

    /**
     * 悬赏明细
     */
    private void divideUpListData() {
        HashMap<String, String> map = new HashMap<>();
        // This endpoint takes token, taskId and pageNo. The other two lists send specialtyId
        // instead of one of these.
        map.put("token", mToken);
        map.put("taskId", String.valueOf(mTaskId));
        map.put("pageNo", String.valueOf(mPage));
        OkHttpUtil.getAsyn(mContext, "https://api.shop.example/api/specialty/divide/up", new BeanCallback<RewardInfoBean>() {
            @Override
            public void response(RewardInfoBean bean) {
                // Marks the adapter with type 1, matching this endpoint.
                mDivideInfoAdapter.setType(1);
                List<RewardInfoBean.RewardInfo> rewardInfos = bean.list;
                PageEntity pageEntity = bean.pageEntity;
                // The server's hasMore flag turns load more on or off, so the last page stops
                // further requests.
                mDivideInfoAdapter.setEnableLoadMore(pageEntity.isHasMore());
                // An empty page adds nothing and skips loadMoreComplete.
                if (!rewardInfos.isEmpty()) {
                    mData.addAll(rewardInfos);
                    mDivideInfoAdapter.notifyDataSetChanged();
                    mDivideInfoAdapter.loadMoreComplete();
                }
                // Visibility depends on the total in mData, not this page. For example, 10 rows
                // from page 1 followed by an empty page 2 keep the list visible and the empty
                // image hidden.
                mRecyclerView.setVisibility(mData.size() > 0 ? View.VISIBLE : View.GONE);
                mRlNoData.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }, map);
    }

    /**
     * 订单明细
     */
    private void statementListData() {
        HashMap<String, String> map = new HashMap<>();
        // The order list is queried by specialtyId, taskId and pageNo, without a token.
        map.put("specialtyId", String.valueOf(mSpecialtyId));
        map.put("taskId", String.valueOf(mTaskId));
        map.put("pageNo", String.valueOf(mPage));
        OkHttpUtil.getAsyn(mContext, "https://api.shop.example/api/specialty/order/details", new BeanCallback<RewardInfoBean>() {
            @Override
            public void response(RewardInfoBean bean) {
                mDivideInfoAdapter.setType(2);
                List<RewardInfoBean.RewardInfo> rewardInfos = bean.list;
                PageEntity pageEntity = bean.pageEntity;
                mDivideInfoAdapter.setEnableLoadMore(pageEntity.isHasMore());
                if (!rewardInfos.isEmpty()) {
                    mData.addAll(rewardInfos);
                    mDivideInfoAdapter.notifyDataSetChanged();
                    mDivideInfoAdapter.loadMoreComplete();
                }
                mRecyclerView.setVisibility(mData.size() > 0 ? View.VISIBLE : View.GONE);
                mRlNoData.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }, map);
    }

    /**
     * 我的奖金
     */
    private void myBonusListData() {
        HashMap<String, String> map = new HashMap<>();
        // The bonus list is queried by specialtyId, token and pageNo, without taskId.
        map.put("specialtyId", String.valueOf(mSpecialtyId));
        map.put("token", mToken);
        map.put("pageNo", String.valueOf(mPage));
        OkHttpUtil.getAsyn(mContext, "https://api.shop.example/api/specialty/bonus/myBonus", new BeanCallback<RewardInfoBean>() {
            @Override
            public void response(RewardInfoBean bean) {
                mDivideInfoAdapter.setType(3);
                List<RewardInfoBean.RewardInfo> rewardInfos = bean.list;
                PageEntity pageEntity = bean.pageEntity;
                mDivideInfoAdapter.setEnableLoadMore(pageEntity.isHasMore());
                if (!rewardInfos.isEmpty()) {
                    mData.addAll(rewardInfos);
                    mDivideInfoAdapter.notifyDataSetChanged();
                    mDivideInfoAdapter.loadMoreComplete();
                }
                mRecyclerView.setVisibility(mData.size() > 0 ? View.VISIBLE : View.GONE);
                mRlNoData.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }, map);
    }

    /**
     * This runs from the close icon's click, through the view binder.
     */
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public BasePopupView show() {
        // Clearing mData and going back to page 1 means reopening the popup reloads from the start
        // instead of adding duplicate rows.
        mPage = 1;
        mData.clear();
        setDtat();
        return super.show();
    }

    /**
     * 设置数据
     */
    public void setData(String token, int type, int taskId, int specialtyId) {
        // These values are read when each request is built, so they must be set before show. The
        // page number is reset by show, not here.
        mToken = token;
        mType = type;
        mTaskId = taskId;
        mSpecialtyId = specialtyId;
        mData.clear();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popuo_divide_info;
    }
}
