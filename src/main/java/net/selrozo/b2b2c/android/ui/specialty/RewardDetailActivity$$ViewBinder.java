/*
 * Binds RewardDetailActivity's views. After the base binder runs, it finds the list, the
 * empty-state layout and the no-data image by id and assigns them to the activity's fields, then
 * wires the empty-state button to the activity's onClick. unbind clears the same three fields
 * after the base unbind, so the activity no longer holds those views.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class RewardDetailActivity$$ViewBinder<T extends RewardDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the
        // description string is what its error names.
        view = finder.findRequiredView(source, R.id.reward_detail_rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.reward_detail_rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.reward_detail_empty_bg, "field 'mEmptyBg'");
        target.mEmptyBg = finder.castView(view, R.id.reward_detail_empty_bg, "field 'mEmptyBg'");
        view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
        target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
        view = finder.findRequiredView(source, R.id.reward_detail_empty_btn, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens
        // SpecialtyPublishActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRv = null;
        target.mEmptyBg = null;
        target.mIvNoData = null;
    }
}
