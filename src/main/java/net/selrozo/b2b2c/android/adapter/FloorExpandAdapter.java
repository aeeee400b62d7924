/*
 * Binds floor names in the expanded floor list, tinting each row's background shape with
 * selectedColor and showing that shape only on the selected floor.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.UIUtils;

public class FloorExpandAdapter extends RRecyclerAdapter<Floor> {

    private String selectedColor;

    public FloorExpandAdapter(Context context, String selectedColor) {
        super(context, R.layout.item_floor_expand);
        this.selectedColor = selectedColor;
    }

    @Override
    public void convert(RecyclerHolder holder, Floor model, int position) {
        // Nothing here falls back or catches: selectedColor must be a string Color.parseColor
        // accepts, or convert throws. The tint is applied to every row, and setVisible then shows
        // the shape only when isSelected is true.
        UIUtils.setShapeColor(holder.getView(R.id.item_floor_expand_bg), Color.parseColor(selectedColor));
        holder.setText(R.id.item_floor_expand_name, model.title)
                .setVisible(R.id.item_floor_expand_bg, model.isSelected);

    }
}
