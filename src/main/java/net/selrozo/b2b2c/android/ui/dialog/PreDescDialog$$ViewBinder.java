/*
 * Binds PreDescDialog's description text view and routes taps on its close view to onClick(View).
 * unbind clears only mDesc, since the close view is not kept in a field.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PreDescDialog$$ViewBinder<T extends PreDescDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mDesc = finder.castView((View)finder.findRequiredView(source,R.id.pre_desc ,"field 'mDesc'"),R.id.pre_desc,"field 'mDesc'");
        View view = (View)finder.findRequiredView(source,R.id.pre_desc_close, "method 'onClick'");
        // Debouncing merges rapid taps, so dismiss is requested only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        target.mDesc=null;
    }
}
