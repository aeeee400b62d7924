/*
 * Sets the fragment's RecyclerView field from the rv id when bound and clears it on unbind; it has
 * no parent binder to call.
 */
package net.selrozo.b2b2c.android.ui.good;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class HelpIndexFragment$$ViewBinder<T extends HelpIndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override public void unbind(T target) {
        target.mRv = null;
    }
}
