/*
 * Finds the close and gift image views in a GiftGuideDialog and stores them in its ivClose and
 * ivGift fields. Taps on both go to the dialog's single onClick, which tells them apart by view
 * id. unbind nulls both fields so the dialog no longer holds the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class GiftGuideDialog$$ViewBinder<T extends GiftGuideDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so the
        // layout must contain both views.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
        target.ivGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'ivGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.ivGift = null;
    }
}
