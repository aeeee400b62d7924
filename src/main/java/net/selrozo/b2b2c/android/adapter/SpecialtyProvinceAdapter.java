/*
 * Renders one province per row and styles it from item.isSelected at bind time, so a row changes
 * its look only after that flag is changed and the adapter is notified.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Color;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyProvince;

/**
 * 特产省级列表适配器
 */

public class SpecialtyProvinceAdapter extends BaseQuickAdapter<SpecialtyProvince, BaseViewHolder> {

    public SpecialtyProvinceAdapter(List<SpecialtyProvince> data) {
        super(R.layout.item_specialty_province, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyProvince item) {
        CardView cv = helper.getView(R.id.item_specialty_province_bg);
        // Selected rows get the orange card, a visible selector and white text; unselected rows
        // get a transparent card, an invisible selector and dark grey text.
        cv.setCardBackgroundColor(item.isSelected ? Color.parseColor("#F9551A") : Color.TRANSPARENT);
        helper.setVisible(R.id.item_specialty_province_selector, item.isSelected)
                .setTextColor(R.id.item_specialty_province_name, item.isSelected ? Color.WHITE : Color.parseColor("#333333"))
                .setText(R.id.item_specialty_province_name, item.name);
    }

}
