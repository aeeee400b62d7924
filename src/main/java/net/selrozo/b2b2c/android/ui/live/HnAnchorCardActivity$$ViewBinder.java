/*
 * Connects the activity's tv_buy view to its buy() method through a debouncing click listener, so
 * rapid repeated taps call buy() only once. findRequiredView fails if the view is missing, and
 * unbind releases nothing.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class HnAnchorCardActivity$$ViewBinder<T extends HnAnchorCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_buy, "method 'buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buy();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
