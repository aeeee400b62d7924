/*
 * Binds HighPartnerApplySuccessActivity. bind fills mSuccessImg, mPaySuccessText and mSuccessText
 * from the layout by id, and routes the finish and copy buttons to target.onClick through
 * debouncing listeners. unbind nulls the three fields so the activity no longer holds its views.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HighPartnerApplySuccessActivity$$ViewBinder<T extends HighPartnerApplySuccessActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws with the quoted label if the id is missing, and castView throws
        // if the view's type does not fit the field. The layout and the field types must therefore
        // agree.
        view = finder.findRequiredView(source, R.id.high_partner_apply_success_img, "field 'mSuccessImg'");
        target.mSuccessImg = finder.castView(view, R.id.high_partner_apply_success_img, "field 'mSuccessImg'");
        view = finder.findRequiredView(source, R.id.high_partner_apply_success_pay, "field 'mPaySuccessText'");
        target.mPaySuccessText = finder.castView(view, R.id.high_partner_apply_success_pay, "field 'mPaySuccessText'");
        view = finder.findRequiredView(source, R.id.high_partner_apply_success_text, "field 'mSuccessText'");
        target.mSuccessText = finder.castView(view, R.id.high_partner_apply_success_text, "field 'mSuccessText'");
        view = finder.findRequiredView(source, R.id.high_partner_success_finish, "method 'onClick'");
        // Both buttons share one onClick handler, which tells them apart by view id, and a double
        // tap within one frame counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.high_partner_apply_success_copy, "method 'onClick'");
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
        target.mSuccessImg = null;
        target.mPaySuccessText = null;
        target.mSuccessText = null;
    }
}
