/*
 * Connects a BuyVipDialog's view fields to the views in its content layout, sends clicks on nine
 * of them to the dialog's single onClick, and clears the fields again on unbind. bind looks up
 * each id through the finder, casts the view to the field's type and stores it on the target. For
 * clickable ids it also attaches a listener that forwards to target.onClick(View). unbind sets
 * every one of the forty fields that bind assigned back to null. The dialog calls
 * ButterKnife.bind(this) in onCreate right after setContentView, so the layout must be inflated
 * first, and it calls ButterKnife.unbind(this) from dismiss.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * The type parameter lets the same binder fill a subclass of BuyVipDialog, because it only touches
 * fields declared there.
 */
public class BuyVipDialog$$ViewBinder<T extends BuyVipDialog> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs once per bind; source is the object the finder searches for ids, and target receives the
   * views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the ids that also get a click listener, so the same looked-up view is both
    // cast into the field and given the listener.
    View view;
    // findRequiredView fails with an exception rather than returning null when the id is absent.
    // The description string ends up in that error, so it should keep naming the right field and
    // method.
    view = finder.findRequiredView(source, R.id.iv_right_help, "field 'ivRightHelp' and method 'onClick'");
    // castView checks the view against the field's declared type (ImageView here). A layout that
    // uses a different widget for this id fails at bind time rather than on first use.
    target.ivRightHelp = finder.castView(view, R.id.iv_right_help, "field 'ivRightHelp'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. A fast double tap therefore cannot start two activities or run dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to the same target.onClick, which picks the action by
        // view.getId(). A new clickable id needs both a listener here and a case there.
        target.onClick(v);
      }
    });
    // Views that are only read or changed by the dialog are found and cast in one expression, with
    // no listener.
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvWhite = finder.castView(finder.findRequiredView(source, R.id.tv_white, "field 'tvWhite'"), R.id.tv_white, "field 'tvWhite'");
    target.tvWhiteRight = finder.castView(finder.findRequiredView(source, R.id.tv_white_right, "field 'tvWhiteRight'"), R.id.tv_white_right, "field 'tvWhiteRight'");
    target.tvRed = finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
    target.tvRedRight = finder.castView(finder.findRequiredView(source, R.id.tv_red_right, "field 'tvRedRight'"), R.id.tv_red_right, "field 'tvRedRight'");
    target.tvTextOne = finder.castView(finder.findRequiredView(source, R.id.tv_text_one, "field 'tvTextOne'"), R.id.tv_text_one, "field 'tvTextOne'");
    // Cancel in the tier-comparison panel; onClick treats it the same as the close icons.
    view = finder.findRequiredView(source, R.id.tv_cancel_right, "field 'tvCancelRight' and method 'onClick'");
    target.tvCancelRight = finder.castView(view, R.id.tv_cancel_right, "field 'tvCancelRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No castView here because the field is declared as plain View, so the found view is stored as
    // is.
    target.lineBottomRight = finder.findRequiredView(source, R.id.line_bottom_right, "field 'lineBottomRight'");
    // Confirm in the comparison panel; onClick starts the white-card purchase and then dismisses.
    view = finder.findRequiredView(source, R.id.tv_confirm_right, "field 'tvConfirmRight' and method 'onClick'");
    target.tvConfirmRight = finder.castView(view, R.id.tv_confirm_right, "field 'tvConfirmRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    target.llRightAll = finder.castView(finder.findRequiredView(source, R.id.ll_right_all, "field 'llRightAll'"), R.id.ll_right_all, "field 'llRightAll'");
    // Close icon of the non-member calculator panel.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleNoVip = finder.castView(finder.findRequiredView(source, R.id.tv_title_no_vip, "field 'tvTitleNoVip'"), R.id.tv_title_no_vip, "field 'tvTitleNoVip'");
    // The tab widget is stored so the dialog can attach its own selection listener after the
    // coupon data arrives.
    target.tabNoVip = finder.castView(finder.findRequiredView(source, R.id.tab_no_vip, "field 'tabNoVip'"), R.id.tab_no_vip, "field 'tabNoVip'");
    target.rvNoVip = finder.castView(finder.findRequiredView(source, R.id.rv_no_vip, "field 'rvNoVip'"), R.id.rv_no_vip, "field 'rvNoVip'");
    // Purchase button of the non-member panel; its current label, not the tab, decides which tier
    // onClick buys.
    view = finder.findRequiredView(source, R.id.tv_btn_no_vip, "field 'tvBtnNoVip' and method 'onClick'");
    target.tvBtnNoVip = finder.castView(view, R.id.tv_btn_no_vip, "field 'tvBtnNoVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.calNotVip = finder.castView(finder.findRequiredView(source, R.id.cal_not_vip, "field 'calNotVip'"), R.id.cal_not_vip, "field 'calNotVip'");
    // Close icon of the member calculator panel.
    view = finder.findRequiredView(source, R.id.iv_close_cal_vip, "field 'ivCloseCalVip' and method 'onClick'");
    target.ivCloseCalVip = finder.castView(view, R.id.iv_close_cal_vip, "field 'ivCloseCalVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameCalVip = finder.castView(finder.findRequiredView(source, R.id.tv_name_cal_vip, "field 'tvNameCalVip'"), R.id.tv_name_cal_vip, "field 'tvNameCalVip'");
    target.tvDataCalVip = finder.castView(finder.findRequiredView(source, R.id.tv_data_cal_vip, "field 'tvDataCalVip'"), R.id.tv_data_cal_vip, "field 'tvDataCalVip'");
    target.tvShoppingCalVip = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_cal_vip, "field 'tvShoppingCalVip'"), R.id.tv_shopping_cal_vip, "field 'tvShoppingCalVip'");
    target.tvShoppingMoneyCalVip = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_money_cal_vip, "field 'tvShoppingMoneyCalVip'"), R.id.tv_shopping_money_cal_vip, "field 'tvShoppingMoneyCalVip'");
    target.tvDiscountCalVip = finder.castView(finder.findRequiredView(source, R.id.tv_discount_cal_vip, "field 'tvDiscountCalVip'"), R.id.tv_discount_cal_vip, "field 'tvDiscountCalVip'");
    target.tvDiscountMoneyCalVip = finder.castView(finder.findRequiredView(source, R.id.tv_discount_money_cal_vip, "field 'tvDiscountMoneyCalVip'"), R.id.tv_discount_money_cal_vip, "field 'tvDiscountMoneyCalVip'");
    target.rvCalVip = finder.castView(finder.findRequiredView(source, R.id.rv_cal_vip, "field 'rvCalVip'"), R.id.rv_cal_vip, "field 'rvCalVip'");
    // Button of the member panel; onClick goes to the main screen and dismisses.
    view = finder.findRequiredView(source, R.id.tv_btn_vip, "field 'tvBtnVip' and method 'onClick'");
    target.tvBtnVip = finder.castView(view, R.id.tv_btn_vip, "field 'tvBtnVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.ivVipHeader = finder.castView(finder.findRequiredView(source, R.id.iv_vip_header, "field 'ivVipHeader'"), R.id.iv_vip_header, "field 'ivVipHeader'");
    target.calVip = finder.castView(finder.findRequiredView(source, R.id.cal_vip, "field 'calVip'"), R.id.cal_vip, "field 'calVip'");
    // Close icon of the purchase-success panel.
    view = finder.findRequiredView(source, R.id.iv_success_close, "field 'ivSuccessClose' and method 'onClick'");
    target.ivSuccessClose = finder.castView(view, R.id.iv_success_close, "field 'ivSuccessClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameSuccessVip = finder.castView(finder.findRequiredView(source, R.id.tv_name_success_vip, "field 'tvNameSuccessVip'"), R.id.tv_name_success_vip, "field 'tvNameSuccessVip'");
    target.tvDataSuccessVip = finder.castView(finder.findRequiredView(source, R.id.tv_data_success_vip, "field 'tvDataSuccessVip'"), R.id.tv_data_success_vip, "field 'tvDataSuccessVip'");
    target.llCenter = finder.castView(finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'"), R.id.ll_center, "field 'llCenter'");
    target.tvSuccessContent = finder.castView(finder.findRequiredView(source, R.id.tv_success_content, "field 'tvSuccessContent'"), R.id.tv_success_content, "field 'tvSuccessContent'");
    // Success button, whose label and action depend on state the dialog gets through its
    // constructor and setters.
    view = finder.findRequiredView(source, R.id.tv_success_btn, "field 'tvSuccessBtn' and method 'onClick'");
    target.tvSuccessBtn = finder.castView(view, R.id.tv_success_btn, "field 'tvSuccessBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSuccessVip = finder.castView(finder.findRequiredView(source, R.id.ll_success_vip, "field 'llSuccessVip'"), R.id.ll_success_vip, "field 'llSuccessVip'");
    // The remaining success and non-member views are bound last; the order of lookups has no
    // effect beyond which missing id is reported first.
    target.tvSuccessTimes = finder.castView(finder.findRequiredView(source, R.id.tv_success_times, "field 'tvSuccessTimes'"), R.id.tv_success_times, "field 'tvSuccessTimes'");
    target.tvNameNoVip = finder.castView(finder.findRequiredView(source, R.id.tv_name_no_vip, "field 'tvNameNoVip'"), R.id.tv_name_no_vip, "field 'tvNameNoVip'");
    target.tvMoneyNoVip = finder.castView(finder.findRequiredView(source, R.id.tv_money_no_vip, "field 'tvMoneyNoVip'"), R.id.tv_money_no_vip, "field 'tvMoneyNoVip'");
  }

  /**
   * Clears each field so the dialog stops holding the views after dismiss. Code that runs later,
   * such as the network callbacks, sees null in these fields, which is why those callbacks test
   * the list views before drawing.
   */
  @Override
  public void unbind(T target) {
    target.ivRightHelp = null;
    target.tvTitleRight = null;
    target.tvWhite = null;
    target.tvWhiteRight = null;
    target.tvRed = null;
    target.tvRedRight = null;
    target.tvTextOne = null;
    target.tvCancelRight = null;
    target.lineBottomRight = null;
    target.tvConfirmRight = null;
    target.rlBottom = null;
    target.llRightAll = null;
    target.ivClose = null;
    target.tvTitleNoVip = null;
    target.tabNoVip = null;
    target.rvNoVip = null;
    target.tvBtnNoVip = null;
    target.calNotVip = null;
    target.ivCloseCalVip = null;
    target.tvNameCalVip = null;
    target.tvDataCalVip = null;
    target.tvShoppingCalVip = null;
    target.tvShoppingMoneyCalVip = null;
    target.tvDiscountCalVip = null;
    target.tvDiscountMoneyCalVip = null;
    target.rvCalVip = null;
    target.tvBtnVip = null;
    target.llContent = null;
    target.ivVipHeader = null;
    target.calVip = null;
    target.ivSuccessClose = null;
    target.tvNameSuccessVip = null;
    target.tvDataSuccessVip = null;
    target.llCenter = null;
    target.tvSuccessContent = null;
    target.tvSuccessBtn = null;
    target.llSuccessVip = null;
    target.tvSuccessTimes = null;
    target.tvNameNoVip = null;
    target.tvMoneyNoVip = null;
  }
}
