/*
 * Binds PublishDialog's title view and sends taps on both the close and recommend views to the
 * same onClick(View), which tells them apart by id. Neither button is stored in a field, so unbind
 * clears only mTitleTv.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PublishDialog$$ViewBinder<T extends PublishDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleTv = finder.castView((View)finder.findRequiredView(source,R.id.dialog_publish_title ,"field 'mTitleTv'"),R.id.dialog_publish_title,"field 'mTitleTv'");
        View view = (View)finder.findRequiredView(source,R.id.dialog_publish_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        // Each view gets its own listener instance, which passes its view through so onClick can
        // check the id.
        View view1 = (View)finder.findRequiredView(source,R.id.dialog_publish_recommend, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        target.mTitleTv=null;
    }
}
