/*
 * Fills RechargeADialog's package-visible view fields from its layout and routes taps on cancel
 * and confirm to the dialog's onClick; the dialog's own ButterKnife.bind(this) calls bind, and
 * ButterKnife.unbind in its dismiss calls unbind. Each view is fetched with findRequiredView, so a
 * layout that lacks one of these ids makes binding fail instead of leaving a field null.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class RechargeADialog$$ViewBinder<T extends RechargeADialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Title, content and cancel take their ids from one R class and the remaining views from
        // another; castView casts the found view to the field type, and the quoted description
        // names the field in any error.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        View view;
        // Cancel is fetched once into view so the same object gets both the field and the click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineBottom = (TextView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.line_bottom, "field 'lineBottom'"), com.daltano.android.b2b2c.R.id.line_bottom, "field 'lineBottom'");
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'"), com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.lineBottom = null;
        target.tvConfirm = null;
        target.rlBottom = null;
    }
}
