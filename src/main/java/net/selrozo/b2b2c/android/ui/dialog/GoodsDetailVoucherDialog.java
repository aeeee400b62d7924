/*
 * A full-width dialog anchored to the bottom that lists VoucherBean items vertically; close and
 * confirm both just dismiss it. setData must be called before the dialog is first shown. onCreate
 * hands whatever list is held at that moment to the adapter, and a later setData only replaces the
 * field.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.GoodsDetailVoucherAdapter;
import net.selrozo.b2b2c.android.bean.VoucherBean;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class GoodsDetailVoucherDialog extends Dialog {
    RecyclerView mRv;

    private List<VoucherBean> mData;
    private GoodsDetailVoucherAdapter mAdapter;

    public GoodsDetailVoucherDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_detail_voucher);
        // Binding comes right after setContentView so that mRv exists before the list is set up
        // below.
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        mAdapter = new GoodsDetailVoucherAdapter(getContext(), mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only one of the four spacing values is non-zero: 10 dp converted to pixels for this
        // screen.
        mRv.addItemDecoration(new SpaceItemDecoration(0, 0, ScreenUtil.dip2px(getContext(), 10.0F), 0));
        mRv.setAdapter(mAdapter);
    }

    public void setData(List<VoucherBean> data) {
        mData = data;
    }

    public void onClick(View v) {
        dismiss();
    }
}
