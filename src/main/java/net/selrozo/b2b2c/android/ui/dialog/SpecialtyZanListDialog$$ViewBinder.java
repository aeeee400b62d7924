/*
 * Binds the like-list popup's RecyclerView field and sends clicks on the close control to the
 * target's no-argument onClick; unbind clears only the list field. Both lookups are required, so a
 * layout missing either id fails during bind.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtyZanListDialog$$ViewBinder<T extends SpecialtyZanListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_list_rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.dialog_specialty_zan_list_rv, "field 'mRv'");
        // The close control gets a listener but no field.
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_list_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            	target.onClick();
            }
        });
    }
    
    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
