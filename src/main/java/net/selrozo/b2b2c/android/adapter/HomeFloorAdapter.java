/*
 * Binds Floor entries to single-text tabs that show title, styled as selected when the Floor's
 * isSelected flag is set.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Floor;

public class HomeFloorAdapter extends BaseQuickAdapter<Floor, BaseViewHolder> {

    public HomeFloorAdapter(List<Floor> data) {
        super(R.layout.item_home_floor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Floor item) {
        RTextView textView = helper.getView(R.id.item_home_floor);
        // The flag is only read here. Moving the highlight needs the caller to update isSelected
        // and refresh the affected rows.
        textView.setSelected(item.isSelected);
        textView.setText(item.title);
    }
}
