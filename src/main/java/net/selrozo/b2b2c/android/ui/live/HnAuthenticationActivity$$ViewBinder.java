/*
 * Connects the authentication screen's layout views to the activity's fields and sends their taps
 * to its one onClick handler. bind looks up each view by resource id from the source, casts it to
 * the field's type and wraps tap handling in a debouncing listener. unbind clears the stored field
 * references.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.FrescoImageView;
import com.daltano.android.b2b2c.R;

public class HnAuthenticationActivity$$ViewBinder<T extends HnAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with this description text if the id is missing from the layout,
        // so binding stops here rather than leaving a null field.
        target.mApplyNameTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.apply_name_tv, "field 'mApplyNameTv'"), R.id.apply_name_tv, "field 'mApplyNameTv'");
        target.mApplyIdcardTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.apply_idcard_tv, "field 'mApplyIdcardTv'"), R.id.apply_idcard_tv, "field 'mApplyIdcardTv'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.mIvId1, "field 'mIvId1' and method 'onClick'");
        target.mIvId1 = (FrescoImageView) finder.castView(view, R.id.mIvId1, "field 'mIvId1'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mIvId2, "field 'mIvId2' and method 'onClick'");
        target.mIvId2 = (FrescoImageView) finder.castView(view, R.id.mIvId2, "field 'mIvId2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBoxSure = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'mBoxSure'"), R.id.checkbox, "field 'mBoxSure'");
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mTvHelp, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, com.videolibrary.R.id.mTvSure, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.mApplyNameTv = null;
        target.mApplyIdcardTv = null;
        target.mIvId1 = null;
        target.mIvId2 = null;
        target.mBoxSure = null;
        target.tvSave = null;
    }
}
