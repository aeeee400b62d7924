/*
 * Shows two paged lists of orders awaiting evaluation, ordinary orders and 惠购礼 orders, in two
 * XRecyclerViews that a SmallTab switches between, with one empty-state image shared by both.
 * initData gives each list its own adapter and LoadingListener. Pull-to-refresh resets that list's
 * page counter to 1, and load-more increments it, before the matching fetch method runs. Each
 * fetch callback clears its accumulated list on page 1 or appends to it on later pages, then hands
 * the whole list to its adapter. Whether a list or the empty image is visible depends on the page
 * number, whether the data is empty and which tab currentTab marks as showing.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityListEvaluateBinding;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.EvaluateListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.EvaluateVoList;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SmallTab;

/**
 * 待评价列表页面
 */
public class EvaluateListActivity extends BaseActivity {
    private ActivityListEvaluateBinding mBind;

    /**
     * Next page to request for the ordinary list. It is 1-based, reset to 1 on refresh and on
     * resume, and incremented by load-more.
     */
    private int pageOne = 1;
    /**
     * Same page counter, for the 惠购礼 list.
     */
    private int pageTwo = 1;
    /**
     * 1 means the ordinary tab is showing and any other value means the 惠购礼 tab. The fetch
     * callbacks check it before touching ivEmpty, because both lists share that view.
     */
    private int currentTab = 1;
    private EvaluateListAdapter adapterOne;
    private EvaluateListAdapter adapterTwo;
    private EvaluateVoList oneEvaluateVoList;//普通待评价列表总数据
    private EvaluateVoList twoEvaluateVoList;//惠购礼待评价列表总数据

