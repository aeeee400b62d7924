/*
 * Wires DailyActivity's layout to its fields and click handler. bind looks up each required view
 * in source by resource id, casts it to the field's type and stores it on target. It also attaches
 * debounced listeners, and each one forwards to target.onClick, which switches on the clicked
 * view's id. Base-class bindings run first in both bind and unbind, and unbind clears only the
 * fields, leaving the listeners on the views.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class DailyActivity$$ViewBinder<T extends DailyActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder,final T target,Object source){
        super.bind(finder,target,source);
        // findRequiredView throws with the quoted description when the id is absent from the
        // source, so every id bound here must exist in the content view that setView inflates.
        // castView reports the same description when the view cannot be cast to the field's type.
        target.mRlTip=finder.castView(finder.findRequiredView(source,R.id.rl_tip,"field 'mRlTip'"),R.id.rl_tip,"field 'mRlTip'");
        target.mTvNow=finder.castView(finder.findRequiredView(source,R.id.tv_now,"field 'mTvNow'"),R.id.tv_now,"field 'mTvNow'");
        // One local is reused for views that need both a field and a listener, and for views that
        // need only a listener.
        View view;
        view=finder.findRequiredView(source,R.id.tv_next,"field 'mTvNext' and method 'onClick'");
        target.mTvNext=finder.castView(view,R.id.tv_next,"field 'mTvNext'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been dispatched, so a quick double tap does not step the date twice or send two report
        // requests.
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
        target.mTvTotalIncome=finder.castView(finder.findRequiredView(source,R.id.tv_totalIncome,"field 'mTvTotalIncome'"),R.id.tv_totalIncome,"field 'mTvTotalIncome'");
        target.mTvDirectPushIncome=finder.castView(finder.findRequiredView(source,R.id.tv_directPushIncome,"field 'mTvDirectPushIncome'"),R.id.tv_directPushIncome,"field 'mTvDirectPushIncome'");
        target.mTvFirstLevelIncome=finder.castView(finder.findRequiredView(source,R.id.tv_firstLevelIncome,"field 'mTvFirstLevelIncome'"),R.id.tv_firstLevelIncome,"field 'mTvFirstLevelIncome'");
        target.mTvSecondLevelIncome=finder.castView(finder.findRequiredView(source,R.id.tv_secondLevelIncome,"field 'mTvSecondLevelIncome'"),R.id.tv_secondLevelIncome,"field 'mTvSecondLevelIncome'");
        target.mTvTeamIncome=finder.castView(finder.findRequiredView(source,R.id.tv_teamIncome,"field 'mTvTeamIncome'"),R.id.tv_teamIncome,"field 'mTvTeamIncome'");
        target.mTvFirstLevelFan=finder.castView(finder.findRequiredView(source,R.id.tv_firstLevelFan,"field 'mTvFirstLevelFan'"),R.id.tv_firstLevelFan,"field 'mTvFirstLevelFan'");
        target.mTvSecondLevelFan=finder.castView(finder.findRequiredView(source,R.id.tv_secondLevelFan,"field 'mTvSecondLevelFan'"),R.id.tv_secondLevelFan,"field 'mTvSecondLevelFan'");
        target.mTvTeamFan=finder.castView(finder.findRequiredView(source,R.id.tv_teamFan,"field 'mTvTeamFan'"),R.id.tv_teamFan,"field 'mTvTeamFan'");
        // repo_back, iv_calendar, tv_before and iv_close get only a listener, and the activity
        // keeps no reference to them.
        view=finder.findRequiredView(source,R.id.repo_back,"method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
        view=finder.findRequiredView(source,R.id.iv_calendar,"method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
        view=finder.findRequiredView(source,R.id.tv_before,"method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
        // iv_close is resolved from the com.videolibrary resource class rather than the app's R,
        // and DailyActivity.onClick matches it by that same constant.
        view=finder.findRequiredView(source,com.videolibrary.R.id.iv_close,"method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
        }
        );
    }

    @Override
    public void unbind(T target){
        super.unbind(target);
        // Nulling the fields after the base unbind drops the activity's references to its views;
        // the click listeners set in bind stay attached.
        target.mRlTip=null;
        target.mTvNow=null;
        target.mTvNext=null;
        target.mTvTotalIncome=null;
        target.mTvDirectPushIncome=null;
        target.mTvFirstLevelIncome=null;
        target.mTvSecondLevelIncome=null;
        target.mTvTeamIncome=null;
        target.mTvFirstLevelFan=null;
        target.mTvSecondLevelFan=null;
        target.mTvTeamFan=null;
    }
}
