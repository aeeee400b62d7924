/*
 * Binds the empty-list image, the no-data container and the goods RecyclerView of
 * StoreNewGoodsFragment by id, and nulls those three fields again in unbind.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class StoreNewGoodsFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.store.StoreNewGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted description if the id is absent or the view's type
        // differs from the field's type.
        view = finder.findRequiredView(source, R.id.ivListEmpty, "field 'ivListEmpty'");
        target.ivListEmpty = finder.castView(view, R.id.ivListEmpty, "field 'ivListEmpty'");
        view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.sotreGoodsGridViewID, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.sotreGoodsGridViewID, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.ivListEmpty = null;
        target.llNoData = null;
        target.mRecyclerView = null;
    }
}
