/*
 * Binds one prize product per row, with its winners in a nested list. Each bind builds a
 * WinnerListAdapter over the item's member list and sets it on the row's inner RecyclerView. It
 * then loads the product image and fills in the name, spec and price. The outer adapter supplies
 * the product and the inner adapter renders each member.
 */
package net.selrozo.b2b2c.android.ui.wishList.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import net.selrozo.b2b2c.android.bean.WishWinningCatalogBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class WinnerListGoodsAdapter extends BaseQuickAdapter<WishWinningCatalogBean.CatalogVosBean, BaseViewHolder> {

    private List<WishWinningCatalogBean.CatalogVosBean> mData;

    public WinnerListGoodsAdapter(@Nullable List<WishWinningCatalogBean.CatalogVosBean> data) {
        super(R.layout.item_winner_list_goods, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WishWinningCatalogBean.CatalogVosBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh inner adapter is made on every bind because row holders are recycled and must
        // show this item's members, not those of the row previously bound.
        WinnerListAdapter adapter = new WinnerListAdapter(item.getMemberList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Item decorations accumulate on a RecyclerView, so without this check a recycled row
        // would gain another dp10 spacer on every rebind and its gaps would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .sizeResId(R.dimen.dp10)
                    .colorResId(R.color.transparent)
                    .build());
        }
        recyclerView.setAdapter(adapter);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_img);
        LoadImage.loadRemoteImg(mContext, ivGoodsImage, item.getGoodsImage());
        // The price is prefixed with the yuan sign, for example a price of "99.00" displays as
        // "¥99.00".
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sku, String.format("规格：%s", item.getGoodsSku()))
                .setText(R.id.tv_goods_money, String.format("¥%s", item.getGoodsPrice()));

    }
}
