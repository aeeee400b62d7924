/*
 * Binds Floor entries to category tabs that show mainTitle and subTitle. Each Floor's isSelected
 * flag sets the selected state of both text views.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Floor;

public class HomeCategoryAdapter extends BaseQuickAdapter<Floor, BaseViewHolder> {

    public HomeCategoryAdapter(List<Floor> data) {
        super(R.layout.item_home_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Floor item) {
        boolean isSelected = item.isSelected;

        RTextView nameTextView = helper.getView(R.id.item_home_category_name);
        RTextView descTextView = helper.getView(R.id.item_home_category_desc);
        nameTextView.setText(item.mainTitle);
        descTextView.setText(item.subTitle);

        // The adapter only reads isSelected. To move the highlight, the caller must change the
        // flags and refresh the affected rows.
        nameTextView.setSelected(isSelected);
        descTextView.setSelected(isSelected);
    }
}
