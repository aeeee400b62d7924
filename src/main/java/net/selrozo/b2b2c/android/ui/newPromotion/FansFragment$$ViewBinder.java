/*
 * Connects a FansFragment to its layout: bind stores the empty text, empty button, refresh layout
 * and list in the fragment and forwards clicks on the button to its onClick, and unbind sets those
 * four fields back to null.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class FansFragment$$ViewBinder<T extends FansFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'"), R.id.tvEmpty, "field 'mTvEmpty'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvEmpty_btn, "field 'mTvEmptyBtn' and method 'onClick'");
        target.mTvEmptyBtn = finder.castView(view, R.id.tvEmpty_btn, "field 'mTvEmptyBtn'");
        // Quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The refresh layout must be present, since the fragment calls autoRefresh on it right
        // after binding.
        target.mRefreshView = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshView'"), R.id.refresh, "field 'mRefreshView'");
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mTvEmpty = null;
        target.mTvEmptyBtn = null;
        target.mRefreshView = null;
        target.mRv = null;
    }
}
