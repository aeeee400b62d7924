/*
 * ButterKnife binder for HnMoneyManagementAct: bind finds the mCommTab view in the source and
 * assigns it to the field, and unbind clears it again.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;

import com.videolibrary.R;

public class HnMoneyManagementAct$$ViewBinder<T extends HnMoneyManagementAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mCommTab, "field 'mCommTab'");
        target.mCommTab = finder.castView(view, R.id.mCommTab, "field 'mCommTab'");
    }

    @Override
    public void unbind(T target) {
        target.mCommTab = null;
    }
}
