/*
 * Bottom sheet for picking one coupon. setData splits vouchers into available and unavailable
 * lists, two tabs switch one CouponAdapter between them, and a tap on an available item makes it
 * the only selected one. A no-use toggle disables every available item. show snapshots the toggle
 * and the selected voucher; confirm hands the selection and toggle to the listener, and any other
 * dismissal restores the snapshot. Selection lives in the voucher objects' own flags, so it
 * persists between showings.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.CouponAdapter;
import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

/**
 * 抵用券弹窗
 */

public class VoucherDialog extends Dialog {

    TabLayout mTab;
    ImageView mNoUseBtn;
    RecyclerView mRv;

    private CouponAdapter mAdapter;

    /**
     * Filled only by setData with the caller's voucher objects, whose selected and enable flags
     * this dialog changes.
     */
    private List<VoucherVo> mAvailableData = new ArrayList<>();
    private List<VoucherVo> mUnAvailableData = new ArrayList<>();
    private OnVoucherSelectedListener onVoucherSelectedListener;
    private int position = 0;//TabLayout选中的下标
    private boolean isNoUseCheckedDefault = false;
    /**
     * Set by confirm so that dismiss keeps the new choice; show clears it.
     */
    private boolean isConfirmClick = false;
    private VoucherVo mSelectedVoucher;
    private VoucherVo mDefaultVoucher;

    public VoucherDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        int screenHeight = ScreenUtil.getScreenSize(getContext()).y;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // The counts are read once here, so setData must run before the first show creates the
        // dialog.
        mTab.addTab(mTab.newTab().setText("可用优惠券 (" + mAvailableData.size() + ")"));
        mTab.addTab(mTab.newTab().setText("不可用优惠券 (" + mUnAvailableData.size() + ")"));
        mTab.addOnTabSelectedListener(onTabSelectedListener);
        UIUtils.reflex(mTab);
        mAdapter = new CouponAdapter(getContext());
        mAdapter.setDatas(mAvailableData);
        mAdapter.setOnItemClickListener(onVoucherClickListener);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.addItemDecoration(new SpaceItemDecoration(0, 0, ScreenUtil.dip2px(getContext(), 10), 0));
        mRv.setAdapter(mAdapter);
    }


    /**
     * Appends rather than replaces. A getVoucherIsUsed() of 1 sends a voucher to the available
     * list; anything else, for example 0, sends it to the unavailable one.
     */
    public void setData(List<VoucherVo> datas) {
        for (VoucherVo vo : datas) {
            if (vo.getVoucherIsUsed() == 1) {
                mAvailableData.add(vo);
            } else {
                mUnAvailableData.add(vo);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_coupon_no_use_check:
                // Flipped first so that setItemEnable sees the new state; selected disables every
                // available voucher.
                view.setSelected(!view.isSelected());
                setItemEnable(view);
                break;
            case R.id.dialog_coupon_close:
                dismiss();
                break;
            case R.id.dialog_coupon_confirm:
                isConfirmClick = true;
                // With no voucher selected the listener is skipped, even when the no-use toggle is
                // on; the dialog still closes and keeps the current state.
                if (onVoucherSelectedListener != null && mSelectedVoucher != null) {
                    onVoucherSelectedListener.onVoucherSelected(mSelectedVoucher, mNoUseBtn.isSelected());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes only when the available tab is showing, since only that list's flags change.
     */
    private void setItemEnable(View view) {
        for (VoucherVo vo : mAvailableData) {
            vo.setEnable(!view.isSelected());
        }
        if (position == 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            position = tab.getPosition();
            switch (tab.getPosition()) {
                case 0:
                    mAdapter.setDatas(mAvailableData);
                    break;
                case 1:
                    mAdapter.setDatas(mUnAvailableData);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private RRecyclerAdapter.OnItemClickListener onVoucherClickListener = new RRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Items on the unavailable tab cannot be selected.
            if (VoucherDialog.this.position == 1) {
                return;
            }
            // Picking a voucher turns the no-use toggle off and re-enables all items.
            mNoUseBtn.setSelected(false);
            setItemEnable(mNoUseBtn);
            VoucherVo vo = mAvailableData.get(position);
            // Tapping the selected voucher again keeps it selected.
            if (vo.isSelected()) {
                return;
            }
            for (VoucherVo v : mAvailableData) {
                v.setSelected(false);
            }
            vo.setSelected(true);
            mSelectedVoucher = vo;
            mAdapter.notifyDataSetChanged();
        }
    };


    public void setOnVoucherSelectedListener(OnVoucherSelectedListener listener) {
        this.onVoucherSelectedListener = listener;
    }

    @Override
    public void show() {
        // Runs after super.show so that onCreate has bound mNoUseBtn on the first showing. If no
        // available voucher is selected, both voucher fields keep their earlier values.
        super.show();
        isConfirmClick = false;
        if (mNoUseBtn != null) {
            isNoUseCheckedDefault = mNoUseBtn.isSelected();
        }
        for (VoucherVo vo : mAvailableData) {
            if (vo.isSelected()) {
                mDefaultVoucher = vo;
                mSelectedVoucher = vo;
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The cancel path restores the show-time snapshot. Example: with the toggle off and
        // voucher A selected at show, the user picks B and then closes; B is deselected, all items
        // are enabled, and A is selected again.
        if (!isConfirmClick) {
            mNoUseBtn.setSelected(isNoUseCheckedDefault);
            if (mAvailableData.isEmpty()) {
                return;
            }
            for (VoucherVo v : mAvailableData) {
                v.setSelected(false);
                v.setEnable(!isNoUseCheckedDefault);
            }
            if (mDefaultVoucher != null) {
                mDefaultVoucher.setSelected(true);
            }
            mSelectedVoucher = mDefaultVoucher;
            if (position == 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface OnVoucherSelectedListener {
        /**
         * @param vo             应用的优惠券
         * @param noUseCompletel 是否不使用优惠券
         */
        void onVoucherSelected(VoucherVo vo, boolean noUseCompletel);
    }
}
