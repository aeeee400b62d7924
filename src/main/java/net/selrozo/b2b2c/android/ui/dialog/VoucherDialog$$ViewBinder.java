/*
 * Binds VoucherDialog's tab strip, no-use toggle and list. Debounced clicks from the toggle, the
 * close view and the confirm view all go to the dialog's single onClick, which tells them apart by
 * view id. findRequiredView fails the bind when an id is missing from the layout. Close and
 * confirm are wired but not stored, so unbind only clears three fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class VoucherDialog$$ViewBinder<T extends VoucherDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.dialog_coupon_tab, "field 'mTab'");
        target.mTab = (TabLayout) finder.castView(view, R.id.dialog_coupon_tab, "field 'mTab'");
        // The toggle is stored and also clickable; its listener is set on the same view object
        // before the variable is reused for the list.
        view = (View) finder.findRequiredView(source, R.id.dialog_coupon_no_use_check, "field 'mNoUseBtn' and method 'onClick'");
        target.mNoUseBtn = (ImageView) finder.castView(view, R.id.dialog_coupon_no_use_check, "field 'mNoUseBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_coupon_rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.dialog_coupon_rv, "field 'mRv'");
        ((View) finder.findRequiredView(source, R.id.dialog_coupon_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.dialog_coupon_confirm, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTab = null;
        target.mNoUseBtn = null;
        target.mRv = null;
    }
}
