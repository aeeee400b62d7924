/*
 * Binds floor tabs, painting each row with selectColor when the floor is selected and with bgColor
 * otherwise.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class FloorAdapter extends RRecyclerAdapter<Floor> {

    private String selectColor;
    private String bgColor;

    public FloorAdapter(Context context, String selectColor, String bgColor) {
        super(context, R.layout.item_floor);
        // Sets the base-class useLayoutInflater flag before any row is bound.
        this.useLayoutInflater = true;
        this.selectColor = selectColor;
        this.bgColor = bgColor;
        // A null or empty color falls back to "#FFFFFF", so parseColor always gets a non-empty
        // string.
        if (TextUtils.isEmpty(bgColor)) {
            this.bgColor = "#FFFFFF";
        }
        if (TextUtils.isEmpty(selectColor)) {
            this.selectColor = "#FFFFFF";
        }

    }

    @Override
    public void convert(RecyclerHolder holder, Floor model, int position) {
        FrameLayout view = holder.getView(R.id.item_floor_bg);
        holder.setText(R.id.item_floor_name, model.title);
        // A malformed color string makes parseColor throw. The catch only prints the trace and
        // leaves the row's background as it was, which can be the color of a recycled row.
        try {
            view.setBackgroundColor(Color.parseColor(model.isSelected ? selectColor : bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
