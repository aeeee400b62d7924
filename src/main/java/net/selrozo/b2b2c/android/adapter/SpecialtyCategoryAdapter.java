/*
 * Binds each SpecialtyTag into a category label: categoryName as its text and isSelected as the
 * view's selected state. Changing the selection means changing isSelected on the item and binding
 * the row again.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyTag;

public class SpecialtyCategoryAdapter extends BaseQuickAdapter<SpecialtyTag, BaseViewHolder> {


    public SpecialtyCategoryAdapter(List<SpecialtyTag> data) {
        super(R.layout.item_specialty_publish_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyTag item) {
        helper.setText(R.id.item_specialty_publish_category, item.categoryName);
        helper.getView(R.id.item_specialty_publish_category).setSelected(item.isSelected);
    }
}
