/*
 * Shows a plain list of tags, one per row, with each row displaying only the item's categoryTag
 * text.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyTag;

/**
 * 标签适配器
 */

public class SpecialtyTagAdapter extends BaseQuickAdapter<SpecialtyTag, BaseViewHolder> {

    public SpecialtyTagAdapter(List<SpecialtyTag> data) {
        super(R.layout.item_specialty_gather_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyTag item) {
        helper.setText(R.id.item_specialty_gather_tag, item.categoryTag);
    }

}
