/*
 * Binds HelpActivity's tab strip and pager fields and sends clicks on the back and right views to
 * its onClick. The parent binder runs first. unbind clears only the two fields, because the click
 * views are not stored.
 */
package net.selrozo.b2b2c.android.ui.good;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HelpActivity$$ViewBinder<T extends HelpActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mTab = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.help_tab, "field 'mTab'"), R.id.help_tab, "field 'mTab'");
        target.mVp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.help_vp, "field 'mVp'"), R.id.help_vp, "field 'mVp'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // Both listeners call the same onClick, which branches on the view id; debouncing drops a
        // repeated tap that arrives before the listener re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTab = null;
        target.mVp = null;
    }
}
