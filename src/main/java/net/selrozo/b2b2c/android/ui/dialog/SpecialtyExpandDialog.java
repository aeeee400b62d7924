/*
 * Shows a shadowed drop-down panel that lists floors in a four-column grid, tinted with caller
 * colors. The constructor stores the list and colors and substitutes a default for any empty
 * color. onCreate builds the grid adapter from those values. setOnItemClickListener must be called
 * before the popup is created, because onCreate passes the listener to the adapter only once.
 * Tapping the top area dismisses the panel.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyExpandAdapter;
import net.selrozo.b2b2c.android.bean.Floor;

public class SpecialtyExpandDialog extends PartShadowPopupView {
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<Floor> mData;
    private String selectedColor;
    private String bgColor;
    private String fontColor;

    public SpecialtyExpandDialog(Context context, List<Floor> data, String bgColor, String fontColor, String selectedColor) {
        super(context);
        this.mData = data;
        this.bgColor = bgColor;
        this.selectedColor = selectedColor;
        this.fontColor = fontColor;
        // A null or empty color falls back to white background, red selection and dark grey text.
        // A non-empty background must still be a format Color.parseColor accepts, such as
        // "#RRGGBB", or onCreate throws.
        if (TextUtils.isEmpty(bgColor)) {
            this.bgColor = "#FFFFFF";
        }
        if (TextUtils.isEmpty(selectedColor)) {
            this.selectedColor = "#FF4A42";
        }
        if (TextUtils.isEmpty(fontColor)) {
            this.fontColor = "#333333";
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_expand;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_specialty_expand_bg).setBackgroundColor(Color.parseColor(bgColor));
        findViewById(R.id.dialog_specialty_expand_top_bg).setOnClickListener(view -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.dialog_specialty_expand_rv);
        // With four columns, nine floors fill two rows and put one item on a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        SpecialtyExpandAdapter expandAdapter = new SpecialtyExpandAdapter(mData, selectedColor, bgColor, fontColor);
        expandAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(expandAdapter);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
