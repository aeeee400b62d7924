/*
 * Binds Floor entries as name chips on a caller-chosen background colour, drawing the selected
 * entry's text and outline in the highlight colour. The colour strings come from the caller and
 * fall back to defaults when empty.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.util.UIUtils;

public class SpecialtyExpandAdapter extends BaseQuickAdapter<Floor, BaseViewHolder> {
    private String bgColor;
    private String selectColor;
    private String fontColor;

    public SpecialtyExpandAdapter(List<Floor> data, String selectColor, String bgColor,
                                  String fontColor) {
        super(R.layout.item_specialty_expand, data);
        this.selectColor = selectColor;
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        // Only null or empty values get defaults. Any other string reaches Color.parseColor during
        // binding, which throws IllegalArgumentException if it is not a valid colour.
        if (TextUtils.isEmpty(bgColor))
            this.bgColor = "#FFFFFF";
        if (TextUtils.isEmpty(selectColor))
            this.selectColor = "#FF4A42";
        if (TextUtils.isEmpty(fontColor))
            this.fontColor = "#333333";
    }

    @Override
    protected void convert(BaseViewHolder helper, Floor item) {
        ((FrameLayout) helper.getView(R.id.item_floor_expand_bg)).setBackgroundColor(Color.parseColor(bgColor));
        helper.setText(R.id.item_floor_expand_name, item.title);
        TextView v = helper.getView(R.id.item_floor_expand_name);
        // Selection is read from item.isSelected at bind time, so moving the highlight means
        // changing those flags and notifying the adapter.
        v.setTextColor(Color.parseColor(item.isSelected ? selectColor : fontColor));
        UIUtils.setShapeStrokeColor(v, item.isSelected ? Color.parseColor(selectColor) : android.R.color.transparent);
    }
}
