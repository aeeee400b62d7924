/*
 * Wires PosterActivity's view fields and click handlers from its layout by id, and clears those
 * fields again on unbind. Both clickable views call the same onClick method, which tells them
 * apart by view id.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PosterActivity$$ViewBinder<T extends PosterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The share layout is looked up once and serves as both a field and a click target, so the
        // same View reference is reused for the listener below.
        view = (View) finder.findRequiredView(source, R.id.poster_share_layout, "field 'mShareLayout' and method 'onClick'");
        target.mShareLayout = (FrameLayout) finder.castView(view, R.id.poster_share_layout, "field 'mShareLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.poster_tab, "field 'mTabLayout'"), R.id.poster_tab, "field 'mTabLayout'");
        target.mEmptyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poster_empty, "field 'mEmptyView'"), R.id.poster_empty, "field 'mEmptyView'");
        target.mPosterRv = (DiscreteScrollView) finder.castView((View) finder.findRequiredView(source, R.id.poster_rv, "field 'mPosterRv'"), R.id.poster_rv, "field 'mPosterRv'");
        // The back button only gets a click listener and no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.poster_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields is what PosterActivity's null checks on mPosterRv and mEmptyView
        // rely on to drop network responses that arrive after unbinding.
        target.mShareLayout = null;
        target.mTabLayout = null;
        target.mEmptyView = null;
        target.mPosterRv = null;
    }
}
