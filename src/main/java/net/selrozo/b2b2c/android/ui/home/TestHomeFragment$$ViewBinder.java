/*
 * Binds TestHomeFragment's tab bar and view pager to the required views with the fragment_home_tab
 * and fragment_home_vp ids, casting each to its field type, and sets both fields to null on
 * unbind.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class TestHomeFragment$$ViewBinder<T extends TestHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_home_tab, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.fragment_home_tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.fragment_home_vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.fragment_home_vp, "field 'mVp'");
    }

    @Override
    public void unbind(T target) {
        target.mTab = null;
        target.mVp = null;
    }
}
