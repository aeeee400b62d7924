/*
 * Connects the reward screen's layout to its activity. bind looks up each required view by id,
 * casts it into the matching activity field and attaches click handlers, and unbind clears those
 * same fields. The superclass binder runs first in both directions, so the base activity's own
 * views are handled alongside these. The reward button and the back button both send clicks to one
 * onViewClicked method, which tells them apart by view id. If a view is missing or has the wrong
 * type, the finder fails during bind instead of leaving a null field.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyExamineRewardActivity$$ViewBinder<T extends SpecialtyExamineRewardActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared by BaseActivity are filled before the
        // ones below.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'");
        target.mSpecialtyMineTitleBg = (RelativeLayout) finder.castView(view, com.daltano.android.b2b2c.R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, com.daltano.android.b2b2c.R.id.recyclerView, "field 'mRecyclerView'");
        // The description names both the field and the click method, so a failure message for this
        // id covers both uses.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.but_reward, "field 'mButReward' and method 'onViewClicked'");
        target.mButReward = (Button) finder.castView(view, com.daltano.android.b2b2c.R.id.but_reward, "field 'mButReward'");
        // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a
        // double tap does not start two reward config requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.task_list, "field 'mTaskList'");
        target.mTaskList = (RecyclerView) finder.castView(view, com.daltano.android.b2b2c.R.id.task_list, "field 'mTaskList'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mScrollView, "field 'mMScrollView'");
        target.mMScrollView = (NestedScrollView) finder.castView(view, com.daltano.android.b2b2c.R.id.mScrollView, "field 'mMScrollView'");
        // The back button only gets a click handler and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay attached to the views
        // themselves.
        super.unbind(target);
        target.mTvTitle = null;
        target.mSpecialtyMineTitleBg = null;
        target.mTvName = null;
        target.mRecyclerView = null;
        target.mButReward = null;
        target.mTaskList = null;
        target.mMScrollView = null;
    }
}
