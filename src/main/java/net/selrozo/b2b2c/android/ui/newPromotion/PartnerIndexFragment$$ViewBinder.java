/*
 * Binds PartnerIndexFragment's empty-state texts and its RecyclerView from the inflated view, and
 * unbind sets them back to null. The fragment's callbacks check for that null to tell that the
 * view is gone.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class PartnerIndexFragment$$ViewBinder<T extends PartnerIndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout lacks this id.
        target.mTvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'"), R.id.tvEmpty, "field 'mTvEmpty'");
        target.mTvEmptyBtn = finder.castView((View) finder.findRequiredView(source, R.id.tvEmpty_btn, "field 'mTvEmptyBtn'"), R.id.tvEmpty_btn, "field 'mTvEmptyBtn'");
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mTvEmpty = null;
        target.mTvEmptyBtn = null;
        target.mRv = null;
    }
}
