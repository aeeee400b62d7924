/*
 * Shows a list of Floor items in a four-column grid inside a partial-shadow popup, with settable
 * background and selected-item colors. The constructor stores the data and both colors and
 * replaces an empty color with white. onCreate then paints the background, makes a tap on the top
 * area dismiss the popup, and passes the data, the selected color and the click listener to a
 * FloorExpandAdapter. setOnItemClickListener must be called before the popup is created, because
 * onCreate is the only place the listener is read.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.FloorExpandAdapter;
import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;

public class FloorExpandDialog extends PartShadowPopupView {

    private String selectedColor,bgColor;
    private List<Floor> mData;
    private RRecyclerAdapter.OnItemClickListener onItemClickListener;

    public FloorExpandDialog(Context context, List<Floor> data,String bgColor,String selectedColor) {
        super(context);
        this.mData = data;
        this.bgColor = bgColor;
        this.selectedColor = selectedColor;
        // Color.parseColor in onCreate cannot parse a null or empty string, so a missing color
        // falls back to white.
        if (TextUtils.isEmpty(bgColor)){
            this.bgColor = "#FFFFFF";
        }
        if (TextUtils.isEmpty(selectedColor)){
            this.selectedColor = "#FFFFFF";
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.floor_expand_bg).setBackgroundColor(Color.parseColor(bgColor));
        findViewById(R.id.floor_expand_top_bg).setOnClickListener(view -> dismiss());
        RecyclerView rv = (RecyclerView) findViewById(R.id.floor_expand_rv);
        // Four columns per row, so ten floors lay out as rows of 4, 4 and 2.
        rv.setLayoutManager(new GridLayoutManager(getContext(),4));
        FloorExpandAdapter adapter = new FloorExpandAdapter(getContext(),selectedColor);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setDatas(mData);
        rv.setAdapter(adapter);
    }

    public void setOnItemClickListener(RRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_floor_expand;
    }
}
