/*
 * Binds the activity's own views. After the base binder runs, it looks up each required view by id
 * and casts it into the matching field. Taps on the more, back-to-top, my and share views go to
 * the activity's onClick, which switches on the view id. unbind clears the same six fields after
 * the base unbind has run.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyHomeActivity$$ViewBinder<T extends SpecialtyHomeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the layout lacks the id, so every view looked up here must
        // exist in the activity's layout.
        target.mTitleBg = finder.castView(finder.findRequiredView(source, R.id.specialty_home_title_bg, "field 'mTitleBg'"), R.id.specialty_home_title_bg, "field 'mTitleBg'");
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_title, "field 'mTitleTv'"), R.id.specialty_home_title, "field 'mTitleTv'");
        target.mContentBg = finder.castView(finder.findRequiredView(source, R.id.specialty_home_content, "field 'mContentBg'"), R.id.specialty_home_content, "field 'mContentBg'");
        target.mGridGoodsRv = finder.castView(finder.findRequiredView(source, R.id.specialty_home_goods_grid_rv, "field 'mGridGoodsRv'"), R.id.specialty_home_goods_grid_rv, "field 'mGridGoodsRv'");
        // The more button is kept as a field and also wired to onClick, so one lookup serves both.
        // The message names both the field and the method, for the failure report.
        View view = finder.findRequiredView(source, R.id.specialty_home_more, "field 'mMoreBtn' and method 'onClick'");
        target.mMoreBtn = finder.castView(view, R.id.specialty_home_more, "field 'mMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_home_top_btn, "field 'mTopBtn' and method 'onClick'");
        target.mTopBtn = finder.castView(view, R.id.specialty_home_top_btn, "field 'mTopBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.specialty_home_my_btn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The my and share views are looked up only for their clicks; no field keeps them.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.specialty_home_share, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the six field references are cleared here; the click listeners set in bind stay on
     * their views.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.mTitleBg = null;
        target.mTitleTv = null;
        target.mContentBg = null;
        target.mGridGoodsRv = null;
        target.mMoreBtn = null;
        target.mTopBtn = null;
    }
}
