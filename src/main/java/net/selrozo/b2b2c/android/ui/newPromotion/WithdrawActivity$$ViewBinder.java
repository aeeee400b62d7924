/*
 * Connects WithdrawActivity's layout to its fields and handlers. bind looks up each required view
 * by id from source through the finder and casts it into the matching field of target. It then
 * attaches listeners that send clicks to onClick, amount edits to onDirectAfterChanged or
 * onTeamAfterChanged, and radio changes to onCheckChanged. unbind sets the same fields back to
 * null. In both methods the parent binder runs first, and the activity must not touch these fields
 * before bind has run.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Extends the base activity's binder, so the members handled there are bound and cleared by super
 * around this class's own fields.
 */
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the parent's members before this class adds its own, which matches the order used in
    // unbind.
    super.bind(finder, target, source);

    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup and before view is reassigned.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.withdraw_direct_bg, "field 'mDirectBg'");
    // castView converts the found view to the field's declared type, so the layout widget must
    // match the type declared in WithdrawActivity.
    target.mDirectBg = finder.castView(view, R.id.withdraw_direct_bg, "field 'mDirectBg'");
    view = finder.findRequiredView(source, R.id.withdraw_direct_account, "field 'mDirectAccountTv' and method 'onClick'");
    target.mDirectAccountTv = finder.castView(view, R.id.withdraw_direct_account, "field 'mDirectAccountTv'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on this view does
    // not reach onClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every clickable view shares target.onClick, which branches on the view id, so each id
          // wired here needs a case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_direct_setting, "field 'mAccountSettingBtn' and method 'onClick'");
    target.mAccountSettingBtn = finder.castView(view, R.id.withdraw_direct_setting, "field 'mAccountSettingBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_direct_all, "field 'mDirectAllBtn' and method 'onClick'");
    target.mDirectAllBtn = finder.castView(view, R.id.withdraw_direct_all, "field 'mDirectAllBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_direct_commission, "field 'mDirectAmountTv'");
    target.mDirectAmountTv = finder.castView(view, R.id.withdraw_direct_commission, "field 'mDirectAmountTv'");
    view = finder.findRequiredView(source, R.id.withdraw_direct_rate, "field 'mDirectRateTv'");
    target.mDirectRateTv = finder.castView(view, R.id.withdraw_direct_rate, "field 'mDirectRateTv'");
    view = finder.findRequiredView(source, R.id.withdraw_direct_tips, "field 'mDirectTipsTv'");
    target.mDirectTipsTv = finder.castView(view, R.id.withdraw_direct_tips, "field 'mDirectTipsTv'");
    // The amount field also gets a TextWatcher. Only afterTextChanged forwards, passing the whole
    // Editable, so the activity checks the complete amount after each edit.
    view = finder.findRequiredView(source, R.id.withdraw_direct_et, "field 'mDirectAmountEt' and method 'onDirectAfterChanged'");
    target.mDirectAmountEt = finder.castView(view, R.id.withdraw_direct_et, "field 'mDirectAmountEt'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This also fires on setText calls from code, such as the fill-all button, so those values
        // are checked the same way as typed ones.
        target.onDirectAfterChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_direct_btn, "field 'mDirectWithdrawBtn' and method 'onClick'");
    target.mDirectWithdrawBtn = finder.castView(view, R.id.withdraw_direct_btn, "field 'mDirectWithdrawBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The team block repeats the direct one (background, balance, submit, tip, fill-all button,
    // amount field) and adds the four bank-detail fields.
    view = finder.findRequiredView(source, R.id.withdraw_team_bg, "field 'mTeamBg'");
    target.mTeamBg = finder.castView(view, R.id.withdraw_team_bg, "field 'mTeamBg'");
    view = finder.findRequiredView(source, R.id.withdraw_team_commission, "field 'mTeamAmountTv'");
    target.mTeamAmountTv = finder.castView(view, R.id.withdraw_team_commission, "field 'mTeamAmountTv'");
    view = finder.findRequiredView(source, R.id.withdraw_team_btn, "field 'mTeamWithdrawBtn' and method 'onClick'");
    target.mTeamWithdrawBtn = finder.castView(view, R.id.withdraw_team_btn, "field 'mTeamWithdrawBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_team_tips, "field 'mTeamTipsTv'");
    target.mTeamTipsTv = finder.castView(view, R.id.withdraw_team_tips, "field 'mTeamTipsTv'");
    view = finder.findRequiredView(source, R.id.withdraw_team_all, "field 'mTeamAllBtn' and method 'onClick'");
    target.mTeamAllBtn = finder.castView(view, R.id.withdraw_team_all, "field 'mTeamAllBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_team_et, "field 'mTeamAmountEt' and method 'onTeamAfterChanged'");
    target.mTeamAmountEt = finder.castView(view, R.id.withdraw_team_et, "field 'mTeamAmountEt'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTeamAfterChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_team_account_et, "field 'mTeamAccountEt'");
    target.mTeamAccountEt = finder.castView(view, R.id.withdraw_team_account_et, "field 'mTeamAccountEt'");
    view = finder.findRequiredView(source, R.id.withdraw_team_account_number_et, "field 'mTeamAccountNumberEt'");
    target.mTeamAccountNumberEt = finder.castView(view, R.id.withdraw_team_account_number_et, "field 'mTeamAccountNumberEt'");
    // The bank name is a clickable TextView rather than an input, so tapping it goes through
    // onClick, which opens the bank picker instead of the keyboard.
    view = finder.findRequiredView(source, R.id.withdraw_team_bank_name, "field 'mTeamAccountName' and method 'onClick'");
    target.mTeamAccountName = finder.castView(view, R.id.withdraw_team_bank_name, "field 'mTeamAccountName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_team_sub_bank_et, "field 'mTeamSubBankEt'");
    target.mTeamSubBankEt = finder.castView(view, R.id.withdraw_team_sub_bank_et, "field 'mTeamSubBankEt'");
    // The two radio buttons bind only a method and no field. Both go to onCheckChanged, which
    // tells them apart by id and receives both checked and unchecked changes.
    view = finder.findRequiredView(source, R.id.withdraw_radio_direct, "method 'onCheckChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_radio_team, "method 'onCheckChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // The help view is bound for its click only, so there is nothing to clear for it in unbind.
    view = finder.findRequiredView(source, R.id.withdraw_help, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears each field assigned in bind. The activity's async callbacks treat a null
    // mDirectAmountTv or mDirectAccountTv as a sign that the screen is gone.
    super.unbind(target);

    target.mDirectBg = null;
    target.mDirectAccountTv = null;
    target.mAccountSettingBtn = null;
    target.mDirectAllBtn = null;
    target.mDirectAmountTv = null;
    target.mDirectRateTv = null;
    target.mDirectTipsTv = null;
    target.mDirectAmountEt = null;
    target.mDirectWithdrawBtn = null;
    target.mTeamBg = null;
    target.mTeamAmountTv = null;
    target.mTeamWithdrawBtn = null;
    target.mTeamTipsTv = null;
    target.mTeamAllBtn = null;
    target.mTeamAmountEt = null;
    target.mTeamAccountEt = null;
    target.mTeamAccountNumberEt = null;
    target.mTeamAccountName = null;
    target.mTeamSubBankEt = null;
  }
}
