/*
 * Backs a list or spinner of Area items, showing only each area's name.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

public class InvoiceAddSpinnerAdapter extends CommonAdapter<Area> {
    public InvoiceAddSpinnerAdapter(Context context) {
        super(context, R.layout.listivew_voucher_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, Area data) {
            // Each row shows only the area name, in the searchKeyWord text view.
            viewHolder.setText(R.id.searchKeyWord,data.getAreaName());
    }
}
