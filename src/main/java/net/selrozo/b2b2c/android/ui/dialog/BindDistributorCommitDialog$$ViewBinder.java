/*
 * Connects the referrer confirmation dialog's layout views to its fields and wires the confirm
 * view to onClick. bind assigns the head image, name, code, close and cancel views by id, casting
 * each to its field type. The confirm view is looked up only to receive a debounced listener and
 * is never stored. unbind clears just the five stored fields, leaving the confirm listener on its
 * view.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class BindDistributorCommitDialog$$ViewBinder<T extends BindDistributorCommitDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mHeadImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'mHeadImg'"), R.id.iv_head, "field 'mHeadImg'");
        target.mTvName = (TextView) finder.castView(finder.findRequiredView(source, com.videolibrary.R.id.tv_name, "field 'mTvName'"), com.videolibrary.R.id.tv_name, "field 'mTvName'");
        target.mTvCode = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
        target.mCloseBtn = (ImageView) finder.castView(finder.findRequiredView(source, com.videolibrary.R.id.iv_close, "field 'mCloseBtn'"), com.videolibrary.R.id.iv_close, "field 'mCloseBtn'");
        target.mCancelBtn = (TextView) finder.castView(finder.findRequiredView(source, com.videolibrary.R.id.tv_cancel, "field 'mCancelBtn'"), com.videolibrary.R.id.tv_cancel, "field 'mCancelBtn'");
        // The confirm view must still exist in the layout, because findRequiredView fails on a
        // missing id even when no field is assigned from it.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no argument, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeadImg = null;
        target.mTvName = null;
        target.mTvCode = null;
        target.mCloseBtn = null;
        target.mCancelBtn = null;
    }
}
