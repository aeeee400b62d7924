/*
 * Connects the rule popup's views to its fields. bind looks up each view in the source by id,
 * casts it to the field's declared type and stores it on the target. It also attaches click
 * listeners to the close icon and the container layout, and both listeners call onViewClicked.
 * unbind clears the same six fields so the popup no longer holds its views. The close icon id is
 * resolved from a different R class than the other ids.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class RulePopup$$ViewBinder<T extends RulePopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only labels the error raised when a required view is missing; it
        // names the field and the method being bound.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text1, "field 'mTvText1'");
        target.mTvText1 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text1, "field 'mTvText1'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text2, "field 'mTvText2'");
        target.mTvText2 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text2, "field 'mTvText2'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text3, "field 'mTvText3'");
        target.mTvText3 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text3, "field 'mTvText3'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text4, "field 'mTvText4'");
        target.mTvText4 = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text4, "field 'mTvText4'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll, "field 'mLl' and method 'onViewClicked'");
        target.mLl = finder.castView(view, com.daltano.android.b2b2c.R.id.ll, "field 'mLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.mIvClose = null;
        target.mTvText1 = null;
        target.mTvText2 = null;
        target.mTvText3 = null;
        target.mTvText4 = null;
        target.mLl = null;
    }
}
