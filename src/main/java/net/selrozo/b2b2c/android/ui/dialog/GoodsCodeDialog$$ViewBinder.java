/*
 * Binds four views of a GoodsCodeDialog into its fields: the code image, the status image, the
 * date background and the date text. Taps on the close view go to the dialog's no-argument onClick
 * through a debouncing listener. unbind clears the four fields; the close view is not kept in a
 * field, so there is nothing to clear for it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class GoodsCodeDialog$$ViewBinder<T extends GoodsCodeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView assigns to each field's declared type, so the layout views must be an
        // ImageView, an ImageView, a LinearLayout and a TextView in that order, or binding fails.
        target.mCodeIv = finder.castView((View) finder.findRequiredView(source, R.id.dialog_goods_code_iv, "field 'mCodeIv'"), R.id.dialog_goods_code_iv, "field 'mCodeIv'");
        target.mStatusIv = finder.castView((View) finder.findRequiredView(source, R.id.dialog_goods_code_status, "field 'mStatusIv'"), R.id.dialog_goods_code_status, "field 'mStatusIv'");
        target.mDateBg = finder.castView((View) finder.findRequiredView(source, R.id.dialog_goods_code_date_bg, "field 'mDateBg'"), R.id.dialog_goods_code_date_bg, "field 'mDateBg'");
        target.mDateTv = finder.castView((View) finder.findRequiredView(source, R.id.dialog_goods_code_date, "field 'mDateTv'"), R.id.dialog_goods_code_date, "field 'mDateTv'");
        view = finder.findRequiredView(source, R.id.dialog_goods_code_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCodeIv = null;
        target.mStatusIv = null;
        target.mDateBg = null;
        target.mDateTv = null;
    }
}
