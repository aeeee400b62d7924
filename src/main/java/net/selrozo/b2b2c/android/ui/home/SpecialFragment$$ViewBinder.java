/*
 * Binds the seven view fields of a SpecialFragment to views found by id in the given source, and
 * clears them again on unbind. Each field is fetched as a required view and then cast to its field
 * type. The quoted field name is passed along so that a missing view or a failed cast can name the
 * field.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SpecialFragment$$ViewBinder<T extends SpecialFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.special_refresh, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.special_refresh, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.special_layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.special_layout, "field 'mLayout'");
        // The scroll field comes from the sticky nav head id, and the two RecyclerViews come from
        // the sticky nav tab bar and tab view ids, so those ids must name views of matching types
        // in the layout.
        view = finder.findRequiredView(source, R.id.sticky_nav_head_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.sticky_nav_head_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.special_cycleView, "field 'mCycleView'");
        target.mCycleView = finder.castView(view, R.id.special_cycleView, "field 'mCycleView'");
        view = finder.findRequiredView(source, R.id.special_container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.special_container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.sticky_nav_tab_bar, "field 'mCategoryRv'");
        target.mCategoryRv = finder.castView(view, R.id.sticky_nav_tab_bar, "field 'mCategoryRv'");
        view = finder.findRequiredView(source, R.id.sticky_nav_tab_view, "field 'mCategoryGoodsRv'");
        target.mCategoryGoodsRv = finder.castView(view, R.id.sticky_nav_tab_view, "field 'mCategoryGoodsRv'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, and SpecialFragment's null checks on mRefreshView,
        // mContainer and mCategoryGoodsRv then drop late network responses.
        target.mRefreshView = null;
        target.mLayout = null;
        target.mScrollView = null;
        target.mCycleView = null;
        target.mContainer = null;
        target.mCategoryRv = null;
        target.mCategoryGoodsRv = null;
    }
}
