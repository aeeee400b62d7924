/*
 * Looks up each required view of the SpecialtyPublishActivity layout by id, casts it to its
 * field's type and stores it on the activity, then attaches click listeners to the province
 * selector and the commit button that both forward to the activity's onClick. The base binder runs
 * first in both bind and unbind, so the base-class fields are handled together with these. After
 * unbind every field set here is null again, so the activity must not use these views once
 * unbound.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyPublishActivity$$ViewBinder<T extends SpecialtyPublishActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the fields declared in BaseActivity are bound before this subclass's
        // fields.
        super.bind(finder, target, source);
        View view;
        target.mTitleBg = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_title, "field 'mTitleBg'"), R.id.specialty_publish_title, "field 'mTitleBg'");
        // The description names both the field and the onClick method; findRequiredView uses it in
        // the failure message when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.specialty_publish_province, "field 'mProvinceTv' and method 'onClick'");
        target.mProvinceTv = finder.castView(view, R.id.specialty_publish_province, "field 'mProvinceTv'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, which keeps a fast double tap from opening the address dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPicRv = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_pic_rv, "field 'mPicRv'"), R.id.specialty_publish_pic_rv, "field 'mPicRv'");
        target.mNameEt = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_edit_name, "field 'mNameEt'"), R.id.specialty_publish_edit_name, "field 'mNameEt'");
        target.mPhoneEt = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_edit_phone, "field 'mPhoneEt'"), R.id.specialty_publish_edit_phone, "field 'mPhoneEt'");
        target.mReasonEt = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_edit_reason, "field 'mReasonEt'"), R.id.specialty_publish_edit_reason, "field 'mReasonEt'");
        target.mCategoryRv = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_category_rv, "field 'mCategoryRv'"), R.id.specialty_publish_category_rv, "field 'mCategoryRv'");
        target.mProvinceBg = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_province_bg, "field 'mProvinceBg'"), R.id.specialty_publish_province_bg, "field 'mProvinceBg'");
        // Kept as a plain View, so no cast is needed.
        target.mProvinceDivider = finder.findRequiredView(source, R.id.specialty_publish_province_divider, "field 'mProvinceDivider'");
        view = finder.findRequiredView(source, R.id.specialty_publish, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = finder.castView(view, R.id.specialty_publish, "field 'mCommitBtn'");
        // Shares the activity's single onClick with the province selector; the activity tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCategoryTitle = finder.castView(finder.findRequiredView(source, R.id.specialty_publish_category_title, "field 'mCategoryTitle'"), R.id.specialty_publish_category_title, "field 'mCategoryTitle'");
        target.mCategoryDivider = finder.findRequiredView(source, R.id.specialty_publish_category_divider, "field 'mCategoryDivider'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the references stops the activity from holding views of a released layout;
        // response callbacks in the activity check these fields for null.
        target.mTitleBg = null;
        target.mProvinceTv = null;
        target.mPicRv = null;
        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mReasonEt = null;
        target.mCategoryRv = null;
        target.mProvinceBg = null;
        target.mProvinceDivider = null;
        target.mCommitBtn = null;
        target.mCategoryTitle = null;
        target.mCategoryDivider = null;
    }
}
