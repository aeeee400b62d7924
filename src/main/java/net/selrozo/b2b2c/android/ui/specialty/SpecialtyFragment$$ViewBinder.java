/*
 * Binds the specialty fragment's single container. bind finds specialty_index_content and stores
 * it in mContentLayout, failing if the view is missing. unbind sets the field back to null.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SpecialtyFragment$$ViewBinder<T extends SpecialtyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.specialty_index_content, "field 'mContentLayout'");
        target.mContentLayout = (LinearLayout) finder.castView(view, R.id.specialty_index_content, "field 'mContentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mContentLayout = null;
    }
}
