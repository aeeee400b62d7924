/*
 * Binds the divide-info screen's title bar, list, no-data container and title text to the
 * activity's fields, and sends back-button clicks to onViewClicked. The title text id comes from
 * com.videolibrary's R class rather than the app's own. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails when bind runs. The back button is looked up only to
 * attach its listener and is never stored, so unbind clears just the four stored fields.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import com.daltano.android.b2b2c.R;

public class SpecialtyDivideInfoActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyDivideInfoActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'");
        target.mSpecialtyMineTitleBg = finder.castView(view, R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData'");
        target.mRlNoData = finder.castView(view, R.id.rl_no_data, "field 'mRlNoData'");
        view = finder.findRequiredView(source, com.videolibrary.R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, com.videolibrary.R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat taps on the back button.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View param0) {
                        target.onViewClicked();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mSpecialtyMineTitleBg = null;
        target.mRecyclerView = null;
        target.mRlNoData = null;
        target.mTvTitle = null;
    }
}
