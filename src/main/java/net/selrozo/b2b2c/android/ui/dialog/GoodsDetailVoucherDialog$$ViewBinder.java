/*
 * Binds the voucher RecyclerView of a GoodsDetailVoucherDialog into its mRv field. Taps on the
 * close and confirm views both go to the dialog's onClick, each through its own debouncing
 * listener, so the dialog handles them the same way. unbind clears only mRv, because the two
 * buttons are not kept in fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class GoodsDetailVoucherDialog$$ViewBinder<T extends GoodsDetailVoucherDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.dialog_voucher_rv, "field 'mRv'"), R.id.dialog_voucher_rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.dialog_voucher_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_voucher_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
