/*
 * Popup anchored to a view that lists provinces in a RecyclerView. A tap moves the isSelected flag
 * from the previously chosen row to the tapped one, reports the province name, refreshes both rows
 * and closes. setData must be called before the popup is created, because onCreate builds the
 * adapter from mData at that point.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyProvinceAdapter;
import net.selrozo.b2b2c.android.bean.SpecialtyProvince;

public class SpecialtyProvinceDialog extends AttachPopupView {
    private OnProvinceListener onProvinceListener;
    /**
     * Starts at 1, so the popup assumes row 1 is selected initially. Row 0 is never selectable.
     */
    private int lastPosition = 1;
    private List<SpecialtyProvince> mData;

    public SpecialtyProvinceDialog(Context context, OnProvinceListener onProvinceListener) {
        super(context);
        this.onProvinceListener = onProvinceListener;
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.shape_specialty_publish_edit);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final RecyclerView mRv = (RecyclerView) findViewById(R.id.specialty_province_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        final SpecialtyProvinceAdapter adapter = new SpecialtyProvinceAdapter(mData);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Taps on row 0 are ignored and do not close the popup.
            if (position == 0) return;
            // The old flag is cleared before the new one is set, so tapping the already selected
            // row leaves it selected.
            mData.get(lastPosition).isSelected = false;
            SpecialtyProvince province = mData.get(position);
            province.isSelected = true;
            if (onProvinceListener != null) {
                onProvinceListener.onProvinceSelected(province.name);
            }
            // Refreshing only the two affected rows redraws the old and new selection without
            // rebinding the whole list.
            adapter.notifyItemChanged(lastPosition);
            adapter.notifyItemChanged(position);
            lastPosition = position;
            dismiss();
        });

        mRv.setAdapter(adapter);
    }

    public void setData(List<SpecialtyProvince> data) {
        mData = data;
    }

    public List<SpecialtyProvince> getData() {
        return mData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_province;
    }

    public interface OnProvinceListener {
        void onProvinceSelected(String province);
    }
}
