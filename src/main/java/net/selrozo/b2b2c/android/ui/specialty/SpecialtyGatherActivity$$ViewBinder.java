/*
 * Wires SpecialtyGatherActivity's views from its layout. bind looks up each required view by id,
 * casts it into the activity's field, and attaches debounced click listeners that all forward to
 * the activity's single onClick, which then switches on the view id. The base binder runs first,
 * so inherited fields are filled as well. unbind undoes only the field assignments and leaves the
 * listeners attached.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyGatherActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyGatherActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws when the id is absent from the layout, quoting the description
        // string, so every id bound here must exist in the layout.
        target.mTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_title_bg, "field 'mTitleBg'"), R.id.specialty_gather_title_bg, "field 'mTitleBg'");
        target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_avatar, "field 'mAvatar'"), R.id.specialty_gather_avatar, "field 'mAvatar'");
        target.mGatherBg = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_bg, "field 'mGatherBg'"), R.id.specialty_gather_bg, "field 'mGatherBg'");
        target.mGoodsRv = finder.castView((View) finder.findRequiredView(source, R.id.specialty_gather_rv, "field 'mGoodsRv'"), R.id.specialty_gather_rv, "field 'mGoodsRv'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.specialty_gather_btn, "field 'mRecommendBtn' and method 'onClick'");
        target.mRecommendBtn = finder.castView(view, R.id.specialty_gather_btn, "field 'mRecommendBtn'");
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar background gets a click handler but no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.specialty_gather_avatar_bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields lets the activity's network callbacks detect a torn-down screen by
        // checking mAvatar or mGoodsRv for null.
        target.mTitleBg = null;
        target.mAvatar = null;
        target.mGatherBg = null;
        target.mGoodsRv = null;
        target.mRecommendBtn = null;
        target.mIvShare = null;
    }
}
