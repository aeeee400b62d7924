/*
 * Connects IncomeActivity to its layout. bind first lets the base binder attach the views it
 * handles. It then looks up twenty text views and the daily and monthly rows by id, and stores
 * each in the matching activity field. Clicks on those rows and on the back and withdraw views all
 * go to the activity's single onClick. unbind reverses only the field assignments, so bind must
 * run before the activity touches these fields, and after unbind they all read null.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets subclasses of IncomeActivity reuse this binder; every field it writes
 * must be visible to this class, so the activity keeps them non-private.
 */
public class IncomeActivity$$ViewBinder<T extends IncomeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so anything the base activity binds exists before these lookups.
    super.bind(finder, target, source);

    // One local is reused for each lookup; it only carries the found view into the cast or the
    // listener setup.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the inflated
    // layout, and the quoted description names the field in that error. castView likewise fails
    // with the description if the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_totalIncome, "field 'mTvTotalIncome'");
    target.mTvTotalIncome = finder.castView(view, R.id.tv_totalIncome, "field 'mTvTotalIncome'");
    view = finder.findRequiredView(source, R.id.tv_todayIncome, "field 'mTvTodayIncome'");
    target.mTvTodayIncome = finder.castView(view, R.id.tv_todayIncome, "field 'mTvTodayIncome'");
    view = finder.findRequiredView(source, R.id.tv_alreadyPresentedAmount, "field 'mTvAlreadyPresentedAmount'");
    target.mTvAlreadyPresentedAmount = finder.castView(view, R.id.tv_alreadyPresentedAmount, "field 'mTvAlreadyPresentedAmount'");
    view = finder.findRequiredView(source, R.id.tv_unsettledAmount, "field 'mTvUnsettledAmount'");
    target.mTvUnsettledAmount = finder.castView(view, R.id.tv_unsettledAmount, "field 'mTvUnsettledAmount'");
    // tv_ttodayIncome is a separate view from tv_todayIncome; both must exist in the layout, and
    // the activity fills them from different sections of the response.
    view = finder.findRequiredView(source, R.id.tv_ttodayIncome, "field 'mTvTtodayIncome'");
    target.mTvTtodayIncome = finder.castView(view, R.id.tv_ttodayIncome, "field 'mTvTtodayIncome'");
    view = finder.findRequiredView(source, R.id.tv_todaydirectPushIncome, "field 'mTvTodaydirectPushIncome'");
    target.mTvTodaydirectPushIncome = finder.castView(view, R.id.tv_todaydirectPushIncome, "field 'mTvTodaydirectPushIncome'");
    view = finder.findRequiredView(source, R.id.tv_todayfirstLevelIncome, "field 'mTvTodayfirstLevelIncome'");
    target.mTvTodayfirstLevelIncome = finder.castView(view, R.id.tv_todayfirstLevelIncome, "field 'mTvTodayfirstLevelIncome'");
    view = finder.findRequiredView(source, R.id.tv_todaysecondLevelIncome, "field 'mTvTodaysecondLevelIncome'");
    target.mTvTodaysecondLevelIncome = finder.castView(view, R.id.tv_todaysecondLevelIncome, "field 'mTvTodaysecondLevelIncome'");
    view = finder.findRequiredView(source, R.id.tv_todayteamIncome, "field 'mTvTodayteamIncome'");
    target.mTvTodayteamIncome = finder.castView(view, R.id.tv_todayteamIncome, "field 'mTvTodayteamIncome'");
    view = finder.findRequiredView(source, R.id.tv_todayfirstLevelFan, "field 'mTvTodayfirstLevelFan'");
    target.mTvTodayfirstLevelFan = finder.castView(view, R.id.tv_todayfirstLevelFan, "field 'mTvTodayfirstLevelFan'");
    view = finder.findRequiredView(source, R.id.tv_todaysecondLevelFan, "field 'mTvTodaysecondLevelFan'");
    target.mTvTodaysecondLevelFan = finder.castView(view, R.id.tv_todaysecondLevelFan, "field 'mTvTodaysecondLevelFan'");
    view = finder.findRequiredView(source, R.id.tv_todayteamFan, "field 'mTvTodayteamFan'");
    target.mTvTodayteamFan = finder.castView(view, R.id.tv_todayteamFan, "field 'mTvTodayteamFan'");
    view = finder.findRequiredView(source, R.id.tv_monthIncome, "field 'mTvMonthIncome'");
    target.mTvMonthIncome = finder.castView(view, R.id.tv_monthIncome, "field 'mTvMonthIncome'");
    view = finder.findRequiredView(source, R.id.tv_monthdirectPushIncome, "field 'mTvMonthdirectPushIncome'");
    target.mTvMonthdirectPushIncome = finder.castView(view, R.id.tv_monthdirectPushIncome, "field 'mTvMonthdirectPushIncome'");
    view = finder.findRequiredView(source, R.id.tv_monthfirstLevelIncome, "field 'mTvMonthfirstLevelIncome'");
    target.mTvMonthfirstLevelIncome = finder.castView(view, R.id.tv_monthfirstLevelIncome, "field 'mTvMonthfirstLevelIncome'");
    view = finder.findRequiredView(source, R.id.tv_monthsecondLevelIncome, "field 'mTvMonthsecondLevelIncome'");
    target.mTvMonthsecondLevelIncome = finder.castView(view, R.id.tv_monthsecondLevelIncome, "field 'mTvMonthsecondLevelIncome'");
    view = finder.findRequiredView(source, R.id.tv_monthteamIncome, "field 'mTvMonthteamIncome'");
    target.mTvMonthteamIncome = finder.castView(view, R.id.tv_monthteamIncome, "field 'mTvMonthteamIncome'");
    view = finder.findRequiredView(source, R.id.tv_monthfirstLevelFan, "field 'mTvMonthfirstLevelFan'");
    target.mTvMonthfirstLevelFan = finder.castView(view, R.id.tv_monthfirstLevelFan, "field 'mTvMonthfirstLevelFan'");
    view = finder.findRequiredView(source, R.id.tv_monthsecondLevelFan, "field 'mTvMonthsecondLevelFan'");
    target.mTvMonthsecondLevelFan = finder.castView(view, R.id.tv_monthsecondLevelFan, "field 'mTvMonthsecondLevelFan'");
    view = finder.findRequiredView(source, R.id.tv_monthteamFan, "field 'mTvMonthteamFan'");
    target.mTvMonthteamFan = finder.castView(view, R.id.tv_monthteamFan, "field 'mTvMonthteamFan'");
    // This view is both stored and clickable, so the lookup description mentions the field and the
    // method, while the cast names only the field.
    view = finder.findRequiredView(source, R.id.rl_daily, "field 'mRlDaily' and method 'onClick'");
    target.mRlDaily = finder.castView(view, R.id.rl_daily, "field 'mRlDaily'");
    // The debouncing listener drops a click that follows another before clicks are re-enabled on
    // the main thread, so a quick double tap opens one screen, not two. target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_monthly, "field 'mRlMonthly' and method 'onClick'");
    target.mRlMonthly = finder.castView(view, R.id.rl_monthly, "field 'mRlMonthly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and withdraw views get listeners but no field, which is why unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every stored view field so the activity no longer holds its views; the listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    // Calls the base unbind first, mirroring the order in bind, so the base fields are cleared
    // too.
    super.unbind(target);

    target.mTvTotalIncome = null;
    target.mTvTodayIncome = null;
    target.mTvAlreadyPresentedAmount = null;
    target.mTvUnsettledAmount = null;
    target.mTvTtodayIncome = null;
    target.mTvTodaydirectPushIncome = null;
    target.mTvTodayfirstLevelIncome = null;
    target.mTvTodaysecondLevelIncome = null;
    target.mTvTodayteamIncome = null;
    target.mTvTodayfirstLevelFan = null;
    target.mTvTodaysecondLevelFan = null;
    target.mTvTodayteamFan = null;
    target.mTvMonthIncome = null;
    target.mTvMonthdirectPushIncome = null;
    target.mTvMonthfirstLevelIncome = null;
    target.mTvMonthsecondLevelIncome = null;
    target.mTvMonthteamIncome = null;
    target.mTvMonthfirstLevelFan = null;
    target.mTvMonthsecondLevelFan = null;
    target.mTvMonthteamFan = null;
    target.mRlDaily = null;
    target.mRlMonthly = null;
  }
}
