package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.adapter.GuessLikeGoodsAdapter;
import net.selrozo.b2b2c.android.bean.CartStoreVo;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.HashMap;
import java.util.List;

/** Cart pieces shared by the cart screens: "guess you like" goods and a store's voucher/offer rows. */
public class CartHelper {

    /** Loads the "guess you like" goods into the grid; the block shows only when there are some. */
    public static void requestGoodsGuessLikeData(Context context, GuessLikeGoodsAdapter adapter, MyGridView grid, LinearLayout layout) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/goods/guess/like", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                List<GoodsCommon> list = JsonUtil.toBean(result, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {
                }.getType());
                boolean any = list != null && !list.isEmpty();
                if (layout != null) layout.setVisibility(any ? View.VISIBLE : View.GONE);
                if (!any) return;
                adapter.setmDatas(list);
                grid.setOnItemClickListener((parent, view, position, id) ->
                        ShopHelper.gotoGoodDetailsActivity(context, list.get(position).getCommonId()));
            }
        }, params);
    }

    /** The store row's voucher entry: shown while the store is a real store (id above 0). */
    public void setVourcher(Context context, AddViewHolder holder, CartStoreVo vo) {
        View voucher = holder.getView(R.id.tvStoreVoucher);
        if (voucher != null) voucher.setVisibility(vo.getStoreId() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The store row's full-reduction offer line; this cart carries no offers, so it stays hidden. */
    public void setConfirm(Context context, AddViewHolder holder, CartStoreVo vo) {
        View confirm = holder.getView(R.id.llStoreConform);
        if (confirm != null) confirm.setVisibility(View.GONE);
    }
}
