/*
 * Binds GroupPrizeActivity's refresh layout and prize list fields to the views with ids
 * winning_refresh and group_prize_rv, after the base binder has bound its own fields. On unbind it
 * sets both fields back to null.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GroupPrizeActivity$$ViewBinder<T extends GroupPrizeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted field name
        // is used in that error; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.winning_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.winning_refresh, "field 'mRefreshLayout'");
        target.mPrizeRv = finder.castView(finder.findRequiredView(source, R.id.group_prize_rv, "field 'mPrizeRv'"), R.id.group_prize_rv, "field 'mPrizeRv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mPrizeRv = null;
    }
}
