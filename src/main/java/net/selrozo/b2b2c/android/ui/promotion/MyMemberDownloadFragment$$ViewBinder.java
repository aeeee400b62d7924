/*
 * Binds the two views of MyMemberDownloadFragment's layout into its package-private fields and
 * clears them again; ButterKnife.bind calls bind, ButterKnife.unbind calls unbind.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.daltano.android.b2b2c.R;

public class MyMemberDownloadFragment$$ViewBinder<T extends MyMemberDownloadFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id, and castView throws if the view has
        // another type; the quoted field name goes into those error messages.
        view = (View) finder.findRequiredView(source, R.id.member_download_tab, "field 'mTabLayout'");
        target.mTabLayout = (SegmentTabLayout) finder.castView(view, R.id.member_download_tab, "field 'mTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.member_download_vp, "field 'mVp'");
        target.mVp = (ViewPager) finder.castView(view, R.id.member_download_vp, "field 'mVp'");
    }

    @Override
    public void unbind(T target) {
        // Drops the fragment's references to the destroyed view tree.
        target.mTabLayout = null;
        target.mVp = null;
    }
}
