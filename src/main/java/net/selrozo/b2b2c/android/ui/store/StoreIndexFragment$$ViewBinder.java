/*
 * Assigns StoreIndexFragment's container view from the fragment's layout and clears it on unbind.
 * It implements the binder interface directly, with no base binder.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class StoreIndexFragment$$ViewBinder<T extends StoreIndexFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mContainer = (AddViewLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_index_container, "field 'mContainer'"), R.id.store_index_container, "field 'mContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mContainer = null;
    }
}
