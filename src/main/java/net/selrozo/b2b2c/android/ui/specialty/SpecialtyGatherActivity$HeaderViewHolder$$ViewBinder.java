/*
 * Fills the four header fields of HeaderViewHolder from the inflated header layout when the holder
 * calls ButterKnife.bind on itself, and unbind clears them again. No click bindings are made here,
 * so the activity attaches the banner, tab and rule-icon listeners in code.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SpecialtyGatherActivity$HeaderViewHolder$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyGatherActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView turns a wrong view type in the layout into an error at bind time rather than a
        // later cast failure.
        target.mBanner = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_banner, "field 'mBanner'"), R.id.specialty_gather_banner, "field 'mBanner'");
        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_tabs, "field 'mTabLayout'"), R.id.specialty_gather_tabs, "field 'mTabLayout'");
        target.mTagsRv = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_tags_rv, "field 'mTagsRv'"), R.id.specialty_gather_tags_rv, "field 'mTagsRv'");
        target.mIvSpecialtyGatherRule = finder.castView((View) finder.findRequiredView(source, R.id.iv_specialty_gather_rule, "field 'mIvSpecialtyGatherRule'"), R.id.iv_specialty_gather_rule, "field 'mIvSpecialtyGatherRule'");
    }

    @Override
    public void unbind(T target) {
        target.mBanner = null;
        target.mTabLayout = null;
        target.mTagsRv = null;
        target.mIvSpecialtyGatherRule = null;
    }
}
