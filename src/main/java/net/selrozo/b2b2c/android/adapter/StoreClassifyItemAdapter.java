/*
 * Renders each child store label as a grid cell showing only its name; click handling is attached
 * by the creator, as StoreClassifyAdapter does.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.StoreLabel;

public class StoreClassifyItemAdapter extends BaseQuickAdapter<StoreLabel, BaseViewHolder> {
    public StoreClassifyItemAdapter(List<StoreLabel> data) {
        super(R.layout.item_store_category_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreLabel item) {
        helper.setText(R.id.item_store_category_grid_name, item.getStoreLabelName());
    }
}
