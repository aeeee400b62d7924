/*
 * Binds MonthlyActivity's view fields to the views of the inflated layout through ButterKnife's
 * finder, and sends clicks on five of those views to the activity's single onClick method. bind
 * first runs the base activity binder, then looks up each view by id, casts it to its field's type
 * and stores it on the target. unbind runs the base unbind and then sets the same fields back to
 * null. The activity must not touch these fields before bind or after unbind.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MonthlyActivity$$ViewBinder<T extends MonthlyActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so that the fields BaseActivity declares are filled before
        // this class fills its own.
        super.bind(finder, target, source);

        // findRequiredView throws when the layout has no view with this id, so a missing id fails
        // during bind rather than later on use; the quoted text names the field in that error.
        target.mRlTip = finder.castView((View) finder.findRequiredView(source, R.id.rl_tip, "field 'mRlTip'"), R.id.rl_tip, "field 'mRlTip'");
        target.mTvNow = finder.castView((View) finder.findRequiredView(source, R.id.tv_now, "field 'mTvNow'"), R.id.tv_now, "field 'mTvNow'");
        // tv_next is both a field and a click target, so it is looked up once and the same View is
        // used for the field and for the listener.
        View next = (View) finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(next, R.id.tv_next, "field 'mTvNext'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the arrow
        // moves only one month.
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTotalIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_totalIncome, "field 'mTvTotalIncome'"), R.id.tv_totalIncome, "field 'mTvTotalIncome'");
        target.mTvDirectPushIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_directPushIncome, "field 'mTvDirectPushIncome'"), R.id.tv_directPushIncome, "field 'mTvDirectPushIncome'");
        target.mTvFirstLevelIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_firstLevelIncome, "field 'mTvFirstLevelIncome'"), R.id.tv_firstLevelIncome, "field 'mTvFirstLevelIncome'");
        target.mTvSecondLevelIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_secondLevelIncome, "field 'mTvSecondLevelIncome'"), R.id.tv_secondLevelIncome, "field 'mTvSecondLevelIncome'");
        target.mTvTeamIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_teamIncome, "field 'mTvTeamIncome'"), R.id.tv_teamIncome, "field 'mTvTeamIncome'");
        target.mTvFirstLevelFan = finder.castView((View) finder.findRequiredView(source, R.id.tv_firstLevelFan, "field 'mTvFirstLevelFan'"), R.id.tv_firstLevelFan, "field 'mTvFirstLevelFan'");
        target.mTvSecondLevelFan = finder.castView((View) finder.findRequiredView(source, R.id.tv_secondLevelFan, "field 'mTvSecondLevelFan'"), R.id.tv_secondLevelFan, "field 'mTvSecondLevelFan'");
        target.mTvTeamFan = finder.castView((View) finder.findRequiredView(source, R.id.tv_teamFan, "field 'mTvTeamFan'"), R.id.tv_teamFan, "field 'mTvTeamFan'");
        ((View) finder.findRequiredView(source, R.id.repo_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // repo_back, iv_calendar, tv_before and iv_close have no fields; they are only
                // wired to onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_calendar, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_before, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this class's own fields.
        super.unbind(target);

        // Only views held in fields need clearing; views that only received listeners are not kept
        // anywhere in the target.
        target.mRlTip = null;
        target.mTvNow = null;
        target.mTvNext = null;
        target.mTvTotalIncome = null;
        target.mTvDirectPushIncome = null;
        target.mTvFirstLevelIncome = null;
        target.mTvSecondLevelIncome = null;
        target.mTvTeamIncome = null;
        target.mTvFirstLevelFan = null;
        target.mTvSecondLevelFan = null;
        target.mTvTeamFan = null;
    }
}
