/*
 * Shows a product's evaluations filtered by rating class, with pull-to-refresh and paging.
 * onCreate reads the product id and starting filter from the intent, sets up the list and calls
 * getData, which checks the matching radio button and fetches. Filter taps go through onClick and
 * paging goes through the list's loading listener. All three paths reset or advance the shared
 * page field and end in getEvaluateList, whose callback either replaces or extends evaluates
 * depending on whether page is 1. A sticky EventBus event supplies the per-filter counts shown in
 * the button labels.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.EvaluateAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *      商品评论
 */
public class GoodsEvaluateActivity extends BaseActivity {
    //1好评 2中评 3差评 4图片 all所有
    RadioButton rbGoodAllEva;//所有
    RadioButton rbGoodBetterEva;//好评
    RadioButton rbGoodNormalEva;//中评
    RadioButton rbGoodBedEva;//差评
    RadioButton rbGoodImgEva;//图片评论
    ImageView imgEmptyLogo;
    XRecyclerView rvEvaluate;//评论列表
    /**
     * Page 1 is special: a response read while page is 1 clears the list before adding rows
     * instead of appending.
     */
    private int page = 1;
    private int commonId;
    /**
     * Sent to the server as evalLv; getData and onClick select a button only for "all", "1", "2",
     * "3" and "4".
     */
    private String evaluateState;//1好评 2中评 3差评 4图片 all所有
    /**
     * Accumulates rows across pages and is handed to the adapter after each non-empty response.
     */
    private List<GoodsEvaluate> evaluates;
    private EvaluateAdapter adapter;
    private PageEntity pageEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("全部评论");
        // With a sticky subscriber, registering delivers any stored evaluates_count event at once,
        // so the labels can update before the list data arrives.
        EventBus.getDefault().register(this);
        rbGoodAllEva.setChecked(true);
        // A missing extra gives 0 as the product id in every request.
        commonId = getIntent().getIntExtra("commonId", 0); //商品id
        evaluateState = getIntent().getStringExtra("evaluateState"); //评论状态
        evaluates = new ArrayList<>();
        initRecyclerView();
        getData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_goods_evaluate);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(GoodBusBean bean) {
        //监听评论列表各种状态下的个数
        if (bean.getFlag().equals("evaluates_count")) {
            // Array positions fill the labels in button order: all, good, middle, bad, image. For
            // {"12","8","3","1","5"} the first button shows the all_goods string followed by (12).
            // Entries past index 4 are ignored, and a shorter array leaves the remaining labels
            // unchanged.
            String[] countArr = (String[]) bean.getObj();
            for (int i = 0; i < countArr.length; i++) {
                String item = countArr[i];
                switch (i) {
                    case 0:
                        rbGoodAllEva.setText(getResources().getString(R.string.all_goods) + "(" + item + ")");
                        break;
                    case 1:
                        rbGoodBetterEva.setText(getResources().getString(R.string.better_goods) + "(" + item + ")");
                        break;
                    case 2:
                        rbGoodNormalEva.setText(getResources().getString(R.string.normal_goods) + "(" + item + ")");
                        break;
                    case 3:
                        rbGoodBedEva.setText(getResources().getString(R.string.bad_goods) + "(" + item + ")");
                        break;
                    case 4:
                        rbGoodImgEva.setText(getResources().getString(R.string.image_goods) + "(" + item + ")");
                        break;
                }
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluate.setLayoutManager(layoutManager);
        adapter = new EvaluateAdapter(context);
        rvEvaluate.setAdapter(adapter);
        rvEvaluate.setRefreshProgressStyle(22);
        rvEvaluate.setLoadingMoreProgressStyle(22);
        rvEvaluate.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response clear the old rows before adding the
                // fresh ones.
                page = 1;
                getEvaluateList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so from page 1 a load-more asks for page 2 and
                // its rows are appended.
                page++;
                getEvaluateList();
            }
        });
    }

    /**
     * 无数据展示空白图
     */
    private void showEmpty() {
        rvEvaluate.setVisibility(View.GONE);
        imgEmptyLogo.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        setAllButtonCheckedFalse();
        // Resetting to page 1 makes the response replace the current rows with the first page of
        // the new filter.
        page = 1;
        switch (view.getId()) {
            //全部
            case R.id.rbGoodAllEva:
                evaluateState = "all";
                rbGoodAllEva.setChecked(true);
                break;
            //好评
            case R.id.rbGoodBetterEva:
                evaluateState = "1";
                rbGoodBetterEva.setChecked(true);
                break;
            //中评
            case R.id.rbGoodNormalEva:
                evaluateState = "2";
                rbGoodNormalEva.setChecked(true);
                break;
            //差评
            case R.id.rbGoodBedEva:
                evaluateState = "3";
                rbGoodBedEva.setChecked(true);
                break;
            //有图
            case R.id.rbGoodImgEva:
                evaluateState = "4";
                rbGoodImgEva.setChecked(true);
                break;
        }
        getEvaluateList();
    }

    /**
     * 把状态设置为false
     */
    private void setAllButtonCheckedFalse() {
        rbGoodAllEva.setChecked(false);
        rbGoodBetterEva.setChecked(false);
        rbGoodNormalEva.setChecked(false);
        rbGoodBedEva.setChecked(false);
        rbGoodImgEva.setChecked(false);
    }

    /**
     * 获取评论列表数据
     */
    private void getEvaluateList() {
        // The query carries commonId, evalLv taken from evaluateState, and page; for product 42,
        // filter "1" and page 2 it ends in commonId=42&evalLv=1&page=2.
        String url = "https://api.mall.example/api/goods/evaluate/queryGoodsEvaluate?commonId=" + commonId + "&evalLv=" + evaluateState + "&page=" + page;
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                List<GoodsEvaluate> goodsEvaluateList = (List<GoodsEvaluate>) JsonUtil.toBean(s, "evaluateGoodsVoList", new TypeToken<List<GoodsEvaluate>>() {
                }.getType());
                pageEntity = (PageEntity) JsonUtil.toBean(s, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                // The list and the paging info are read from separate keys of the same response;
                // if either is missing, processing ends without touching the views.
                if (goodsEvaluateList == null) return;
                // imgEmptyLogo is null once unbind has run in onDestroy, so a response that
                // arrives after the screen closed stops here.
                if (pageEntity == null || imgEmptyLogo == null) return;
                //当前页面有更多数据
                if (pageEntity.isHasMore())
                    rvEvaluate.setLoadingMoreEnabled(true);
                else
                    rvEvaluate.setLoadingMoreEnabled(false);
                //第一页数据清空后再进行添加刷新
                if (page == 1) {
                    // Scrolling to the top and clearing only on page 1 lets later pages append
                    // below the rows already shown.
                    rvEvaluate.scrollToPosition(0);
                    evaluates.clear();
                }
                //结束刷新加载
                rvEvaluate.refreshComplete();
                // Both completions are called whatever started the request, so the refresh spinner
                // and the load-more spinner both stop.
                rvEvaluate.loadMoreComplete();
                //显示加载出的列表数据
                if (goodsEvaluateList.isEmpty() && page == 1)
                    showEmpty();
                else {
                    // Reached for any non-empty page and for an empty later page; an empty page 2
                    // adds nothing and keeps the existing rows visible.
                    rvEvaluate.setVisibility(View.VISIBLE);
                    imgEmptyLogo.setVisibility(View.GONE);
                    evaluates.addAll(goodsEvaluateList);
                    adapter.setDatas(evaluates);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 根据传入的评论状态选中对应按钮并加载数据
     */
    private void getData() {
        // All buttons are cleared first so at most one ends checked; a state outside the cases
        // leaves none checked but still fetches.
        setAllButtonCheckedFalse();
        switch (evaluateState) {
            case "all":
                rbGoodAllEva.setChecked(true);
                break;
            case "1":
                rbGoodBetterEva.setChecked(true);
                break;
            case "2":
                rbGoodNormalEva.setChecked(true);
                break;
            case "3":
                rbGoodBedEva.setChecked(true);
                break;
            case "4":
                rbGoodImgEva.setChecked(true);
                break;
        }
        getEvaluateList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops count events from reaching the
        // destroyed activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
