/*
 * Connects the store category screen's layout views to the fields of StoreCategoryActivity and
 * routes taps on three of them to its OnClick method. bind looks up each view by resource id,
 * checks that it has the field's type and assigns it. For the store name, follow button and search
 * button it also attaches a click listener. unbind undoes this by clearing every field. The
 * activity's network callback depends on that clearing, since it checks a field for null to see
 * whether its views are still bound.
 */
package net.selrozo.b2b2c.android.ui.store;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class StoreCategoryActivity$$ViewBinder<T extends StoreCategoryActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so the views handled by the superclass are assigned before
        // this class's own fields.
        super.bind(finder, target, source);
        // findRequiredView fails with an error when the layout has no view with this id. The
        // quoted field description is the text that error uses. castView then checks that the view
        // has the declared field type.
        target.mLogoIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_logo, "field 'mLogoIv'"), R.id.store_info_logo, "field 'mLogoIv'");
        target.mStoreBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_info_banner_bg, "field 'mStoreBg'"), R.id.store_info_banner_bg, "field 'mStoreBg'");
        target.mStoreBgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_banner, "field 'mStoreBgIv'"), R.id.store_info_banner, "field 'mStoreBgIv'");
        target.mStoreGradeTv = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_grade, "field 'mStoreGradeTv'"), R.id.store_info_grade, "field 'mStoreGradeTv'");
        // One local variable is reused for the three clickable views, so each view can be given
        // its click listener after its field is set.
        View view;
        view = (View) finder.findRequiredView(source, R.id.store_info_name, "field 'mNameTv' and method 'OnClick'");
        target.mNameTv = (TextView) finder.castView(view, R.id.store_info_name, "field 'mNameTv'");
        // The debouncing listener drops repeated taps that arrive too close together. It forwards
        // the others to target.OnClick, which switches on the view id, so all three clickable
        // views share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mFansNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_info_fans_num, "field 'mFansNumTv'"), R.id.store_info_fans_num, "field 'mFansNumTv'");
        view = (View) finder.findRequiredView(source, R.id.store_info_follow, "field 'mFollowBtn' and method 'OnClick'");
        target.mFollowBtn = (ImageView) finder.castView(view, R.id.store_info_follow, "field 'mFollowBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mTitleBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_category_title, "field 'mTitleBg'"), R.id.store_category_title, "field 'mTitleBg'");
        target.mSearchBg = (RLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_category_search_bg, "field 'mSearchBg'"), R.id.store_category_search_bg, "field 'mSearchBg'");
        target.mSearchIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.store_category_search_icon, "field 'mSearchIv'"), R.id.store_category_search_icon, "field 'mSearchIv'");
        target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.store_category_search_et, "field 'mSearchEt'"), R.id.store_category_search_et, "field 'mSearchEt'");
        view = (View) finder.findRequiredView(source, R.id.store_category_search, "field 'mSearchBtn' and method 'OnClick'");
        target.mSearchBtn = (TextView) finder.castView(view, R.id.store_category_search, "field 'mSearchBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.store_category_scroll, "field 'mScrollView'"), R.id.store_category_scroll, "field 'mScrollView'");
        target.mCategoryRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.store_category_rv, "field 'mCategoryRv'"), R.id.store_category_rv, "field 'mCategoryRv'");
    }

    @Override
    public void unbind(T target) {
        // All fourteen bound fields are cleared after the base unbind. A response that arrives
        // later then sees mFollowBtn as null and returns without touching any view.
        super.unbind(target);
        target.mLogoIv = null;
        target.mStoreBg = null;
        target.mStoreBgIv = null;
        target.mStoreGradeTv = null;
        target.mNameTv = null;
        target.mFansNumTv = null;
        target.mFollowBtn = null;
        target.mTitleBg = null;
        target.mSearchBg = null;
        target.mSearchIv = null;
        target.mSearchEt = null;
        target.mSearchBtn = null;
        target.mScrollView = null;
        target.mCategoryRv = null;
    }
}
