/*
 * Wires an EstimateFragment to its layout: bind looks up the empty-state text, its button and the
 * list by id, stores them in the fragment's fields and routes button clicks to the fragment's
 * onClick, while unbind clears the same three fields.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class EstimateFragment$$ViewBinder<T extends EstimateFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error that findRequiredView raises when
        // the id is missing from source.
        target.mTvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'"), R.id.tvEmpty, "field 'mTvEmpty'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvEmpty_btn, "field 'mTvEmptyBtn' and method 'onClick'");
        target.mTvEmptyBtn = finder.castView(view, R.id.tvEmpty_btn, "field 'mTvEmptyBtn'");
        // DebouncingOnClickListener passes quick repeated taps on to onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mTvEmpty = null;
        target.mTvEmptyBtn = null;
        target.mRv = null;
    }
}