    /**
     * Holds every page loaded so far. The adapter is always given this same list instance, and the
     * tab listener reads its size to decide visibility.
     */
    private List<EvaluateVoList.OrdersEvaluateVoListBean> commonList = new ArrayList<>();//普通待评价列表总数据
    private List<EvaluateVoList.OrdersEvaluateVoListBean> giftList = new ArrayList<>();//惠购礼待评价列表总数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        getGiftList();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front, both lists are reloaded from their first page,
        // which replaces what was accumulated.
        pageOne = 1;
        pageTwo = 1;
        getData();
    }

    private void initListener() {
        mBind.tab.setListener(new SmallTab.OnClickTabListener() {
            @Override
            public void onTab(View v, int position) {
                // Visibility is rebuilt from the accumulated list sizes, not from the last
                // response. For example, switching to tab 1 while commonList holds 0 items hides
                // rvOne and shows ivEmpty.
                currentTab = position;
                if (position == 1){
                    //普通待评价列表
                    if (commonList.size() == 0){
                         mBind.rvOne.setVisibility(View.GONE);
                         mBind.ivEmpty.setVisibility(View.VISIBLE);
                    }else {
                        mBind.rvOne.setVisibility(View.VISIBLE);
                        mBind.ivEmpty.setVisibility(View.GONE);
                    }
                    mBind.rvTwo.setVisibility(View.GONE);

                }else {
                    //惠购礼待评价列表
                    mBind.rvOne.setVisibility(View.GONE);
                    if (giftList.size() == 0){
                        mBind.rvTwo.setVisibility(View.GONE);
                        mBind.ivEmpty.setVisibility(View.VISIBLE);
                    }else {
                        mBind.rvTwo.setVisibility(View.VISIBLE);
                        mBind.ivEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initData() {
        setCommonHeader("评价中心");
        // The screen starts on the ordinary list, which matches the initial currentTab of 1.
        mBind.rvOne.setVisibility(View.VISIBLE);
        mBind.rvTwo.setVisibility(View.GONE);
        //普通订单评价列表
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(this);
        layoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);
        mBind.rvOne.setLayoutManager(layoutManagerOne);
        mBind.rvOne.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mBind.rvOne.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // listenerOne drives only pageOne and getCommonList, so the two lists never share a
        // listener or a page counter.
        mBind.rvOne.setLoadingListener(listenerOne);
        adapterOne = new EvaluateListAdapter(activity,application);
        mBind.rvOne.setAdapter(adapterOne);

        //惠购礼订单评价列表
        LinearLayoutManager layoutManagerTwo = new LinearLayoutManager(this);
        layoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);
        mBind.rvTwo.setLayoutManager(layoutManagerTwo);
        mBind.rvTwo.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mBind.rvTwo.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mBind.rvTwo.setLoadingListener(listenerTwo);
        adapterTwo = new EvaluateListAdapter(activity,application);
        mBind.rvTwo.setAdapter(adapterTwo);

    }

    /**
     * 普通订单列表下拉松开刷新事件监听
     */
    private XRecyclerView.LoadingListener listenerOne = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Refresh restarts at page 1, so the callback clears commonList before adding the new
            // items.
            pageOne = 1;
            getCommonList();
        }

        @Override
        public void onLoadMore() {
            // Load-more requests the next page, and the callback appends its items.
            pageOne++;
            getCommonList();
        }
    };

    /**
     * 惠购礼订单列表下拉松开刷新事件监听
     */
    private XRecyclerView.LoadingListener listenerTwo = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            pageTwo = 1;
            getGiftList();
        }
        @Override
        public void onLoadMore() {
            pageTwo++;
            getGiftList();
        }
    };

    /**
     * 获取两个列表的数据
     */
    private void getData(){
        getCommonList();
        getGiftList();
    }

    /**
     * 获取惠购礼订单列表数据
     */
    private void getGiftList(){
        HttpUtils.getInstance().evaluateGiverList(pageTwo, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Both spinners are stopped first, so they end whatever the response holds.
                mBind.rvTwo.refreshComplete();
                mBind.rvTwo.loadMoreComplete();
                try {
                    twoEvaluateVoList = (EvaluateVoList) JsonUtil.toBean(result,EvaluateVoList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing or unparsable body changes the view only on page 1: the list is hidden
                // and, if the 惠购礼 tab is showing, the empty image appears. On later pages the
                // items already shown stay in place.
                if (twoEvaluateVoList == null || twoEvaluateVoList.getOrdersEvaluateVoList() == null){
                    if (pageTwo == 1){
                        mBind.rvTwo.setVisibility(View.GONE);
                        if (currentTab != 1) mBind.ivEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // An empty page 1 also clears giftList and pushes the empty list to the adapter,
                // so rows from an earlier load disappear.
                if (twoEvaluateVoList.getOrdersEvaluateVoList().size() == 0){
                    if (pageTwo == 1){
                        giftList.clear();
                        adapterTwo.setDatas(giftList);
                        mBind.rvTwo.setVisibility(View.GONE);
                        if (currentTab != 1) mBind.ivEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Load-more stays enabled only while the server reports more pages.
                if(twoEvaluateVoList.getPageEntity().isHasMore()){
                    mBind.rvTwo.setLoadingMoreEnabled(true);
                }else {
                    mBind.rvTwo.setLoadingMoreEnabled(false);
                }
                List<EvaluateVoList.OrdersEvaluateVoListBean> list = twoEvaluateVoList.getOrdersEvaluateVoList();
                // Every item is flagged as not common, so items of the two lists can be told apart
                // even though both use EvaluateListAdapter.
                for (int i =0 ;i< list.size();i++){
                    //标识为惠购礼订单
                    list.get(i).setCommon(false);
                }
                // Example: a refresh returning 10 items leaves giftList at 10, and a load-more
                // with pageTwo = 2 returning 5 items appends them for a total of 15.
                if (pageTwo == 1)giftList.clear();
                giftList.addAll(list);
                adapterTwo.setDatas(giftList);
                // The list is made visible only when its tab is current. Otherwise the tab
                // listener shows it later, based on giftList's size.
                if (currentTab != 1){
                    mBind.rvTwo.setVisibility(View.VISIBLE);
                    mBind.ivEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取普通订单列表数据
     */
    private void getCommonList(){
        HttpUtils.getInstance().evaluateList(pageOne, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                mBind.rvOne.refreshComplete();
                mBind.rvOne.loadMoreComplete();
                try {
                    oneEvaluateVoList = (EvaluateVoList) JsonUtil.toBean(result,EvaluateVoList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same rules as the 惠购礼 callback, mirrored, except that the empty image is toggled
                // only when currentTab is 1.
                if (oneEvaluateVoList == null || oneEvaluateVoList.getOrdersEvaluateVoList() == null){
                    if (pageOne == 1){
                        mBind.rvOne.setVisibility(View.GONE);
                        if (currentTab == 1) mBind.ivEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (oneEvaluateVoList.getOrdersEvaluateVoList().size() == 0){
                    if (pageOne == 1){
                        commonList.clear();
                        adapterOne.setDatas(commonList);
                        mBind.rvOne.setVisibility(View.GONE);
                        if (currentTab == 1) mBind.ivEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if(oneEvaluateVoList.getPageEntity().isHasMore()){
                    mBind.rvOne.setLoadingMoreEnabled(true);
                }else {
                    mBind.rvOne.setLoadingMoreEnabled(false);
                }
                List<EvaluateVoList.OrdersEvaluateVoListBean> list = oneEvaluateVoList.getOrdersEvaluateVoList();
                for (int i =0 ;i< list.size();i++){
                    //标识为普通订单
                    list.get(i).setCommon(true);
                }
                // Page 1 replaces the accumulated items, and later pages append to them.
                if (pageOne == 1)commonList.clear();
                commonList.addAll(list);
                adapterOne.setDatas(commonList);
                if (currentTab == 1){
                    mBind.rvOne.setVisibility(View.VISIBLE);
                    mBind.ivEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setView() {
        // mBind is assigned here, and every other method reaches the views through it.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_list_evaluate);
    }
}
