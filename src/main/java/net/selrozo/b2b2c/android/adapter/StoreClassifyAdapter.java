/*
 * Shows each top-level store label with its name and, when it has child labels, a nested grid
 * backed by StoreClassifyItemAdapter. Tapping a child opens StoreGoodsListFragmentManager for that
 * child's store and label.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.List;

import net.selrozo.b2b2c.android.bean.StoreLabel;
import net.selrozo.b2b2c.android.ui.store.StoreGoodsListFragmentManager;

/**
 * 店铺分类
 */
public class StoreClassifyAdapter extends BaseQuickAdapter<StoreLabel, BaseViewHolder> {
    public StoreClassifyAdapter(List<StoreLabel> data) {
        super(R.layout.item_store_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreLabel item) {
        List<StoreLabel> list = item.getStoreLabelList();
        // In this adapter library setGone(id, true) means visible, so the nested list is shown
        // only when children exist. The child list is expected to be non-null, because isEmpty is
        // called on it directly.
        helper.setText(R.id.item_store_category_name, item.getStoreLabelName())
                .setGone(R.id.item_store_category_rv, !list.isEmpty());
        if (!list.isEmpty()) {
            StoreClassifyItemAdapter categoryItemAdapter = new StoreClassifyItemAdapter(list);
            categoryItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The clicked child comes from the nested adapter's own data, not from this row's
                // item.
                StoreLabel data = (StoreLabel) adapter.getData().get(position);
                Intent intent = new Intent(mContext, StoreGoodsListFragmentManager.class);
                // Both ids are sent as strings through String.valueOf, so the receiving screen has
                // to read string extras.
                intent.putExtra("storeId", String.valueOf(data.getStoreId()));
                intent.putExtra("labelId", String.valueOf(data.getStoreLabelId()));
                mContext.startActivity(intent);
            });
            RecyclerView recyclerView = helper.getView(R.id.item_store_category_rv);
            LayoutMarginDecoration margin1 = new LayoutMarginDecoration(2, mContext.getResources().getDimensionPixelSize(R.dimen.dp6));
            // A rebound holder keeps the same nested RecyclerView, so the decoration is added only
            // the first time; adding it on each bind would stack the margins.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(margin1);
            }
            // A fresh child adapter replaces the previous one on every bind.
            recyclerView.setAdapter(categoryItemAdapter);
        }
    }
}
