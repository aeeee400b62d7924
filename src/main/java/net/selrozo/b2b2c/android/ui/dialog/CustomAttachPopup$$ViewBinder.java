/*
 * Binds the popup's three option TextViews to their fields and sends each one's click to
 * onViewClicked, passing the tapped view so the popup can tell which option was chosen. unbind
 * clears the three fields again.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class CustomAttachPopup$$ViewBinder<T extends CustomAttachPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception if the layout has no view with this id; the
        // description string names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'mTvAll'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_underway, "field 'mTvUnderway' and method 'onViewClicked'");
        target.mTvUnderway = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_underway, "field 'mTvUnderway'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
        target.mTvFinish = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_finish, "field 'mTvFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind the popup's null checks on these fields make initView skip the UI update
        // but still store the index.
        target.mTvAll = null;
        target.mTvUnderway = null;
        target.mTvFinish = null;
    }
}
