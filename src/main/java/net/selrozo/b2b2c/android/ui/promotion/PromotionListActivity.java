package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.ui.home.MenuActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerWapActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods a partner can promote, with their commission: sorted by default, sales or price (up/down),
 * narrowed by the filter dialog. Partners go on to their promotion centre, others to the application.
 */
public class PromotionListActivity extends BaseActivity {
    TextView tvSearchText, mTvSort, mTvSale, mTvScreen, tvEmptyTitle, tvEmptyBody, mBtnExist, mBtnAdd, mTvGoodsInfo, tvPrice;
    LinearLayout mLlCategory, mLlSort, mLlScreen, layoutEmpty;
    ImageView mIvSort, mIvScreen, imgEmptyLogo, ivPriceUp, ivPriceDown;
    Button btnChoose;
    RecyclerView mRv;
    RelativeLayout rlPrice;
    private String sortKey = "", sortOrder = "desc";
    private Map<String, String> filter = new HashMap<>();
    private RRecyclerAdapter<Goods> adapter;

    static class Goods {
        int goodsId;
        String goodsName, price, commission;
        int sales;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_promotion_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("推广商品");
        boolean partner = application.getIsDistributor() == 1;
        mBtnExist.setVisibility(partner ? View.VISIBLE : View.GONE);
        mBtnAdd.setVisibility(partner ? View.GONE : View.VISIBLE);
        adapter = new RRecyclerAdapter<Goods>(this, R.layout.item_promotion_goods) {
            @Override
            public void convert(RecyclerHolder holder, Goods item, int position) {
                holder.setText(R.id.tv_promotion_goods_name, item.goodsName);
                holder.setText(R.id.tv_promotion_goods_price, rmb + item.price + "   赚 " + rmb + item.commission + "   已售 " + item.sales);
                holder.getConvertView().setOnClickListener(v -> ShopHelper.gotoGoodDetailsActivity(context, item.goodsId));
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        load();
    }

    private void load() {
        Map<String, String> map = new HashMap<>(filter);
        map.put("token", application.getToken());
        map.put("sortKey", sortKey);
        map.put("sortOrder", sortOrder);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/goodsList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                List<Goods> list = JsonUtil.toBean(response, "list", new TypeToken<List<Goods>>() {
                }.getType());
                adapter.setDatas(list);
                adapter.notifyDataSetChanged();
                boolean empty = list == null || list.isEmpty();
                layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                tvEmptyTitle.setText(empty ? "暂无推广商品" : "");
            }
        }, map);
    }

    private void sort(String key) {
        sortOrder = key.equals("price") && sortKey.equals("price") && sortOrder.equals("asc") ? "desc" : key.equals("price") ? "asc" : "desc";
        sortKey = key;
        ivPriceUp.setAlpha(key.equals("price") && sortOrder.equals("asc") ? 1f : 0.3f);
        ivPriceDown.setAlpha(key.equals("price") && sortOrder.equals("desc") ? 1f : 0.3f);
        load();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvSearchText) {
            startActivity(new Intent(this, SearchGoodActivity.class));
        } else if (id == R.id.llCategory) {
            startActivity(new Intent(this, MenuActivity.class));
        } else if (id == R.id.llSort) {
            sort("");
        } else if (id == R.id.tvSale) {
            sort("sales");
        } else if (id == R.id.rlPrice) {
            sort("price");
        } else if (id == R.id.llScreen) {
            new PromotionGoodsScreenDialog(this, f -> {
                filter = f;
                load();
            }).show();
        } else if (id == R.id.btnMyRepo) {
            startActivity(new Intent(this, NewMyRepoActivity.class));
        } else if (id == R.id.btnAdd) {
            startActivity(new Intent(this, AuthenticationFreeActivity.class));
        } else if (id == R.id.tvGoodsInfo) {
            startActivity(new Intent(this, PartnerWapActivity.class).putExtra("type", "reward_rule"));
        }
    }
}
