/*
 * Looks up each view of the store page by resource id in the given source, casts it to the
 * declared type and stores it in the matching field of the target activity. It also attaches click
 * listeners to six views, and all of them forward to the target's single onClick method. bind must
 * run before the activity reads any of these fields, and unbind reverses it by clearing them. Both
 * methods call the BaseActivity binder first, so inherited fields are bound and cleared along with
 * these.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.selrozo.b2b2c.android.widget.HomeTabLayout;

/**
 * T is bound to the store activity so the field assignments and onClick calls compile against its
 * package-visible members, which this class can reach because it sits in the same package.
 */
public class StoreInfoFragmentActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.store.StoreInfoFragmentActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Super binding runs first so the base activity's views are in place before this class's
        // views are looked up.
        super.bind(finder, target, source);
        target.mTitleBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_title, "field 'mTitleBg'"), R.id.store_info_title, "field 'mTitleBg'");
        // findRequiredView fails with an error naming this description when the id is absent, so
        // every id here must exist in the inflated layout. The view is kept in a local because it
        // needs both a field cast and a click listener.
        View view = (View) finder.findRequiredView(source, R.id.store_info_search, "field 'mSearchBg' and method 'onClick'");
        target.mSearchBg = (RLinearLayout) finder.castView(view, R.id.store_info_search, "field 'mSearchBg'");
        // The debouncing listener ignores a click on any debounced view that arrives before clicks
        // are re-enabled on the main thread, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                // The clicked view is passed through so the activity's onClick can switch on its
                // id to tell the six wired views apart.
                target.onClick(clicked);
            }
        });
        target.mSearchTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_search_text, "field 'mSearchTv'"), R.id.store_info_search_text, "field 'mSearchTv'");
        target.mSearchIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_search_icon, "field 'mSearchIv'"), R.id.store_info_search_icon, "field 'mSearchIv'");
        target.mLogoIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_logo, "field 'mLogoIv'"), R.id.store_info_logo, "field 'mLogoIv'");
        target.mStoreBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_banner_bg, "field 'mStoreBg'"), R.id.store_info_banner_bg, "field 'mStoreBg'");
        target.mStoreBgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_banner, "field 'mStoreBgIv'"), R.id.store_info_banner, "field 'mStoreBgIv'");
        target.mStoreGradeTv = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_grade, "field 'mStoreGradeTv'"), R.id.store_info_grade, "field 'mStoreGradeTv'");
        View view2 = (View) finder.findRequiredView(source, R.id.store_info_name, "field 'mNameTv' and method 'onClick'");
        target.mNameTv = (TextView) finder.castView(view2, R.id.store_info_name, "field 'mNameTv'");
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        target.mFansNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_fans_num, "field 'mFansNumTv'"), R.id.store_info_fans_num, "field 'mFansNumTv'");
        View view3 = (View) finder.findRequiredView(source, R.id.store_info_follow, "field 'mFollowBtn' and method 'onClick'");
        target.mFollowBtn = (ImageView) finder.castView(view3, R.id.store_info_follow, "field 'mFollowBtn'");
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        // The activity wires these three together, so the scroller, the tab strip and the pager
        // must all be bound before it uses any of them.
        target.mScrollLayout = (ConsecutiveScrollerLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_scroll, "field 'mScrollLayout'"), R.id.store_info_scroll, "field 'mScrollLayout'");
        target.mTabLayout = (HomeTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_tab, "field 'mTabLayout'"), R.id.store_info_tab, "field 'mTabLayout'");
        target.mVp = (ConsecutiveViewPager) finder.castView((View) finder.findRequiredView(source, R.id.store_info_vp, "field 'mVp'"), R.id.store_info_vp, "field 'mVp'");
        View view4 = (View) finder.findRequiredView(source, R.id.store_category, "field 'mCategoryIv' and method 'onClick'");
        target.mCategoryIv = (ImageView) finder.castView(view4, R.id.store_category, "field 'mCategoryIv'");
        view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.store_more, "field 'mMoreIv' and method 'onClick'");
        target.mMoreIv = (ImageView) finder.castView(view5, R.id.store_more, "field 'mMoreIv'");
        view5.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
        // The service entry is bound only for its click, so no field holds it and unbind has
        // nothing to clear for it.
        View view6 = (View) finder.findRequiredView(source, R.id.store_info_service, "method 'onClick'");
        view6.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be collected once the activity is done. It also means
        // the activity's network callback finds a null follow button and stops, instead of
        // touching released views.
        super.unbind(target);
        target.mTitleBg = null;
        target.mSearchBg = null;
        target.mSearchTv = null;
        target.mSearchIv = null;
        target.mLogoIv = null;
        target.mStoreBg = null;
        target.mStoreBgIv = null;
        target.mStoreGradeTv = null;
        target.mNameTv = null;
        target.mFansNumTv = null;
        target.mFollowBtn = null;
        target.mScrollLayout = null;
        target.mTabLayout = null;
        target.mVp = null;
        target.mCategoryIv = null;
        target.mMoreIv = null;
    }
}
