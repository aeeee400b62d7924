/*
 * Binds the help-share screen's views into a HelpShareActivity and clears them again. bind looks
 * up each required view by resource id in the source, casts it and stores it in the matching field
 * of the target. The "more", back and share views also get debouncing click listeners, and all
 * three forward to the target's single onViewClicked, which tells them apart by view id. unbind
 * nulls the nine view fields but does not remove the listeners from the views.
 */
package net.selrozo.b2b2c.android.ui.good;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.widget.countTime.CountDownTextView;

public class HelpShareActivity$$ViewBinder<T extends HelpShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the quoted text
        // names the field in the error message, so the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        target.mIvImg = finder.<ImageView>castView(view, R.id.iv_img, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
        target.mTvGoodName = finder.<TextView>castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
        view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'mTvMoney'");
        target.mTvMoney = finder.<TextView>castView(view, R.id.tv_goods_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.<CountDownTextView>castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'");
        target.mTvPerson = finder.<TextView>castView(view, R.id.tv_person, "field 'mTvPerson'");
        // This view is both a field and a click target, so one lookup feeds both the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = finder.<TextView>castView(view, R.id.tv_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNoData'");
        target.mTvNoData = finder.<TextView>castView(view, R.id.tv_nodata, "field 'mTvNoData'");
        view = finder.findRequiredView(source, R.id.rv_midd, "field 'mRvMidd'");
        target.mRvMidd = finder.<RecyclerView>castView(view, R.id.rv_midd, "field 'mRvMidd'");
        view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.rv, "field 'mRecyclerView'");
        // Back and share are only clicked, never stored, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this, any activity code that still runs sees these fields as null; the activity's
        // response handler stops early when mIvImg is null.
        target.mIvImg = null;
        target.mTvGoodName = null;
        target.mTvMoney = null;
        target.mTvTime = null;
        target.mTvPerson = null;
        target.mTvMore = null;
        target.mTvNoData = null;
        target.mRvMidd = null;
        target.mRecyclerView = null;
    }
}
