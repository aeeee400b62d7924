/*
 * Shows a partial-shadow popup that lists floors in a five-column grid and forwards item taps to
 * the caller. The constructor only stores the data and the click listener. onCreate binds the
 * views and builds the adapter from them, while the close button and onDismiss tear the popup down
 * and unbind the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.HomeFloorAdapter;
import net.selrozo.b2b2c.android.bean.Floor;

public class HomeFloorExpandDialog extends PartShadowPopupView {
    RecyclerView mRv;

    private List<Floor> mFloorData;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    /**
     * Neither argument is used until onCreate, so the list is shown as it stands when the popup is
     * created.
     */
    public HomeFloorExpandDialog(Context context, List<Floor> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        this.mFloorData = data;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_floor;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding happens after super.onCreate because that call has inflated getImplLayoutId's
        // layout, which mRv lives in.
        ButterKnife.bind(this);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A transparent divider of size dp12 only adds vertical spacing between grid rows.
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(android.R.color.transparent).sizeResId(R.dimen.dp12).build());
        HomeFloorAdapter adapter = new HomeFloorAdapter(mFloorData);
        adapter.setOnItemClickListener(onItemClickListener);
        mRv.setAdapter(adapter);
    }

    // Bound to the close button in HomeFloorExpandDialog$$ViewBinder
    void onClick() {
        dismiss();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after dismissal and clears mRv, so the view is not used after the popup closes.
        ButterKnife.unbind(this);
    }
}
