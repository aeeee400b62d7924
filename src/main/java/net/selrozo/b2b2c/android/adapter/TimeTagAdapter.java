/*
 * Lists day options as "N天" and marks the checked one through the view's selected state, which a
 * selector drawable can style. The checked flag is read from DayBean, so a change needs a rebind.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.DayBean;

/**
 * 天数标签 Adapter
 */
public class TimeTagAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {

    public TimeTagAdapter(List<DayBean> data) {
        super(R.layout.item_time_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayBean item) {
        helper.setText(R.id.item_time_tag, item.getDay() + "天");
        helper.getView(R.id.item_time_tag).setSelected(item.isChecked());
    }
}
