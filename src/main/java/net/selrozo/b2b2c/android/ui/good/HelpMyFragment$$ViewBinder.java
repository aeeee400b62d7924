/*
 * Wires HelpMyFragment's views from a layout source: bind looks up four views by id, casts each
 * into the matching field of the target and gives the "more" view a debounced click listener that
 * forwards to target.onClick, while unbind clears the same four fields.
 */
package net.selrozo.b2b2c.android.ui.good;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HelpMyFragment$$ViewBinder<T extends HelpMyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the inflated layout must contain every one of these four ids
        // or binding fails with the quoted description.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_nodata, "field 'mTvNoData'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_top, "field 'mRvTop'");
        target.mRvTop = finder.castView(view, R.id.rv_top, "field 'mRvTop'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's network callbacks test mRv for null, so clearing the fields here is how
        // they learn the view is gone.
        target.mRv = null;
        target.mTvNoData = null;
        target.mTvMore = null;
        target.mRvTop = null;
    }
}
