/*
 * Extends the base activity binder: after the base bindings, it puts a debounced click listener on
 * the share_qrcode view that calls the activity's onClick. Unbind only defers to the base.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class PromotionQRCodeActivity$$ViewBinder<T extends PromotionQRCodeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // This view is only a click target, so no field is stored or cleared for it.
        view = (View) finder.findRequiredView(source, R.id.share_qrcode, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
