/*
 * Shows one brand's page: a header with logo, main image, name, collect toggle and share button,
 * above a two-column grid of the brand's goods loaded page by page. onCreate reads brandId from
 * the intent, builds the grid and requests page 0. Each response refreshes the header, stores the
 * paging info and appends goods to the list the adapter displays. Scrolling to the end asks for
 * the next page only while the last paging info reports more. The collect and share handlers do
 * nothing until a first response has set mData.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BrandGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BrandData;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.EndLessOnScrollListener;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class BrandActivity extends BaseActivity {

    private int brandId;
    /**
     * The adapter is given this same list, so appending here and notifying shows new goods, and
     * the click handler's position indexes it directly.
     */
    private List<GoodsCommon> brandGoodsList = new ArrayList<>();
    private BrandGoodsAdapter mBrandAdapter;
    private BrandData.Brand mBrand;
    /**
     * Sent as pageNo; it starts at 0 for the first request and grows by one per load-more.
     */
    private int page;

    ImageView shareBtn;

    CircleImageView mBrandImg;

    ImageView mBrandMainImg;

    TextView mBrandName;

    TextView mCollectBtn;

    RecyclerView mBrandRv;

    private PageEntity pageEntity;
    private BrandData mData;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_brand);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initRecyclerView, which uses mBrandRv.
        ButterKnife.bind(this);
        setCommonHeader("品牌好货");
        ImmersionBar.with(this).titleBarMarginTop(rlHeader).statusBarDarkFont(true).statusBarColor(android.R.color.white).init();
        // A missing extra gives -1, which makes loadGoods return at once, so the page stays empty.
        brandId = getIntent().getIntExtra("brandId", -1);
        initRecyclerView();
        loadGoods();
    }

    private void initRecyclerView() {
        mBrandRv.setLayoutManager(new GridLayoutManager(context, 2));
        mBrandRv.addItemDecoration(new GridItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp10)));
        mBrandRv.setNestedScrollingEnabled(false);
        mBrandAdapter = new BrandGoodsAdapter(context);
        mBrandAdapter.setDatas(brandGoodsList);
        mBrandRv.setAdapter(mBrandAdapter);
        mBrandAdapter.setOnItemClickListener((view, position) -> {
            GoodsCommon goods = brandGoodsList.get(position);
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("commonId", goods.getCommonId());
            context.startActivity(intent);
        });
        mBrandRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // Before the first response arrives there is no paging info, so no extra page is
                // requested.
                if (pageEntity == null) {
                    return;
                }
                if (pageEntity.isHasMore()) {
                    // The page is incremented before the request, so after page 0 the next
                    // load-more sends pageNo 1.
                    page++;
                    loadGoods();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
    }

    private void loadGoods() {
        if (brandId == -1) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("brandId", String.valueOf(brandId));
        map.put("token", application.getToken());
        map.put("pageNo", String.valueOf(page));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/getGoodsListByBrandId", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // unbind nulls mBrandRv in onDestroy, so a response that arrives after the screen
                // is gone is ignored.
                if (!TextUtils.isEmpty(response) && null != mBrandRv) {
                    mData = JsonUtil.toBean(response, new TypeToken<BrandData>() {
                    }.getType());
                    // The header fields are refreshed from every page's response, not only the
                    // first.
                    mBrand = mData.brand;
                    shareBtn.setVisibility(View.VISIBLE);
                    setBtnStatus();
                    LoadImage.loadRemoteImg(BrandActivity.this, mBrandImg, mBrand.brandImageSrc);
                    LoadImage.loadRemoteImg(BrandActivity.this, mBrandMainImg, mBrand.masterGraph);
                    mBrandName.setText(mBrand.brandName);
                    pageEntity = mData.apiPageEntity;
                    // Goods are appended rather than replaced, so pages accumulate in arrival
                    // order.
                    brandGoodsList.addAll(mData.goodsCommonList);
                    mBrandAdapter.notifyDataSetChanged();
                }
            }
        }, map);
    }

    private void setBtnStatus() {
        // A collectionState of 1 means collected: the button shows selected with the collected
        // label; any other value shows the collect label.
        mCollectBtn.setSelected(mData.collectionState == 1);
        mCollectBtn.setText(mData.collectionState == 1 ? "已收藏" : "收藏品牌");
    }

    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.brand_collect:
                if (ShopHelper.isLogin(this)) {
                    int type;
                    // Type 2 is sent when the brand is currently collected and type 1 when it is
                    // not.
                    if (mCollectBtn.isSelected()) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    // The local state flips before the request is sent, so the button changes at
                    // once without waiting for the server.
                    mData.collectionState = mCollectBtn.isSelected() ? 0 : 1;
                    setBtnStatus();
                    HttpUtils.getInstance().collectBrand(type, brandId, null);
                    // Other screens subscribed to this event can refresh their own collect
                    // buttons.
                    EventBus.getDefault().post(new GoodBusBean("refreshCollectBtn"));
                }
                break;
            case R.id.share:
                // The share link carries the brand ID, whether the user is a distributor (true
                // only when getIsDistributor returns 1) and the member ID.
                String url = "https://api.shop.example/wap/tmpl/brandHome.html?brandId=" + mBrand.brandId + "&partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
                // An empty or null slogan falls back to a fixed text.
                String content = TextUtils.isEmpty(mBrand.slogan) ? "不赚差价，省心省时间" : mBrand.slogan;
                new ShareDialog(this, "我发现这个品牌有私藏好货！一起来剁手吧！", content, url, new UMImage(this, mBrand.brandImageSrc), null).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
