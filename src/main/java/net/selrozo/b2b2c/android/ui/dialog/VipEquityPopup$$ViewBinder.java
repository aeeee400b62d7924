/*
 * Wires VipEquityPopup's views after ButterKnife.bind. It looks up the carousel and the close icon
 * in the inflated popup and stores them in the popup's package-visible fields. Debounced close
 * clicks go to onViewClicked, and unbind clears both fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.widget.CustomRecyclerView;

public class VipEquityPopup$$ViewBinder<T extends VipEquityPopup> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (CustomRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        // The close icon is both a stored field and a click target, so the same looked-up view
        // receives the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mIvClose = null;
    }
}
